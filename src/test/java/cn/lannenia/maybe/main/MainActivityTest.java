/*
 * Robolectric tests that start MainActivity against a stubbed HTTP server (ServerRule) and an
 * in-process IM server (NimServer). They then deliver IM messages and command attachments, drain
 * the main looper, and check the dialogs, popups, started activities, recorded requests and stored
 * prefs. setUp resets the shared singletons and stubs the user info and unread endpoints, and
 * AsyncTasks run inline. launch() builds the activity and creates the ChatService that it starts,
 * while tearDown destroys both. The helpers wrap commands, find the dialog that is showing and
 * read view texts.
 */
package cn.lannenia.maybe.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.NimServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.account.AccountManager;
import app.core.feature.avchat.state.AvChatState;
import app.core.common.AppConfig;
import app.core.common.SharedPrefs;
import app.core.feature.push.PushManager;
import app.core.im.call.ui.kit.CallUiRegistry;
import cn.lannenia.im.ChatService;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.*;
import cn.lannenia.im.nertcvideocall.service.CallService;
import cn.lannenia.maybe.bean.AVMatchBean;
import cn.lannenia.maybe.bean.HomePopupBean;
import cn.lannenia.maybe.bean.ImagePopupBean;
import cn.lannenia.maybe.match.FastMatchActivity;
import cn.lannenia.maybe.message.group.bean.GroupListBean;
import cn.lannenia.maybe.message.group.ui.GroupProfileActivity;
import cn.lannenia.maybe.shake.ShakeHomeActivity;
import cn.moyu.chat.R;
import com.example.work.bean.keep.UserInfo;
import server.ServerRule;

/** The main screen: its start, tabs, IM commands, check-in and popups, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public ServerRule server = new ServerRule();
    /**
     * Kept in fields so that tearDown can destroy whatever the last launch created.
     */
    private ActivityController<MainActivity> controller;
    private ServiceController<ChatService> chatService;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        NimServer.reset();
        // Runs AsyncTask work on the calling thread, so loads finish inside launch() and idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AccountManager.saveUserInfo(new UserInfo());
        // Clears static state that an earlier test may have set: the init config, call state,
        // voice room and group list all outlive an activity.
        AppConfig.setInitInfo(null);
        AvChatState.getInstance().setState(0);
        app.chat.home.voiceroom.VoiceRoomManager.getInstance().setRoom(null);
        app.core.feature.social.grouplist.GroupListManager.getInstance().groups = null;
        // The IM account in this reply is what the IM login uses, and new_visitors 2 feeds the
        // follower and visitor badge.
        server.give("api/user/info", "{\"code\":0,\"data\":{\"uid\":1001,\"nick_name\":\"小鹿\",\"sex\":1,\"new_visitors\":2,"
            + "\"im_account\":{\"accid\":\"u1000\",\"token\":\"t\"}}}");
        server.give("api/message/combine_unread", "{\"code\":0,\"data\":{\"unread_count\":2}}");
        // Every image URL in the stubs points here, so image loads get a reply.
        server.give("img/p.png", new byte[]{1});
    }

    @After
    public void tearDown() {
        // The null checks cover tests that fail before launch() or that never call it.
        if (chatService != null) chatService.destroy();
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity launch(Integer tab) {
        Intent intent = new Intent();
        // With no tab, the extra is left out so that the default tab is tested.
        if (tab != null) intent.putExtra("tab_selected", tab);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        // MainActivity starts ChatService, but Robolectric does not run started services, so the
        // test creates it from the recorded intent to get IM handling.
        chatService = Robolectric.buildService(ChatService.class, shadowOf(main).getNextStartedService()).create();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void command(IAttachmentBean data) {
        // Wraps the bean as a custom P2P message from "sys" and delivers it, then drains the
        // looper so the handlers run.
        NimServer.deliver(MessageBuilder.createCustomMessage("sys", SessionTypeEnum.P2P, "", new CommandAttachment(data), null), "sys");
        idle();
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null once the latest dialog has been dismissed, so a stale dialog cannot pass a
        // check; callers chaining getWindow() expect one to be showing.
        return d != null && d.isShowing() ? d : null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String requests() {
        return server.server.getRequests().toString();
    }

    @Test
    public void startLoadsTheUserAndRunsTheStandIns() {
        launch(null);
        // The request list is the failure message, so a failed check shows what was sent.
        assertTrue(requests(), requests().contains("/api/user/info") && requests().contains("/api/message/combine_unread")
            && requests().contains("/api/home/popup") && requests().contains("/api/home/float_dialog"));
        assertEquals("小鹿", AccountManager.getUserInfo().nick_name);
        assertEquals("2", text(main.tabHelper.tvNewFollowerAndVisitorCount, R.id.tv_new_follower_and_visitor_count));
        assertTrue(PushManager.getInstance(main).isInitialized());
        assertTrue(NELivePlayer.isInitialized());

        // The IM login uses the account from the user info reply.
        assertEquals("the user info's IM account", "u1000", NimServer.account());
        assertEquals(cn.lannenia.maybe.match.AVChatActivity.class,
            CallUiRegistry.getInstance().getConfig().provider.getVideoCallActivity());
        assertTrue(CallService.isStarted());
    }

    @Test
    public void aLaterStartLogsTheStoredImAccountInWithoutTheServer() throws Exception {
        launch(null);
        // The second start gets an error from user info, yet it still logs in as u1000, which the
        // first start stored.
        tearDown();
        NimServer.reset();
        server.give("api/user/info", "{\"code\":500,\"msg\":\"down\"}");
        launch(null);
        assertEquals("u1000", NimServer.account());
    }

    @Test
    public void permissionsAreAskedAtMostOnceADayAfterTheFirstStart() {
        launch(null);
        // The first start asks for no permissions but records a request time.
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertTrue(SharedPrefs.getLong("permission_request_time") > 0);
        main.requestPermissions();
        assertNull("not twice the same day", shadowOf(main).getLastRequestedPermission());
        // Moves the stored time two days back (2 × 86,400,000 ms), so the once-a-day check lets
        // the request through.
        SharedPrefs.putLong("permission_request_time", System.currentTimeMillis() - 2 * 86400_000L);
        main.requestPermissions();
        assertEquals("android.permission.READ_PHONE_STATE", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void tabsFollowTheExtraTheTapsAndTheSquareSwitch() throws Exception {
        launch(null);
        // With no extra, tab 3 opens, and its selected label changes to 刷新.
        assertEquals(3, main.currentTab);
        assertTrue(main.makeFriendsFragment.isVisible());
        assertTrue(main.tabHelper.mTvMakeFriends.isSelected());
        assertEquals("刷新", main.tabHelper.mTvMakeFriends.getText().toString());

        main.findViewById(R.id.cs_tab_trend).performClick();
        idle();
        assertEquals(1, main.currentTab);
        assertTrue(main.trendFragment.isVisible());
        assertFalse(main.makeFriendsFragment.isVisible());
        assertTrue(main.tabHelper.mTvTrend.isSelected());
        assertFalse(main.tabHelper.mTvMakeFriends.isSelected());
        main.findViewById(R.id.cs_tab_mine).performClick();
        idle();
        assertTrue(main.mineFragment.isVisible());
        // Without the square switch, the voice-room tab is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.cs_tab_voice_room).getVisibility());
        controller.pause().stop().destroy();

        assertEquals(0, launch(0).currentTab);
        assertTrue(main.messageFragment.isVisible());
        controller.pause().stop().destroy();
        // Tab 4 needs the square tab, so without it the index falls back to tab 3.
        assertEquals("out of range", 3, launch(4).currentTab);
        controller.pause().stop().destroy();

        server.give("api/app/init", "{\"code\":0,\"data\":{\"show_square_tab\":true}}");
        // Once api/app/init enables show_square_tab, index 4 is accepted and its tab is shown.
        assertEquals(4, launch(4).currentTab);
        assertTrue(main.squareFragment.isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cs_tab_voice_room).getVisibility());
    }

    @Test
    public void messageBadgeAndPopupFollowTheIncomingMessages() {
        launch(null);
        TextView badge = main.findViewById(R.id.tv_tab_badge);
        assertEquals("the combined unread", "2", badge.getText().toString());
        NimServer.deliver(MessageBuilder.createTextMessage("u7", SessionTypeEnum.P2P, "hi"), "u7");
        idle();
        // One P2P message adds 1 to the combined 2, and its text pops up as sender：text.
        assertEquals("3", badge.getText().toString());
        assertEquals("u7：hi", ((TextView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView())
            .getText().toString());
        // With 0 IM messages, the badge falls back to the stored combined count, 2; once that pref
        // is 0 too, the badge hides.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("message_count").putExtra("message_num", 0));
        idle();
        assertEquals("2", badge.getText().toString());
        SharedPrefs.putInt("combine_unread_count", 0);
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("message_count").putExtra("message_num", 0));
        idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void imCommandsShowWhatTheirTypeCallsFor() {
        launch(null);
        LevelUpMsgAttachment level = new LevelUpMsgAttachment();
        level.title = "升级啦";
        level.content = "魅力等级 5";
        // Each command type picks its own dialog or popup, and each dialog is dismissed so
        // dialog() finds the next one.
        command(level);
        assertEquals("升级啦", text(dialog().getWindow().getDecorView(), R.id.tv_title));
        assertEquals("魅力等级 5", text(dialog().getWindow().getDecorView(), R.id.tv_content));
        dialog().dismiss();

        GuardTipAttachment guard = new GuardTipAttachment();
        guard.text = "你被守护了";
        guard.btn_text = "去看看";
        command(guard);
        assertEquals("你被守护了", text(dialog().getWindow().getDecorView(), R.id.tv_content));
        assertEquals("去看看", text(dialog().getWindow().getDecorView(), R.id.tv_confirm));
        dialog().dismiss();

        // An empty coupon command still shows its fixed title.
        command(new RechargeCouponAttachment());
        assertEquals("[充值券]", text(dialog().getWindow().getDecorView(), R.id.tv_title));
        dialog().dismiss();

        GameHintInfoAttachment hint = new GameHintInfoAttachment();
        hint.title = "好友在玩";
        hint.desc = "快来一起玩";
        hint.scheme = "/me/vip/buy";
        command(hint);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("好友在玩", text(popup.getContentView(), R.id.pop_game_title_tv));
        // Tapping the game popup dismisses it and opens its scheme through the router, here the
        // VIP screen.
        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
        assertEquals("cn.lannenia.maybe.vip.VipActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ProfileGuideAttachment guide = new ProfileGuideAttachment();
        guide.nick = "阿紫";
        // Only video calling is allowed, so the audio button is hidden and the video button shown.
        guide.can_video_call = true;
        command(guide);
        popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("阿紫", text(popup.getContentView(), R.id.nick_txt));
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.call_audio_ll).getVisibility());
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.call_video_ll).getVisibility());
    }

    @Test
    public void aMemberTitleCommandReloadsTheOpenMemberList() throws Exception {
        // The open profile of group 4 loads its member list once; a title command for the same
        // group loads it again, giving 2 requests.
        server.give("api/group/info", "{\"code\":0,\"data\":{\"group_id\":4,\"role\":\"OWNER\",\"type\":\"CHAT_GROUP\"}}");
        server.give("api/group/member/list", "{\"code\":0,\"data\":[]}");
        launch(null);
        ActivityController<GroupProfileActivity> profile = Robolectric.buildActivity(GroupProfileActivity.class,
            new Intent(main, GroupProfileActivity.class).putExtra("group_id", 4L)).setup();
        idle();
        GroupMemberTitleAttachment title = new GroupMemberTitleAttachment();
        title.group_id = 4;
        command(title);
        profile.pause().stop().destroy();
        assertEquals(2, server.server.getRequests().stream().filter(r -> r.path.equals("api/group/member/list")).count());
    }

    @Test
    public void theServersGroupsJoinTheMessageTabsSessions() throws Exception {
        // The server's group list maps team t4 to its name, so a team message shows up as a named
        // group row in the static chat-list adapter.
        server.give("api/group/mine", "{\"code\":0,\"data\":[{\"group_id\":4,\"group_name\":\"夜猫子\",\"group_im_id\":\"t4\"}]}");
        launch(0);
        NimServer.deliver(MessageBuilder.createTextMessage("t4", SessionTypeEnum.Team, "开黑"), "u7");
        idle();
        assertTrue(app.chat.home.ChatListFragment.adapter.getData().stream().anyMatch(row -> row instanceof GroupListBean
            && "夜猫子".equals(((GroupListBean) row).getGroup_name())));
    }

    @Test
    public void shakeHintShowsAfterItsDelayAndAShakeWhileShownStartsTheMatch() throws Exception {
        // delay_time is in seconds: after 3 seconds on the looper the hint shows and reports
        // action=0.
        server.give("api/app/init", "{\"code\":0,\"data\":{\"shake_config\":{\"delay_time\":3,\"title\":\"摇一摇\",\"desc\":\"遇见附近的人\"}}}");
        server.give("api/shake/hint_report", "{\"code\":0,\"data\":\"\"}");
        launch(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("遇见附近的人", text(popup.getContentView(), R.id.content_txt));
        assertTrue(requests().contains("/api/shake/hint_report?action=0"));

        // A shake while the hint shows hides it and opens ShakeHomeActivity; building that screen
        // sends a manual match at once.
        main.showShakeHint(1.5);
        assertFalse(popup.isShowing());
        server.give("api/shake/home", "{\"code\":0,\"data\":{}}");
        server.give("api/shake/match", "{\"code\":0,\"data\":{}}");
        Robolectric.buildActivity(ShakeHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertTrue("a second shake shakes at once", requests().contains("/api/shake/match {\"type\":\"MANUAL_TRIGGER\""));
    }

    @Test
    public void chatGuideCommandLoadsTheGuideAndReportsTheAnswer() throws Exception {
        // A VIDEO guide offers the no-face accept text; closing it reports DENY with the
        // direct_call_uid as target_uid.
        server.give("api/match/chat_guide", "{\"code\":0,\"data\":{\"call_type\":\"VIDEO\",\"nick\":\"小美\",\"cover\":\"img/p.png\","
            + "\"direct_call_uid\":66}}");
        server.give("api/match/auto_match/event", "{\"code\":0,\"data\":\"\"}");
        launch(null);
        command(new ShowAvChatGuideAttachment());
        Dialog guide = main.chatGuideDialog;
        assertTrue(guide.isShowing());
        assertEquals("不露脸接听", text(guide.getWindow().getDecorView(), R.id.accept_tv));
        guide.findViewById(R.id.btn_close).performClick();
        assertFalse(guide.isShowing());
        assertTrue(requests(), requests().contains("event_type=DENY") && requests().contains("target_uid=66"));

        // With the VIP screen on top, a new guide is not shown and is reported as PAGE_IGNORE
        // instead.
        main.startActivity(new Intent(main, cn.lannenia.maybe.vip.VipActivity.class));
        Robolectric.buildActivity(cn.lannenia.maybe.vip.VipActivity.class).setup();
        command(new ShowAvChatGuideAttachment());
        assertTrue("ignored over the vip screen", requests().contains("event_type=PAGE_IGNORE"));
    }

    @Test
    public void femaleMatchEntryOpensTheMatchWithTheServersUsersAndAnErrorOpensNothing() throws Exception {
        // A female user with show_female_match gets the entry on tab 0; the match start reply
        // travels to FastMatchActivity as a parcelable, with the type VIDEO.
        server.give("api/user/info", "{\"code\":0,\"data\":{\"uid\":1001,\"sex\":0,\"show_female_match\":true}}");
        server.give("api/match/start", "{\"code\":0,\"data\":{\"recommend_match_users\":[{\"uid\":7,\"avatar\":\"img/p.png\"}]}}");
        View entry = launch(0).findViewById(R.id.female_match_cs);
        entry.performClick();
        Intent match = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("cn.lannenia.maybe.match.FastMatchActivity", match.getComponent().getClassName());
        AVMatchBean bean = match.getParcelableExtra("fast_match_info");
        assertEquals("img/p.png", bean.recommend_match_users.get(0).avatar);
        assertEquals("VIDEO", bean.matchType);

        // A non-zero code shows the server msg, opens nothing and clears the matching state.
        server.give("api/match/start", "{\"code\":1,\"msg\":\"暂时没有可匹配的人\"}");
        entry.performClick();
        assertEquals("暂时没有可匹配的人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        assertFalse(AvChatState.getInstance().isMatching());
    }

    @Test
    public void chatGuideAcceptWithoutDirectCallStartsTheMatchAndALaterGuideStillShows() throws Exception {
        // Without direct_call_uid, accepting starts a match of the guide's call type, AUDIO here.
        server.give("api/match/chat_guide", "{\"code\":0,\"data\":{\"call_type\":\"AUDIO\",\"nick\":\"小美\",\"cover\":\"img/p.png\"}}");
        server.give("api/match/start", "{\"code\":0,\"data\":{\"recommend_match_users\":[]}}");
        server.give("api/match/auto_match/event", "{\"code\":0,\"data\":\"\"}");
        launch(null);
        command(new ShowAvChatGuideAttachment());
        Dialog guide = main.chatGuideDialog;
        guide.findViewById(R.id.btn_accept).performClick();
        assertTrue(server.lastBody().contains("\"match_type\":\"AUDIO\""));
        Intent match = shadowOf(main.getApplication()).getNextStartedActivity();
        ActivityController<FastMatchActivity> screen = Robolectric.buildActivity(FastMatchActivity.class, match).setup();
        assertFalse("opened with the answer", screen.get().isFinishing());
        screen.get().findViewById(R.id.tv_cancel_match).performClick();
        screen.destroy();
        assertFalse(AvChatState.getInstance().isMatching());

        // After the match is cancelled, a new command builds a fresh guide dialog rather than
        // reusing the old one.
        command(new ShowAvChatGuideAttachment());
        assertNotSame(guide, main.chatGuideDialog);
        assertTrue(main.chatGuideDialog.isShowing());
    }

    @Test
    public void checkInPostsAndShowsTheResultAndStopsOnItsEndCodes() throws Exception {
        // A successful check-in is posted, its desc is shown, and sign-in is turned off for the
        // rest of this start.
        server.give("api/task/check_in", "{\"code\":0,\"data\":{\"check_in_result\":{\"title\":\"签到成功\",\"desc\":\"获得10钻石\"}}}");
        launch(null);
        main.checkInSign(true);
        assertTrue(server.server.getRequests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("api/task/check_in")));
        assertEquals("获得10钻石", text(dialog().getWindow().getDecorView(), R.id.tv_content));
        assertFalse("one sign-in a start", main.signInEnabled);

        // Code 500 leaves sign-in on for a retry, while 8002 turns it off.
        for (int code : new int[]{500, 8002}) {
            main.signInEnabled = true;
            server.give("api/task/check_in", "{\"code\":" + code + ",\"msg\":\"x\"}");
            main.checkInSign(true);
            assertEquals(code == 500, main.signInEnabled);
        }
    }

    @Test
    public void aFirstChargeOfferWithoutAFloatImageStillGetsItsEntrance() throws Exception {
        // The offer has only dialog_bg and left_seconds, and the entrance is still shown and
        // clickable.
        server.give("api/home/float_dialog", "{\"code\":0,\"data\":{\"status\":0,\"data\":{\"first_charge_dialog\":{\"dialog_bg\":\"img/p.png\",\"left_seconds\":60}}}}");
        launch(null);
        assertEquals(View.VISIBLE, main.rechargeGuideLayout.getVisibility());
        assertTrue(main.rechargeGuideLayout.hasOnClickListeners());
    }

    @Test
    public void tabPopupFollowsFreezeTimeAndShowCount() {
        launch(null);
        // Both popups are for tab 1: id 1 may show 2 times a day and id 2 once. Call 1 shows id 1
        // (count 1), call 2 shows it again (2, used up), call 3 moves to id 2, and call 4 finds
        // nothing left.
        main.homePopup = popups(popup(1, 0, 2), popup(2, 0, 1));
        main.showTabPopup(1);
        assertEquals("no cache: the first", 1, shownCount(1));

        main.showTabPopup(1);
        assertEquals("shown twice today", 2, shownCount(1));
        main.showTabPopup(1);
        assertEquals("count used up: the next one", 1, shownCount(2));
        main.showTabPopup(1);
        assertEquals("all used up", 1, shownCount(2));

        // A freeze_time of 600 blocks a second show right after the first, although 5 shows are
        // allowed.
        main.homePopup = popups(popup(3, 600, 5));
        main.showTabPopup(1);
        main.showTabPopup(1);
        assertEquals("frozen after its show", 1, shownCount(3));
    }

    /**
     * Builds a tab-1 popup with the stubbed image, so that a show can load it.
     */
    private static ImagePopupBean popup(long id, long freeze, int count) {
        ImagePopupBean bean = new ImagePopupBean();
        bean.id = id;
        bean.tab = 1;
        bean.image = "img/p.png";
        bean.freeze_time = freeze;
        bean.show_count = count;
        return bean;
    }

    private static HomePopupBean popups(ImagePopupBean... beans) {
        HomePopupBean bean = new HomePopupBean();
        bean.image_popups = new ArrayList<>(java.util.Arrays.asList(beans));
        return bean;
    }

    /**
     * Reads the cached popup state and returns today's show count for that id, or 0 if the id is
     * not cached.
     */
    private static int shownCount(long id) {
        HomePopupBean cache = app.account.RelationUtil.getHomePopupCache();
        return cache.image_popups.stream().filter(b -> b.id == id).mapToInt(b -> b.todayShowCount).findFirst().orElse(0);
    }

    @Test
    public void commandsAndEntriesOpenTheirScreens() throws Exception {
        // On the message tab, the diversion reply shows a dialog, and confirming it opens the
        // group chat for group 5.
        server.give("api/group/diversion_recommend", "{\"code\":0,\"data\":{\"diversion_red_pack\":{\"group_id\":5,"
            + "\"group_name\":\"同城交友群\",\"group_im_id\":\"t5\"}}}");
        launch(0);
        assertEquals("同城交友群", text(dialog().getWindow().getDecorView(), R.id.tv_content));
        dialog().findViewById(R.id.tv_confirm).performClick();
        Intent group = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("cn.lannenia.maybe.message.group.ui.GroupChatActivity", group.getComponent().getClassName());
        assertEquals(5L, group.getLongExtra("group_id", 0));
        OpenSchemeAttachment scheme = new OpenSchemeAttachment();
        scheme.scheme_url = "/chat/fast_match";
        command(scheme);
        assertEquals("cn.lannenia.maybe.match.FastMatchActivity", shadowOf(main.getApplication()).getNextStartedActivity()
            .getComponent().getClassName());

        VideoMatchAutoJoinAttachment join = new VideoMatchAutoJoinAttachment();
        join.video_flag = "vf9";
        join.match_type = "VIDEO";
        // An expiry one minute ahead is still valid, so the call screen opens with the video flag.
        join.msg_expire_time = System.currentTimeMillis() + 60_000;
        command(join);
        Intent call = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("cn.lannenia.maybe.match.AVChatActivity", call.getComponent().getClassName());
        assertEquals("vf9", ((cn.lannenia.maybe.bean.AVChatIntentWrapperBean) call.getSerializableExtra("av_chat_info")).videoFlag);

        // An expiry of 1 ms is long past, so nothing opens and a CONNECT_TIME_OUT event is
        // reported.
        join.msg_expire_time = 1;
        command(join);
        assertNull("expired: not joined", shadowOf(main.getApplication()).getNextStartedActivity());
        assertTrue(requests().contains("event=CONNECT_TIME_OUT"));

        // Back shows a leave dialog; its cancel button finishes the app and records CLOSE_APP on
        // MainApplication.
        main.onBackPressed();
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue("leave closes the app", main.isFinishing());
        assertEquals("CLOSE_APP", main.getApplication() instanceof cn.lannenia.maybe.MainApplication
            ? ((cn.lannenia.maybe.MainApplication) main.getApplication()).lastAppEvent : null);
    }
}

/*
 * Tests the group chat screen for group 12, IM id team12, under Robolectric. signIn resets
 * NimServer, logs in acc1 and saves user 1 in AccountManager. open serves api/group/info from the
 * GROUP template and one emoticon, then builds the activity, and close tears it down after each
 * test. Messages from other users go through NimServer with the sender in a remote extension.
 * Results are read back through rows(), which lays out the message list, and through last() for
 * recorded requests, lastTeamContent() for the session, and toasts, dialogs and
 * StatisticsUtils.EVENTS. Many assertions follow a click without idling; tests that involve timers
 * or posted work idle the main looper explicitly.
 */
package cn.lannenia.maybe.message.group.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.work.bean.keep.UserInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import c.c.d.p0.StatisticsUtils;
import app.core.feature.event.ChatInputEvent;
import app.core.feature.social.group.ui.GroupChatFragment;
import app.core.feature.event.GroupVoiceRoomUpdateEvent;
import app.redpacket.dialog.GroupStealListDialog;
import cn.lannenia.maybe.my.recharge.RechargeActivity;
import chatkit.panel.MessageHelper;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.ChatInputAttachment;
import cn.lannenia.im.custom.command.ChatRoomRedPackageAttachment;
import cn.lannenia.common.bean.IncomeBG;
import cn.lannenia.im.custom.command.GroupBlessingCardAttachment;
import cn.lannenia.im.custom.command.GroupChatVoiceRoomUpdateAttachment;
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;
import cn.lannenia.im.custom.command.TradeGoodsShareAttachment;
import cn.lannenia.im.custom.command.VoiceRoomInviteAttachment;
import cn.lannenia.maybe.message.ui.SystemMessageActivity;
import cn.lannenia.maybe.bean.VRChatRoomInput;
import cn.moyu.chat.R;
import server.ServerRule;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityTest {
    /**
     * Two %s slots: the role, then extra fields placed before the closing brace, so an extra must
     * either be empty or start with a comma. max_word_length 10 is the limit the failed-send test
     * runs into.
     */
    static final String GROUP = "{\"group_id\":12,\"im_id\":\"team12\",\"name\":\"周末读书会\",\"type\":\"CHAT_GROUP\",\"role\":\"%s\","
            + "\"declaration\":\"每周六读一本书\",\"show_declaration\":true,\"mute_all\":1,\"input\":{\"max_word_length\":10}%s}";
    @Rule
    public ServerRule stand = new ServerRule();
    /**
     * Kept so that close() can tear down the activity open() built.
     */
    ActivityController<GroupChatActivity> controller;
    GroupChatActivity chat;

    @Before
    public void signIn() {
        NimServer.reset();
        NimServer.login("acc1");
        UserInfo me = new UserInfo();
        me.uid = 1;
        me.nick_name = "阿明";
        AccountManager.saveUserInfo(me);
    }

    @After
    public void close() {
        // Pausing, stopping and destroying runs the screen's teardown callbacks before the next
        // test starts.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * The intent's group_name differs from the server's name; the first test shows that the title
     * uses the server's name.
     */
    GroupChatActivity open(String role, String extra) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("group_id", 12L).putExtra("group_im_id", "team12").putExtra("group_name", "读书会"), role, extra);
    }

    GroupChatActivity open(Intent intent, String role, String extra) throws Exception {
        // Both answers are served before the activity is built, because the first test already
        // finds the info request recorded right after open.
        stand.give("api/group/info", "{\"code\":0,\"data\":" + String.format(GROUP, role, extra) + "}");
        stand.give("api/emoticon/list", "{\"code\":0,\"data\":{\"emoticon_info\":[{\"name\":\"大笑\",\"icon_url\":\"e/1.png\"}]}}");
        controller = Robolectric.buildActivity(GroupChatActivity.class, intent).setup();
        chat = controller.get();
        return chat;
    }

    /** Each row as "nick|content|button" (button empty when hidden). */
    List<String> rows() {
        // Measuring and laying out give the RecyclerView bounds so that it binds its rows; AT_MOST
        // lets the list take only the height its content needs, up to 5000.
        RecyclerView list = chat.findViewById(R.id.rv_messages);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView button = row.findViewById(R.id.tv_action);
            // Every row must have tv_nick, tv_content and tv_action. The notice row has an empty
            // nick, for example "|[群公告] 每周六读一本书|".
            rows.add(((TextView) row.findViewById(R.id.tv_nick)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_content)).getText()
                    + "|" + (button.getVisibility() == View.VISIBLE ? button.getText() : ""));
        }
        return rows;
    }

    /**
     * Calls rows() only for its layout pass, so that the child at index exists and is bound.
     */
    View row(int index, int id) {
        rows();
        return ((RecyclerView) chat.findViewById(R.id.rv_messages)).getChildAt(index).findViewById(id);
    }

    /**
     * Puts the sender's uid and nick under "info" in the remote extension, which is where the rows
     * take the nick from, and then delivers the message from account "acc" + uid; uid 2 becomes
     * acc2.
     */
    static IMMessage from(IMMessage m, long uid, String nick) {
        Map<String, Object> info = new HashMap<>();
        info.put("uid", uid);
        info.put("nick_name", nick);
        Map<String, Object> ext = new HashMap<>();
        ext.put("info", info);
        m.setRemoteExtension(ext);
        NimServer.deliver(m, "acc" + uid);
        return m;
    }

    static IMMessage deliver(IAttachmentBean bean, long uid, String nick) {
        // Wraps the attachment in a Team custom message for team12, with getDesc(true) as its
        // text, and delivers it in the same way as a text.
        return from(MessageHelper.createCustomMessage("team12", bean.getDesc(true), bean, SessionTypeEnum.Team, 0), uid, nick);
    }

    void send(String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
    }

    /** The last request to path: its query's parameters, sorted, or its body. */
    String last(String path) {
        // The last matching request wins, and the result is null when no request went to the path.
        StubServer.Recorded last = null;
        for (StubServer.Recorded r : stand.server.getRequests()) if (r.path.equals(path)) last = r;
        if (last == null) return null;
        // A request with a query is compared by its parameters sorted: "room_id=0&group_id=12" and
        // "group_id=12&room_id=0" both give "group_id=12&room_id=0". Without a query, the body is
        // returned.
        if (last.query == null) return last.body;
        String[] parts = last.query.split("&");
        java.util.Arrays.sort(parts);
        return String.join("&", parts);
    }

    /**
     * The content of team12's recent contact, that is the last message NimServer holds for that
     * session; null if team12 has no recent contact.
     */
    static String lastTeamContent() {
        for (RecentContact r : NimServer.recentContacts(0)) {
            if (r.getContactId().equals("team12")) return r.getContent();
        }
        return null;
    }

    @Test
    public void loadsTheGroupShowsItsNoticeSendsAndReceivesText() throws Exception {
        open("MEMBER", "");
        assertEquals("周末读书会", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("group_id=12", last("api/group/info"));
        // The first row is the group notice, with show_declaration true in GROUP.
        assertEquals("|[群公告] 每周六读一本书|", rows().get(0));

        send("大家好");
        assertEquals("大家好", lastTeamContent());
        assertEquals("阿明|大家好|", rows().get(1));

        from(MessageBuilder.createTextMessage("team12", SessionTypeEnum.Team, "欢迎新人"), 2, "小红");
        // The team99 message belongs to another session and adds no row, so there are still three.
        from(MessageBuilder.createTextMessage("team99", SessionTypeEnum.Team, "别的群"), 3, "小刚");
        assertEquals(3, rows().size());
        assertEquals("小红|欢迎新人|", rows().get(2));
        deliver(new VoiceRoomInviteAttachment(), 2, "小红");
        assertEquals("小红|[语音房邀请]|", rows().get(3));
        // The open chat leaves team12 with no unread messages, while the other group's message
        // stays unread.
        for (RecentContact r : NimServer.recentContacts(0)) assertEquals(r.getContactId().equals("team12") ? 0 : 1, r.getUnreadCount());
    }

    @Test
    public void theSessionsMessagesShowInOrderWhenTheChatOpensFromTheSquare() throws Exception {
        from(MessageBuilder.createTextMessage("team99", SessionTypeEnum.Team, "别的群"), 4, "小丽");
        from(MessageBuilder.createTextMessage("team12", SessionTypeEnum.Team, "早上好"), 2, "小红"); // mostly in one millisecond
        from(MessageBuilder.createTextMessage("team12", SessionTypeEnum.Team, "今天读哪本"), 3, "小刚");
        // The square lists group 12 with in_group 1; tapping join starts the chat, and that
        // started intent is what open uses here.
        stand.give("api/group/square", "{\"code\":0,\"data\":[{\"group\":{\"group_id\":12,\"group_im_id\":\"team12\",\"in_group\":1}}]}");
        GroupChatFragment square = new GroupChatFragment();
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, square).commitNow();
        RecyclerView groups = square.requireView().findViewById(R.id.rv_groups);
        groups.layout(0, 0, 1080, 2000);
        groups.getChildAt(0).findViewById(R.id.tv_join).performClick();
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "MEMBER", "");
        // Messages delivered before the screen opened come first, in the order they arrived, with
        // the notice after them.
        assertEquals(List.of("小红|早上好|", "小刚|今天读哪本|", "|[群公告] 每周六读一本书|"), rows());
        from(MessageBuilder.createTextMessage("team12", SessionTypeEnum.Team, "读三体"), 2, "小红");
        assertEquals("小红|读三体|", rows().get(3));
    }

    @Test
    public void eachFailedSendRuleToastsAndSendsNothing() throws Exception {
        // left_msg_cnt 2 and send_msg_frequency 30: at most two more messages go through, and they
        // must be at least 30 s apart.
        open("MEMBER", ",\"send_msg_limit\":{\"left_msg_cnt\":2,\"remind_tip\":\"今日发言次数已用完\"},\"send_msg_frequency\":30");
        // Eleven characters against max_word_length 10, so the text is refused before sending and
        // the session still ends with the notice.
        send("一二三四五六七八九十一");
        assertEquals("最多输入10个字", ShadowToast.getTextOfLatestToast());
        assertEquals("[群公告]", lastTeamContent());

        send("第一句");
        assertEquals("第一句", lastTeamContent());
        send("第二句");
        assertEquals("发言太频繁，请30秒后再试", ShadowToast.getTextOfLatestToast());
        // 31 s on the looper's clock passes the 30 s interval, so the same text now goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        send("第二句");
        assertEquals("第二句", lastTeamContent());
        // This third send goes beyond left_msg_cnt 2, so remind_tip is toasted and nothing is
        // sent.
        send("第三句");
        assertEquals("今日发言次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals("第二句", lastTeamContent());
    }

    @Test
    public void aMuteFromTheGroupSessionBlocksMembersWhileABanShowsItsOwnToast() throws Exception {
        open("MEMBER", "");
        // A ChatInputAttachment for group 12 with mute_all 2 switches members to the muted input.
        // It adds no row, and the session's last content becomes the group-settings placeholder.
        ChatInputAttachment mute = new ChatInputAttachment();
        mute.group_id = 12;
        mute.mute_all = 2;
        mute.input = new VRChatRoomInput(10, "全员禁言中", null, "群主开启了全员禁言", "MUTE_ALL");
        deliver(mute, 9, "群主");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_input_tip).getVisibility());
        assertEquals(1, rows().size());
        chat.findViewById(R.id.tv_input_tip).performClick();
        assertEquals("群主开启了全员禁言", ShadowToast.getTextOfLatestToast());
        send("还能说吗");
        assertEquals("你已被禁言，不能发送消息", ShadowToast.getTextOfLatestToast());
        assertEquals("[群设置]", lastTeamContent());

        // The same attachment, posted through EventBus with a timed ban instead: the tip hides,
        // but a send still toasts the ban's own text.
        mute.input = new VRChatRoomInput(10, "", 4102444800000L, "你被禁言到明天", "");
        EventBus.getDefault().post(new ChatInputEvent(mute));
        assertEquals(View.GONE, chat.findViewById(R.id.tv_input_tip).getVisibility());
        send("现在呢");
        assertEquals("你被禁言到明天", ShadowToast.getTextOfLatestToast());
        assertEquals("[群设置]", lastTeamContent());
    }

    static final String DETAIL = "wlmaybe://message/system_notice";

    /**
     * Idles first so that a dialog shown from posted work is already known to ShadowDialog.
     */
    Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aGrabbedRedPacketSpinsOpensAndShowsItsResult() throws Exception {
        open("MEMBER", "");
        ChatRoomRedPackageAttachment packet = new ChatRoomRedPackageAttachment();
        packet.groupId = 12;
        packet.redPackageId = 99;
        deliver(packet, 2, "小红");
        assertEquals("小红|[红包]|领取", rows().get(1));
        stand.give("img/rp.png", ServerRule.PNG);
        stand.give("api/red_packet/check", "{\"code\":0,\"data\":{\"red_packet_id\":99,\"status\":\"WAIT\",\"title\":\"小红的红包\","
                + "\"desc_text\":\"恭喜发财\",\"bg_url\":\"img/rp.png\",\"detail_url\":\"" + DETAIL + "\"}}");
        stand.give("api/red_packet/open", "{\"code\":0,\"data\":{\"red_packet_id\":99,\"status\":\"OPENED\",\"detail_url\":\"" + DETAIL + "\"}}");
        row(1, R.id.tv_action).performClick();
        // A group packet sends room_id 0 along with the group and packet ids.
        assertEquals("group_id=12&red_packet_id=99&room_id=0", last("api/red_packet/check"));

        Dialog dialog = latestDialog();
        assertEquals("小红的红包", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("恭喜发财", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        View spin = dialog.findViewById(R.id.iv_open);
        // Tapping open spins the image. After 1 s it is still turned and the dialog is showing;
        // after 2 s the open request has been sent, the dialog has closed and the rotation is back
        // at 0.
        spin.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotEquals(0f, spin.getRotationY(), 0f);
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(last("api/red_packet/open").contains("\"red_packet_id\":99"));
        assertFalse(dialog.isShowing());
        assertEquals(0f, spin.getRotationY(), 0f);
        assertEquals("小红|[红包]|已领取", rows().get(1));
        assertFalse(row(1, R.id.tv_action).isEnabled());
        // The packet's detail_url then opens SystemMessageActivity.
        assertEquals(SystemMessageActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredOrFailedPacketsDoNotOpen() throws Exception {
        open("MEMBER", "");
        ChatRoomRedPackageAttachment packet = new ChatRoomRedPackageAttachment();
        deliver(packet, 2, "小红");
        row(1, R.id.tv_action).performClick();
        // With nothing served for check, the server's error text becomes the toast.
        assertEquals("no data for /api/red_packet/check", ShadowToast.getTextOfLatestToast());
        // Status PASTED marks the row as expired and shows no dialog, but still opens detail_url.
        stand.give("api/red_packet/check", "{\"code\":0,\"data\":{\"status\":\"PASTED\",\"detail_url\":\"" + DETAIL + "\"}}");
        row(1, R.id.tv_action).performClick();
        assertEquals("小红|[红包]|已过期", rows().get(1));
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aBlessingCardRepliesToItsSenderBeforeItOpens() throws Exception {
        open("MEMBER", "");
        GroupBlessingCardAttachment card = new GroupBlessingCardAttachment();
        card.red_pack_id = 5;
        deliver(card, 2, "小红");
        stand.give("img/rp.png", ServerRule.PNG);
        stand.give("api/red_packet/blessing", "{\"code\":0,\"data\":{\"red_packet_id\":5,\"status\":\"WAIT\",\"bg_url\":\"img/rp.png\","
                + "\"send_user_info\":{\"uid\":2,\"nick_name\":\"小红\"},\"quick_reply_message_list\":[\"谢谢老板\"]}}");
        // A blessing card first sends the quick reply to the group as "@sender reply", and then
        // shows its dialog.
        row(1, R.id.tv_action).performClick();
        assertEquals("@小红 谢谢老板", lastTeamContent());
        assertTrue(latestDialog().isShowing());

        // Status NOTHING toasts and opens detail_url.
        stand.give("api/red_packet/blessing", "{\"code\":0,\"data\":{\"status\":\"NOTHING\",\"detail_url\":\"" + DETAIL + "\"}}");
        row(1, R.id.tv_action).performClick();
        assertEquals("红包数量不足", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anOwnerMutesEveryoneAfterConfirmingAndLiftsItAtOnce() throws Exception {
        open("OWNER", "");
        TextView muteAll = chat.findViewById(R.id.tv_mute_all);
        assertEquals("全员禁言", muteAll.getText().toString());
        stand.give("api/group/mute_all", "{\"code\":0,\"data\":\"\"}");
        // Muting everyone goes through the confirm dialog, and the button then offers to lift the
        // mute.
        muteAll.performClick();
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("{\"group_id\":12,\"mute\":true}", last("api/group/mute_all"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("解除禁言", muteAll.getText().toString());

        stand.give("api/group/mute_all", "{\"code\":7,\"msg\":\"没有权限\"}");
        // Lifting sends mute false at once; on an error code the msg is toasted and the label
        // stays unchanged.
        muteAll.performClick();
        assertEquals("{\"group_id\":12,\"mute\":false}", last("api/group/mute_all"));
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        assertEquals("解除禁言", muteAll.getText().toString());
    }

    @Test
    public void tappingAnAvatarShowsTheMembersProfileWithItsActions() throws Exception {
        // ADMIN role; mute_button 1 in the served card makes the profile offer the mute action.
        open("ADMIN", "");
        from(MessageBuilder.createTextMessage("team12", SessionTypeEnum.Team, "在吗"), 2, "小红");
        stand.give("api/user/profile_card", "{\"code\":0,\"data\":{\"user_info\":{\"uid\":2,\"nick_name\":\"小红\",\"sex\":0,"
                + "\"maybe_id\":\"8848\"},\"mute_button\":1,\"wealth\":{\"name\":\"富豪3\",\"badge_with_bg\":\"w.png\"},"
                + "\"guard\":{\"avatar\":\"a.png\",\"avatar_dress\":\"d.png\",\"nick_name\":\"阿强\"}}}");
        row(1, R.id.iv_avatar).performClick();
        assertEquals("group_id=12&uid=2", last("api/user/profile_card"));
        Dialog profile = latestDialog();
        assertEquals("小红", ((TextView) profile.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("ID:8848", ((TextView) profile.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("富豪3", ((TextView) profile.findViewById(R.id.wealth_level_tv)).getText().toString());
        TextView mute = profile.findViewById(R.id.mute_txt);
        assertEquals("禁言", mute.getText().toString());

        stand.give("api/group/member/mute", "{\"code\":0,\"data\":\"\"}");
        // The mute request names member 2, and on success the label switches to the undo text.
        profile.findViewById(R.id.mute_status_ll).performClick();
        assertTrue(last("api/group/member/mute").contains("\"member_uid\":2") && last("api/group/member/mute").contains("\"mute\":true"));
        assertEquals("禁言成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消禁言", mute.getText().toString());

        // Tapping the guard dress shows a dialog, and the profile's gift button is still in place.
        profile.findViewById(R.id.iv_guard_dress).performClick();
        assertTrue(latestDialog().isShowing());
        assertEquals("送礼物", ((TextView) profile.findViewById(R.id.tv_send_gift)).getText().toString());
        // @TA closes the profile and puts "@nick " into the input, with a trailing space.
        assertTrue(tap(profile.getWindow().getDecorView(), "@TA"));
        assertFalse(profile.isShowing());
        assertEquals("@小红 ", ((EditText) chat.findViewById(R.id.et_input)).getText().toString());
    }

    /** Taps the view of root that shows text. */
    static boolean tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theRedPacketDialogChecksAmountAndCountAndHandsOverItsMode() throws Exception {
        // gift_red_pack_price 10 prices the rose type: an amount of 20 costs 200, while the
        // default type charges 100 for 100.
        open("MEMBER", ",\"gift_red_pack_price\":10");
        chat.findViewById(R.id.tv_red_packet).performClick();
        Dialog dialog = latestDialog();
        EditText amount = dialog.findViewById(R.id.cost_count_et);
        TextView cost = dialog.findViewById(R.id.cost_diamond_tv);
        View send = dialog.findViewById(R.id.tvSend);
        // Send checks the amount first and the count second.
        send.performClick();
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        assertEquals("需消耗100金币", cost.getText().toString());
        send.performClick();
        assertEquals("请输入红包个数", ShadowToast.getTextOfLatestToast());

        // Switching the type clears the amount.
        dialog.findViewById(R.id.rose_title_tv).performClick();
        assertEquals("", amount.getText().toString());
        amount.setText("20");
        assertEquals("需消耗200金币", cost.getText().toString());
        // The lucky type shows the recipient picker and refuses to send until someone is chosen.
        dialog.findViewById(R.id.lucky_title_tv).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llPeople).getVisibility());
        amount.setText("50");
        send.performClick();
        assertEquals("请选择领取人", ShadowToast.getTextOfLatestToast());

        // A diamond packet of 100 split into 5 goes out with type DIAMOND, all_pay 100, count 5,
        // group 12 and the message, and the dialog then closes.
        dialog.findViewById(R.id.diamond_title_tv).performClick();
        amount.setText("100");
        ((EditText) dialog.findViewById(R.id.etPackageCount)).setText("5");
        ((EditText) dialog.findViewById(R.id.etMessage)).setText("恭喜发财");
        stand.give("api/red_packet/send", "{\"code\":0,\"data\":\"ok\"}");
        send.performClick();
        String body = last("api/red_packet/send");
        assertTrue(body, body.contains("\"type\":\"DIAMOND\"") && body.contains("\"all_pay\":100") && body.contains("\"count\":5")
                && body.contains("\"group_id\":12") && body.contains("恭喜发财"));
        assertEquals("红包已发出", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theEmoticonListShowsEachEmoticonAndSendsTheTappedOne() throws Exception {
        open("MEMBER", "");
        // The emoji panel shows the served emoticon and logs a show event. Tapping it sends the
        // emoticon: the session shows its placeholder, and the row shows the placeholder followed
        // by the name.
        chat.findViewById(R.id.tv_emoji).performClick();
        RecyclerView grid = chat.findViewById(R.id.rv_emoticons);
        assertEquals(View.VISIBLE, grid.getVisibility());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 800);
        assertEquals("大笑", ((TextView) grid.getChildAt(0).findViewById(R.id.emotion_name_txt)).getText().toString());
        assertTrue(StatisticsUtils.EVENTS.contains("show -1231 13 {\"name\":\"大笑\"}"));
        grid.getChildAt(0).performClick();
        assertEquals("[表情]", lastTeamContent());
        assertEquals("阿明|[表情]大笑|", rows().get(1));
    }

    @Test
    public void aSharedTradeOpensItsGoodsAndTheTreasuryTakesDonations() throws Exception {
        open("MEMBER", "");
        TradeGoodsShareAttachment share = new TradeGoodsShareAttachment();
        share.trade_id = 7L;
        deliver(share, 2, "小红");
        stand.give("api/trade/detail", "{\"code\":0,\"data\":{\"trade_id\":7,\"name\":\"玫瑰\",\"price\":300}}");
        // The share row's action loads the trade detail, and the dialog shows the name and price
        // as a single text.
        row(1, R.id.tv_action).performClick();
        assertEquals("trade_id=7", last("api/trade/detail"));
        assertTrue(tap(latestDialog().getWindow().getDecorView(), "玫瑰  300金币"));

        chat.findViewById(R.id.tv_wealth).performClick();
        // With nothing served for wealth, the error text is toasted.
        assertEquals("no data for /api/group/wealth", ShadowToast.getTextOfLatestToast());
        stand.give("api/group/wealth", "{\"code\":0,\"data\":{\"wallet_id\":\"w1\",\"balance\":500}}");
        chat.findViewById(R.id.tv_wealth).performClick();
        Dialog treasury = latestDialog();
        assertTrue(tap(treasury.getWindow().getDecorView(), "群金库：500金币"));
        tap(treasury.getWindow().getDecorView(), "捐献");
        Dialog donate = latestDialog();
        ((EditText) ((ViewGroup) ((ViewGroup) donate.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).setText("50");
        // A failed donation toasts the msg and keeps the dialog open.
        stand.give("api/group/donate", "{\"code\":3,\"msg\":\"余额不足\"}");
        tap(donate.getWindow().getDecorView(), "确定");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(donate.isShowing());
        stand.give("api/group/donate", "{\"code\":0,\"data\":\"\"}");
        tap(donate.getWindow().getDecorView(), "确定");
        // money is sent as the string "50"; on success the screen toasts and closes the dialog.
        assertTrue(last("api/group/donate").contains("\"money\":\"50\""));
        assertEquals("捐献成功", ShadowToast.getTextOfLatestToast());
        assertFalse(donate.isShowing());
        // Cleared so that the next started activity has to be the one recharge opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        chat.findViewById(R.id.tv_wealth).performClick();
        tap(latestDialog().getWindow().getDecorView(), "充值");
        Intent recharge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen receives the group id.
        assertEquals(12L, recharge.getLongExtra("group_id", 0));
    }

    @Test
    public void theStealListShowsTheMembersAndItsActionsAndReportsItsClosing() throws Exception {
        // manage_steal lists one member, which gives the count shown on the entry; steal_list
        // gives two rows, the first with harvest_status 1 and a scheme.
        stand.give("api/group/manage_steal", "{\"code\":0,\"data\":{\"member_list\":{\"content\":[{\"uid\":3}]}}}");
        stand.give("api/group/steal_list", "{\"code\":0,\"data\":{\"member_list\":{\"content\":[{\"uid\":3,\"nick_name\":\"小刚\","
                + "\"harvest_status\":1,\"scheme\":\"" + DETAIL + "\"},{\"uid\":4,\"nick_name\":\"小李\"}]}}}");
        open("MEMBER", "");
        TextView entry = chat.findViewById(R.id.tv_steal);
        assertEquals("群里有1位成员的菜可以偷", entry.getText().toString());
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is a dialog fragment, found by its class name used as the tag.
        GroupStealListDialog steal = (GroupStealListDialog) chat.getSupportFragmentManager().findFragmentByTag(GroupStealListDialog.class.getName());
        assertEquals("群成员", ((TextView) steal.requireView().findViewById(R.id.title_txt)).getText().toString());
        RecyclerView list = steal.requireView().findViewById(R.id.rv_list);
        // Laid out at 600 by up to 2000 so that both rows are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals("小李", ((TextView) list.getChildAt(1).findViewById(R.id.tv_nick)).getText().toString());

        // The first row's steal button logs an unlock event and opens its scheme; tapping the
        // second row logs a different event.
        list.getChildAt(0).findViewById(R.id.tv_steal).performClick();
        assertTrue(StatisticsUtils.EVENTS.contains("click -2895 14 {\"group\":\"CHAT_GROUP\",\"type\":\"unlock\"}"));
        assertEquals(SystemMessageActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(1).performClick();
        assertTrue(StatisticsUtils.EVENTS.contains("click -2896 14 {\"group\":\"CHAT_GROUP\"}"));

        // Dismissing the dialog makes the next recorded request a manage_steal call.
        int asked = stand.server.getRequests().size();
        steal.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("api/group/manage_steal", stand.server.getRequests().get(asked).path);
    }

    @Test
    public void theStealListAsksForTheSameGroupAgainAfterRecreation() throws Exception {
        stand.give("api/group/manage_steal", "{\"code\":0,\"data\":{\"member_list\":{\"content\":[{\"uid\":3}]}}}");
        stand.give("api/group/steal_list", "{\"code\":0,\"data\":{}}");
        open("MEMBER", "");
        chat.findViewById(R.id.tv_steal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int asked = stand.server.getRequests().size();
        // After recreation the restored dialog asks for steal_list again, still with group_id 12.
        chat = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag(GroupStealListDialog.class.getName()));
        assertTrue(stand.server.getRequests().stream().skip(asked).anyMatch(r -> r.path.equals("api/group/steal_list") && r.query.contains("group_id=12")));
    }

    @Test
    public void entranceEffectsAndTheVoiceRoomStreamShowAboveTheList() throws Exception {
        // The saved user gets an entrance animation and background before the screen opens.
        UserInfo me = AccountManager.getUserInfo();
        me.income_ani_url = "fx/enter.svga";
        me.income_bg = new IncomeBG();
        AccountManager.saveUserInfo(me);
        open("MEMBER", ",\"show_income_animation\":true");
        TextView banner = chat.findViewById(R.id.tv_enter);
        // With show_income_animation the banner greets the user by nick and adds no row; 2 s later
        // the banner is gone.
        assertEquals("阿明 进入了群聊", banner.getText().toString());
        assertFalse(rows().toString().contains("[进场特效]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, banner.getVisibility());

        // A voice room update for group 12 with a pull URL shows the stream bar in its listening
        // state, and a tap mutes it.
        GroupChatVoiceRoomUpdateAttachment room = new GroupChatVoiceRoomUpdateAttachment();
        room.group_id = 12;
        room.voice_room_info = new VoiceRoomCombineInfo.VoiceRoom();
        room.voice_room_info.rtmp_pull_url = "rtmp://127.0.0.1/live/5";
        deliver(room, 9, "系统");
        TextView stream = chat.findViewById(R.id.tv_voice_room);
        assertEquals(View.VISIBLE, stream.getVisibility());
        assertEquals("语音房直播中（收听中）", stream.getText().toString());
        stream.performClick();
        assertEquals("语音房直播中（已静音）", stream.getText().toString());
        // An update event with a null room hides the bar; neither update added a row.
        EventBus.getDefault().post(new GroupVoiceRoomUpdateEvent(12, null));
        assertEquals(View.GONE, stream.getVisibility());
        assertEquals(1, rows().size());
    }
}

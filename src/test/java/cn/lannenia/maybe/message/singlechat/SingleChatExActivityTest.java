/*
 * Robolectric tests for the one-to-one chat screen. They use NimServer, an in-memory message store
 * that the tests reset, log in, deliver to and query, together with the stubbed HTTP server from
 * ServerRule. The tests open the screen through ChatRouter and type through the input panel. They
 * then check what NimServer kept with session() and what the message list renders with shown().
 * The answer for api/chat/info sets up each case: the header, paid sending, coin shortage,
 * forbidden words, the send limit and the one-key gifts. Other tests cover sending pictures and
 * photos behind the intimacy check, and the intimacy dialog across activity recreation.
 */
package cn.lannenia.maybe.message.singlechat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.work.bean.keep.UserInfo;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;

import app.account.AccountManager;
import app.core.common.SharedPrefs;
import app.event.ChatRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import app.router.ChatRouter;
import cn.lannenia.im.bean.keep.IMUserInfo;
import cn.lannenia.maybe.login.SchoolAuthActivityTest;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SingleChatExActivityTest {
    /**
     * A free chat (need_pay 0) with an online peer, uid 200. It supplies the name, status text and
     * distance that the first test reads from the header.
     */
    static final String CHAT_INFO = "{\"code\":0,\"data\":{\"user\":{\"uid\":200,\"nick_name\":\"小美\",\"avatar\":\"a.png\"},"
            + "\"online_status\":\"ONLINE\",\"online_status_desc\":\"在线\",\"distance_tag\":\"1.2km\",\"need_pay\":0}}";

    @Rule
    public ServerRule stand = new ServerRule();

    @Before
    public void setUp() {
        // Answers reach the screen on the main looper, after it is set up, as on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        // NimServer is reset and logged in as the accid "me", the same accid saved on the local
        // user below. The user's nick_name is what outgoing messages carry in their "info"
        // extension.
        NimServer.reset();
        NimServer.login("me");
        UserInfo me = new UserInfo();
        me.uid = 100;
        me.nick_name = "我";
        me.im_account = new IMUserInfo.ImAccount();
        me.im_account.accid = "me";
        AccountManager.saveUserInfo(me);
    }

    /**
     * Starts the chat through the router with the "MESSAGE_TAB" source and builds the activity
     * from the captured intent. It then idles the main looper so that the chat info answer reaches
     * the views before the test reads them.
     */
    static SingleChatExActivity open(String nick, String accid, long uid) {
        ChatRouter.startChat(nick, "a.png", accid, uid, "MESSAGE_TAB");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SingleChatExActivity activity = Robolectric.buildActivity(SingleChatExActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Robolectric does not lay views out by itself. This helper measures and lays the list out at
     * 1080 by 5000 px so the RecyclerView creates its children. Only children that contain
     * tv_content are read, in display order, so rows without that view are left out of the list.
     */
    static List<String> shown(SingleChatExActivity activity) {
        RecyclerView list = activity.getChatPanel().getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null) texts.add(content.getText().toString());
        }
        return texts;
    }

    /**
     * Sets the text and taps send, which is the same path a user takes.
     */
    static void type(SingleChatExActivity activity, String text) {
        View panel = activity.getChatPanel().getView();
        ((EditText) panel.findViewById(R.id.et_message)).setText(text);
        panel.findViewById(R.id.tv_send).performClick();
    }

    /**
     * Asks for up to 100 messages in the P2P session older than an empty anchor at Long.MAX_VALUE.
     * The tests treat index 0 as the earliest message: the delivered greeting is at 0 and the
     * reply sent after it is at 1.
     */
    static List<IMMessage> session(String accid) {
        return NimServer.history(MessageBuilder.createEmptyMessage(accid, SessionTypeEnum.P2P, Long.MAX_VALUE),
                QueryDirectionEnum.QUERY_OLD, 100, true);
    }

    @Test
    public void chatShowsTheConversationSendsTextAndShowsIncomingMessages() throws Exception {
        // Delivered before the screen opens, so the message has to appear as history when the
        // screen starts.
        NimServer.deliver(MessageBuilder.createTextMessage("u200", SessionTypeEnum.P2P, "你好"), "u200");
        stand.give("api/chat/info", CHAT_INFO);
        SingleChatExActivity activity = open("小美", "u200", 200);

        assertEquals("小美", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("在线", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("1.2km", ((TextView) activity.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("[你好]", shown(activity).toString());

        // The spaces around the text are trimmed before sending, as the content check below shows.
        type(activity, "  今晚有空吗 ");
        IMMessage sent = session("u200").get(1);
        assertEquals("今晚有空吗", sent.getContent());
        assertEquals(MsgDirectionEnum.Out, sent.getDirect());
        // Outgoing messages carry the sender's nick_name in the "info" map of their remote
        // extension.
        assertEquals("我", ((java.util.Map<?, ?>) sent.getRemoteExtension().get("info")).get("nick_name"));

        NimServer.deliver(MessageBuilder.createTextMessage("u200", SessionTypeEnum.P2P, "有呀"), "u200");
        // A message for another accid must not appear. Only the u200 session is shown, in arrival
        // order.
        NimServer.deliver(MessageBuilder.createTextMessage("u300", SessionTypeEnum.P2P, "别的会话"), "u300");
        assertEquals("[你好, 今晚有空吗, 有呀]", shown(activity).toString());
    }

    /**
     * Offline chat info for uid 200. Extra JSON fields are appended inside data, so extra is
     * either empty or starts with a comma.
     */
    static String info(String extra) {
        return "{\"code\":0,\"data\":{\"user\":{\"uid\":200,\"nick_name\":\"小美\"},\"online_status\":\"OFFLINE\"" + extra + "}}";
    }

    @Test
    public void aPaidChatSendsThroughThePaymentWithTheCouponTip() throws Exception {
        // need_pay 1 puts the chat into paid mode. The screen then shows the cost notice above the
        // input.
        stand.give("api/chat/info", info(",\"need_pay\":1"));
        stand.give("api/chat/pay_message", "{\"code\":0,\"data\":{\"msg_id\":\"m1\",\"chat_coupon_tips\":\"已使用聊天券\"}}");
        SingleChatExActivity activity = open("小美", "u200", 200);
        TextView cost = activity.getChatPanel().getView().findViewById(R.id.pay_notice_title_txt);
        assertEquals("每条消息消耗30金币", cost.getText().toString());
        assertTrue(cost.isShown());

        type(activity, "hi");
        // The pay_message answer arrives on the main looper, so the looper is idled before the
        // stored message is checked.
        ShadowLooper.idleMainLooper();
        IMMessage sent = session("u200").get(0);
        // The paid message is stored with the server's msg_id, its coupon tip and the CHAT_PAY
        // type in its extension. The request body names the peer by nim_id.
        assertEquals("m1", sent.getRemoteExtension().get("MSG_ID"));
        assertEquals("已使用聊天券", sent.getRemoteExtension().get("MSG_PAY_TIP"));
        assertEquals("CHAT_PAY", sent.getRemoteExtension().get("TYPE"));
        assertTrue(stand.lastBody().contains("\"nim_id\":\"u200\""));
        assertEquals("[hi]", shown(activity).toString());
    }

    @Test
    public void tooFewCoinsKeepTheMessageAsFailedWithTheServersTip() throws Exception {
        NimServer.putUser(new com.netease.nimlib.sdk.uinfo.model.NimUserInfo("me", "我", "", com.netease.nimlib.sdk.uinfo.constant.GenderEnum.MALE, ""));
        stand.give("api/chat/info", info(",\"need_pay\":1,\"no_diamond_remind_tip\":\"金币不足\""));
        // Code 6600 on pay_message is the coin-shortage answer. Here info also supplies a
        // no_diamond_remind_tip.
        stand.give("api/chat/pay_message", "{\"code\":6600,\"msg\":\"余额不足\"}");
        SingleChatExActivity activity = open("小美", "u200", 200);
        type(activity, "hi");
        ShadowLooper.idleMainLooper();
        List<IMMessage> kept = session("u200");
        assertEquals(2, kept.size());
        // The test does not fix the order of the two stored messages, so the failed one is found
        // by its content.
        IMMessage failed = "hi".equals(kept.get(0).getContent()) ? kept.get(0) : kept.get(1);
        IMMessage tip = kept.get(0) == failed ? kept.get(1) : kept.get(0);
        assertEquals(MsgStatusEnum.fail, failed.getStatus());
        // The failed message points to the tip message through LESS_DIAMOND_MSG_ID, which holds
        // the tip's uuid.
        assertEquals(tip.getUuid(), failed.getRemoteExtension().get("LESS_DIAMOND_MSG_ID"));
        assertEquals("[hi, [提示]]", shown(activity).toString());
    }

    @Test
    public void anUnknownStatusShowsItsTextAndTooFewCoinsWithoutATipKeepOnlyTheFailedMessage() throws Exception {
        NimServer.putUser(new com.netease.nimlib.sdk.uinfo.model.NimUserInfo("me", "我", "", com.netease.nimlib.sdk.uinfo.constant.GenderEnum.MALE, ""));
        // An online_status of BUSY has its own desc text, and there is no no_diamond_remind_tip.
        // The coin-shortage path therefore has no tip to add.
        stand.give("api/chat/info", "{\"code\":0,\"data\":{\"user\":{\"uid\":200},\"online_status\":\"BUSY\",\"online_status_desc\":\"忙碌\",\"need_pay\":1}}");
        stand.give("api/chat/pay_message", "{\"code\":6600,\"msg\":\"余额不足\"}");
        SingleChatExActivity activity = open("小美", "u200", 200);
        assertEquals("忙碌", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        List<Throwable> crashes = new ArrayList<>();
        // Any error that reaches RxJava's global handler while sending is collected here, and the
        // assertion below requires there to be none.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        type(activity, "hi");
        ShadowLooper.idleMainLooper();
        // Setting the handler back to null restores RxJava's default handling for later tests.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        assertEquals("[]", crashes.toString());
        assertEquals(MsgStatusEnum.fail, session("u200").get(0).getStatus());
        assertEquals("[hi]", shown(activity).toString());
    }

    @Test
    public void forbiddenWordsAndTheSendLimitBlockTheMessage() throws Exception {
        // A forbidden-words rule lists the words and a tip text. A message containing one of the
        // words shows the tip in a dialog instead of being sent.
        stand.give("api/chat/info", info(",\"forbidden_words\":[{\"words\":[\"微信\"],\"tip_text\":\"请勿交换联系方式\"}]"));
        SingleChatExActivity activity = open("小美", "u200", 200);
        type(activity, "加我微信");
        assertEquals("请勿交换联系方式", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        stand.give("api/chat/info", info(",\"send_msg_limit\":{\"left_msg_cnt\":0,\"remind_tip\":\"今天的消息已用完\"}"));
        // Posting ChatRefreshEvent makes the screen load chat info again and pick up the send
        // limit of zero messages left.
        EventBus.getDefault().post(new ChatRefreshEvent());
        ShadowLooper.idleMainLooper();
        type(activity, "你好");
        assertEquals("今天的消息已用完", ShadowToast.getTextOfLatestToast());
        // Neither the blocked word nor the over-limit message reached the session.
        assertTrue(session("u200").isEmpty());
    }

    @Test
    public void theMoreMenuOpensTheProfile() throws Exception {
        stand.give("api/chat/info", info(""));
        SingleChatExActivity activity = open("小美", "u200", 200);
        activity.findViewById(R.id.btn_more).performClick();
        // The menu is a dialog, so its views are searched from the window's content view.
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        clickText(menu, "查看资料");
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.lannenia.maybe.my.UserProfileCompatActivity", profile.getComponent().getClassName());
        assertEquals(200, profile.getLongExtra("uid", 0));
    }

    /**
     * Depth-first search for the first TextView whose text matches. It returns what performClick
     * returns, which is true only when a click listener ran. If a match has no listener, the
     * search goes on with its next sibling.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theTopCardOffersTheOneKeyGiftsInTurn() throws Exception {
        // Two gifts are offered in list order. The card shows the first gift until it has been
        // sent.
        stand.give("api/chat/info", info(",\"one_key_gift\":{\"gift_list\":[{\"id\":7,\"name\":\"玫瑰\"},{\"id\":8,\"name\":\"棒棒糖\"}]}"));
        stand.give("api/gift/send", "{\"code\":0,\"data\":{}}");
        SingleChatExActivity activity = open("小美", "u200", 200);
        View card = activity.cardBinding.getRoot();
        TextView name = card.findViewById(R.id.one_key_gift_name);
        assertEquals("玫瑰", name.getText().toString());
        // The tap sends gift id 7. Once the answer is in, the card moves on to the next gift and
        // stays enabled.
        card.findViewById(R.id.one_key_gift_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(stand.lastBody().contains("\"gift_id\":7"));
        assertEquals("棒棒糖", name.getText().toString());
        assertTrue(card.findViewById(R.id.one_key_gift_layout).isEnabled());
    }

    @Test
    public void imagesWaitForEnoughIntimacyThenGoOutAsImageMessages() throws Exception {
        stand.give("api/chat/info", info(",\"need_pay\":0"));
        // The intimacy check reports the current intimacy together with a refusal tip. The image
        // action shows that tip in a dialog and opens no picker.
        stand.give("api/chat/intimacy/check", "{\"code\":0,\"data\":{\"current_intimacy\":1.0,\"send_img_tip\":\"亲密度2.5以上可发图片\"}}");
        SingleChatExActivity activity = open("小美", "u200", 200);
        View imageAction = activity.getChatPanel().getView().findViewWithTag("action_image");
        imageAction.performClick();
        assertEquals("亲密度2.5以上可发图片", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A friend update with intimacy_cnt 300 updates the intimacy label to 3.0° without
        // reopening the screen. After it, the image action opens a GET_CONTENT picker.
        NimServer.putFriend(new Friend("u200", "{\"intimacy_cnt\":300}"));
        assertEquals("3.0°", ((TextView) activity.findViewById(R.id.intimate_count_txt)).getText().toString());
        imageAction.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // A real 4 by 4 PNG is written to the cache directory, so the picked file URI points at a
        // decodable image.
        java.io.File photo = new java.io.File(activity.getCacheDir(), "p.png");
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(photo));
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        IMMessage image = session("u200").get(0);
        assertEquals(com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.image, image.getMsgType());
        assertEquals("[[图片]]", shown(activity).toString());

        // A content URI is read through the ContentResolver. Once the image is sent, the
        // registered stream has been read to its end.
        android.net.Uri content = android.net.Uri.parse("content://media/external/images/media/7");
        java.io.InputStream picked = new java.io.ByteArrayInputStream(new byte[]{1, 2, 3});
        shadowOf(activity.getContentResolver()).registerInputStream(content, picked);
        imageAction.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(content));
        assertEquals(0, picked.available());
        assertEquals("[[图片], [图片]]", shown(activity).toString());
    }

    @Test
    public void aPhotoTakenOnceTheCameraIsAllowedGoesOutAsAnImage() throws Exception {
        stand.give("api/chat/info", info(",\"need_pay\":0"));
        stand.give("api/chat/intimacy/check", "{\"code\":0,\"data\":{\"can_send_img\":true}}");
        // The FileProvider roots are set up before the screen opens, and the camera output URI
        // below is a content URI.
        SchoolAuthActivityTest.newFileProviderRoots();
        SingleChatExActivity activity = open("小美", "u200", 200);
        // The photo action asks for the camera permission first. The test grants it and passes the
        // grant back, and only then is the camera started.
        activity.onMessageAction("action_photo", null, null);
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        Intent camera = shadowOf(activity).getNextStartedActivity();
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Stands in for the camera by writing 3 bytes to the output URI. The file path saved under
        // "take_photo" must then hold those 3 bytes.
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        assertEquals(3, new java.io.File(SharedPrefs.getString("take_photo")).length());
        assertEquals("[[图片]]", shown(activity).toString());
    }

    @Test
    public void theIntimacyDialogKeepsItsAvatarsAfterRecreation() throws Exception {
        stand.give("api/chat/info", CHAT_INFO);
        stand.give("api/chat/intimacy/dialog", "{\"code\":0,\"data\":{}}");
        ChatRouter.startChat("小美", "a.png", "u200", 200, "MESSAGE_TAB");
        // An ActivityController is kept because recreate() needs it to rebuild the activity.
        org.robolectric.android.controller.ActivityController<SingleChatExActivity> c = Robolectric.buildActivity(SingleChatExActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        c.get().showIntimacyDialog(1);
        ShadowLooper.idleMainLooper();
        app.redpacket.dialog.IntimacyDialogManager shown = (app.redpacket.dialog.IntimacyDialogManager)
                c.recreate().get().getSupportFragmentManager().findFragmentByTag("intimacy_dialog");
        assertEquals("a.png", shown.getBean().avatarFrom);
        assertEquals(1, shown.getType());
    }
}

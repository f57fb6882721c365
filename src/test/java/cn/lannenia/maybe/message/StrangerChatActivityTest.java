/*
 * Tests the stranger chat screen: texts are sent over HTTP to api/chat/stranger/send, incoming IM
 * messages show in the list, and the page switches to a ChatPanel once the server reports a
 * friendship. setUp makes RxAndroid's main scheduler post to the main looper and signs user 100 in
 * on both NimServer and AccountManager. open routes to uid 300 through a wlmaybe URI with
 * CHECK_FRIEND in the extras and builds the activity from the started intent. Because results are
 * posted, each step that sends a request idles the main looper before asserting.
 */
package cn.lannenia.maybe.message;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.work.bean.keep.UserInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.NimServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.router.RouteHelper;
import cn.moyu.chat.R;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lib.im.ui.panel.ChatPanel;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class StrangerChatActivityTest {
    @Rule
    public ServerRule stand = new ServerRule();

    @Before
    public void setUp() {
        // Main-thread work is posted to the main looper instead of running inline, so results are
        // applied only when a test idles it; open and send both do.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        NimServer.reset();
        NimServer.login("me");
        UserInfo me = new UserInfo();
        me.uid = 100;
        me.nick_name = "我";
        AccountManager.saveUserInfo(me);
    }

    /**
     * With checkFriend true, the screen's page depends on the api/chat/info answer, as the last
     * test shows.
     */
    private StrangerChatActivity open(boolean checkFriend) {
        Bundle extras = new Bundle();
        extras.putBoolean("CHECK_FRIEND", checkFriend);
        assertTrue(RouteHelper.open("wlmaybe://chat/stranger?uid=300&nick=路人", extras));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StrangerChatActivity activity = Robolectric.buildActivity(StrangerChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Measures and lays the list out at 1080 by 5000 so the RecyclerView binds its rows without a
     * window; the height leaves room for every message these tests produce. Rows without a
     * tv_content view are skipped.
     */
    private static List<String> shown(View page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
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
     * Fills the page's input field directly and clicks send; idling then applies the server's
     * answer.
     */
    private static void send(StrangerChatFragment page, String text) {
        page.mEtMessage.setText(text);
        page.mTvSend.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void strangerMessagesGoOverHttpAndIncomingOnesShowInTheList() throws Exception {
        StrangerChatActivity activity = open(false);
        StrangerChatFragment page = (StrangerChatFragment) activity.getChatFragment();
        assertEquals("300", page.nimId);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add_friend).getVisibility());

        stand.give("api/chat/stranger/send", "{\"code\":0,\"data\":{\"friend\":0}}");
        send(page, " 你好呀 ");
        // The text is sent trimmed, together with the stranger's uid, and the field is cleared
        // after a successful send.
        assertEquals("{\"content\":\"你好呀\",\"stranger_uid\":300}", stand.lastBody());
        assertEquals("", page.mEtMessage.getText().toString());

        NimServer.deliver(MessageBuilder.createTextMessage("300", SessionTypeEnum.P2P, "你是谁"), "300");
        // Both the sent and the received text appear, the sent one first.
        assertEquals("[你好呀, 你是谁]", shown(page.getView()).toString());

        // friend 1 in the reply turns the page into a ChatPanel and hides the add-friend button.
        stand.give("api/chat/stranger/send", "{\"code\":0,\"data\":{\"friend\":1}}");
        send(page, "加个好友");
        assertTrue(activity.getChatFragment() instanceof ChatPanel);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_add_friend).getVisibility());
    }

    @Test
    public void aFailedSendKeepsTheTextAndTellsWhy() throws Exception {
        StrangerChatFragment page = (StrangerChatFragment) open(false).getChatFragment();
        // On a non-zero code the server's msg is toasted, while the text and an enabled send
        // button remain.
        stand.give("api/chat/stranger/send", "{\"code\":3001,\"msg\":\"对方设置了陌生人消息限制\"}");
        send(page, "在吗");
        assertEquals("对方设置了陌生人消息限制", ShadowToast.getTextOfLatestToast());
        assertTrue(page.mTvSend.isEnabled());
        assertEquals("在吗", page.mEtMessage.getText().toString());
        // A blank text is not sent at all, so only one send request is recorded.
        send(page, "   ");
        assertEquals(1, stand.server.getRequests().stream().filter(r -> r.path.endsWith("stranger/send")).count());
    }

    @Test
    public void addFriendShowsItsTipAndTheFriendState() throws Exception {
        StrangerChatActivity activity = open(false);
        TextView addFriend = activity.findViewById(R.id.tv_add_friend);
        // After a successful apply the tip is toasted and the button shows the applied label and
        // is disabled; the request carries uid 300.
        stand.give("api/friend/apply", "{\"code\":0,\"data\":{\"tip\":\"已发送好友申请\",\"is_friend\":false}}");
        addFriend.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已发送好友申请", ShadowToast.getTextOfLatestToast());
        assertEquals("已申请", addFriend.getText().toString());
        assertFalse(addFriend.isEnabled());
        assertTrue(stand.lastBody().contains("\"uid\":300"));

        // A second screen, where is_friend true switches it straight to a ChatPanel.
        StrangerChatActivity other = open(false);
        stand.give("api/friend/apply", "{\"code\":0,\"data\":{\"is_friend\":true}}");
        other.findViewById(R.id.tv_add_friend).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(other.getChatFragment() instanceof ChatPanel);
    }

    @Test
    public void checkFriendSwitchesThePageByTheChatInfo() throws Exception {
        // is_friend true opens a ChatPanel; apply_friend true keeps the stranger page but shows
        // the applied label.
        stand.give("api/chat/info", "{\"code\":0,\"data\":{\"user\":{\"uid\":300},\"online_status\":\"OFFLINE\",\"is_friend\":true}}");
        assertTrue(open(true).getChatFragment() instanceof ChatPanel);
        stand.give("api/chat/info", "{\"code\":0,\"data\":{\"user\":{\"uid\":300},\"online_status\":\"OFFLINE\",\"apply_friend\":true}}");
        StrangerChatActivity applied = open(true);
        assertTrue(applied.getChatFragment() instanceof StrangerChatFragment);
        assertEquals("已申请", ((TextView) applied.findViewById(R.id.tv_add_friend)).getText().toString());
    }
}

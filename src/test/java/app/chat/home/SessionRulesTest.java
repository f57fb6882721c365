/*
 * Robolectric tests for the session list. They check how a ConversationItem falls back on its type
 * and how it compares, and how SessionItemBinder sets the badge, age and online texts. They also
 * check which recent contacts RecentContactManager keeps and the unread total it posts on
 * EventBus. The static helpers reset and fill the in-memory NimServer, deliver messages and lay
 * out lists; login must run before deliver so the user cache and server start empty. While it is
 * registered, the test instance itself collects the posted totals into a field.
 */
package app.chat.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountManager;
import app.chat.event.UnreadCountEvent;
import app.chat.im.session.UserChatItem;
import app.chat.message.ConversationItem;
import app.core.im.helper.LoginCallback;
import app.im.LoginManager;
import app.im.user.UserInfoCache;
import cn.lannenia.maybe.bean.CombineBean;
import cn.moyu.chat.R;
import com.example.work.bean.keep.UserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the session list rests on: conversation rows, row texts, which sessions are listed. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    /**
     * Counts from each UnreadCountEvent received while this instance is registered, in arrival
     * order; only the third test fills and reads it.
     */
    private final List<Integer> totals = new ArrayList<>();

    /**
     * EventBus delivers to this method only between the register and unregister calls in the test,
     * so totals holds just the events posted by that one buildContactList call.
     */
    @Subscribe
    public void onEvent(UnreadCountEvent event) {
        totals.add(event.count);
    }

    /**
     * Resets NimServer and UserInfoCache before logging in as "me", so contacts and users from an
     * earlier test cannot leak in; the callback ignores both outcomes. It then adds users a and b.
     */
    public static void login() {
        NimServer.reset();
        UserInfoCache.clear();
        LoginManager.login("me", "t", new LoginCallback() {
            @Override public void onSuccess() { }

            @Override public void onFailed() { }
        });
        NimServer.putUser(new NimUserInfo("a", "小红", "", GenderEnum.FEMALE, "{\"uid\":11}"));
        NimServer.putUser(new NimUserInfo("b", "小明", "", GenderEnum.MALE, "{\"uid\":12}"));
    }

    /**
     * Idling the main looper after delivery runs any work the delivery posted, so the next
     * assertion sees the updated state.
     */
    public static void deliver(String from, String text) {
        NimServer.deliver(MessageBuilder.createTextMessage(from, SessionTypeEnum.P2P, text), from);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the fragment in a plain activity. */
    public static <F extends Fragment> F show(F fragment) {
        // commitNow attaches the fragment synchronously into the content frame, and the idle that
        // follows flushes work posted during creation.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Measuring at exactly 480 by 2000 and laying out creates view holders;
     * findViewHolderForAdapterPosition returns null for a row that was not laid out, and the cast
     * chain would then throw.
     */
    public static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationRowsFallBackOnTheirTypeAndTheServerValuesWin() {
        // An empty bean leaves every field to the type's defaults: title, content, drawable and
        // route all come from TYPE_SYSTEM_NOTICE.
        ConversationItem notice = new ConversationItem(new CombineBean(), ConversationItem.TYPE_SYSTEM_NOTICE);
        assertEquals("系统通知", notice.getTitle());
        assertEquals("官方消息不容错过", notice.getContent());
        assertEquals(R.drawable.msg_icon_system_notice, notice.getAvatar());
        assertEquals("/message/system_notice", notice.getContactId());
        // With no bean at all, the contact id is empty rather than the route, so the route needs a
        // bean even if it is empty.
        assertEquals("", new ConversationItem(null, ConversationItem.TYPE_SYSTEM_NOTICE).getContactId());
        CombineBean bean = new CombineBean();
        bean.title = "通知";
        bean.content = "有新活动";
        // Server content replaces the type's default content when the bean carries it.
        ConversationItem titled = new ConversationItem(bean, ConversationItem.TYPE_INTERACTIVE);
        assertEquals("有新活动", titled.getContent());
        // Items of different types differ, while an empty-bean and a null-bean system notice are
        // equal.
        assertNotEquals(notice, titled);
        assertEquals(notice, new ConversationItem(null, ConversationItem.TYPE_SYSTEM_NOTICE));
        // An unknown type is hidden, and a null type sorts with weight 0.
        assertFalse(new ConversationItem(bean, "black_box").isVisible());
        assertEquals(0, new ConversationItem(bean, null).getSortWeight());
    }

    @Test
    public void unreadBadgeAgeAndOnlineTexts() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Zero hides the badge with INVISIBLE, so it keeps its space; 100 is capped to "99+".
        SessionItemBinder.setUnreadCount(view, 0);
        assertEquals(View.INVISIBLE, view.getVisibility());
        SessionItemBinder.setUnreadCount(view, 100);
        assertEquals("99+", view.getText().toString());
        // Age 0 is shown as 18岁, and a null address drops the separator; 25 with 杭州 becomes "25岁 |
        // 杭州".
        assertEquals("18岁", SessionItemBinder.formatAgeAndAddress(0, null));
        assertEquals("25岁 | 杭州", SessionItemBinder.formatAgeAndAddress(25, "杭州"));
        // "LIVING" reads 在线, while "OFFLINE" removes the view with GONE.
        SessionItemBinder.setOnlineStatus(view, "LIVING");
        assertEquals("在线", view.getText().toString());
        SessionItemBinder.setOnlineStatus(view, "OFFLINE");
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void ownAndUnrepliedSessionsLeaveTheListAndTheUnrepliedCountInTheTotal() {
        login();
        UserInfo info = new UserInfo();
        info.config = new UserInfo.Config();
        // un_reply turns on the rule that drops sessions the user has not answered.
        info.config.un_reply = true;
        AccountManager.saveUserInfo(info);
        deliver("a", "你好");
        deliver("a", "在吗");
        deliver("me", "自己");
        deliver("b", "嗨");
        // Sending to b makes b a replied session, so b stays listed; a got only incoming messages
        // and is dropped.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("b", SessionTypeEnum.P2P, "嗨"), false);
        // A call message has empty text; its digest must come from the NetCallAttachment instead.
        IMMessage call = MessageBuilder.createTextMessage("c", SessionTypeEnum.P2P, "");
        call.setAttachment(new NetCallAttachment(2));
        NimServer.deliver(call, "c");
        EventBus.getDefault().register(this);
        // Only b remains, yet the first total is 3, which is more than b's single incoming
        // message, so unread counts of dropped sessions still reach the total.
        List<Object> rows = RecentContactManager.getInstance().buildContactList(NimServer.recentContacts(0), false);
        EventBus.getDefault().unregister(this);
        assertEquals(1, rows.size());
        assertEquals("b", ((UserChatItem) rows.get(0)).getContactId());
        assertEquals(3, (int) totals.get(0));
        assertEquals("[视频通话]", RecentContactManager.getInstance().getMessageDigest(NimServer.recentContacts(1).get(0)));
        // Saving a blank UserInfo clears un_reply so the flag does not carry into later tests.
        AccountManager.saveUserInfo(new UserInfo());
    }
}

/*
 * Robolectric tests of the message screens. ServerRule answers each API path with canned JSON, and
 * this class registers on EventBus to record posted unread totals. The tests check session
 * ordering and row clicks on the message tab. They also cover the notification banner, the notice
 * badge, the red-package guide and the video invite dialog. Last, they check the four-page message
 * tabs and their interact badge.
 */
package app.chat.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.event.UnreadCountEvent;
import app.chat.home.record.list.InteractFragment;
import app.chat.im.session.UserChatItem;
import app.chat.message.ConversationItem;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.command.ChatTakePayMsgAttachment;
import cn.lannenia.maybe.bean.MysteryPeopleEntranceBean;
import cn.lannenia.maybe.message.ui.InteractiveListActivity;
import cn.lannenia.maybe.message.ui.SystemMessageActivity;
import cn.moyu.chat.R;
import core.module.app.event.NoticeInfoEvent;
import core.module.app.event.VideoInviteEvent;
import core.module.app.message.ConversationFragment;
import core.module.app.message.notice.NoticeInfo;
import core.module.im.event.ChatTakePayEvent;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.ServerRule;

/** Job 1: the message tab lists the IM sessions and the server's rows; new messages re-order it. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    @Rule
    public ServerRule stand = new ServerRule();
    /**
     * Collects the count of each UnreadCountEvent posted while this test is registered.
     */
    public final List<Integer> totals = new ArrayList<>();

    @Subscribe
    public void onEvent(UnreadCountEvent event) {
        totals.add(event.count);
    }

    @Before
    public void setUp() throws Exception {
        // Logs in first, then stubs the combined message rows (one system notice with 3 unread)
        // and the mystery-people info and entrance before subscribing to EventBus.
        SessionRulesTest.login();
        stand.give("api/message/combine", "{\"code\":0,\"data\":[{\"type\":\"SYSTEM_NOTICE\",\"unread\":3}]}");
        stand.give("api/message/mystery_people/info", "{\"code\":0,\"data\":{\"nick\":\"小蓝\",\"accid\":\"c\"}}");
        stand.give("api/message/mystery_people/entrance", "{\"code\":0,\"data\":{\"title\":\"神秘人\",\"desc\":\"有人在看你\"}}");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the default EventBus from holding this instance into the next test.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void sessionsAreListedAndANewMessageMovesItsContactToTheTop() {
        Fragment tab = SessionRulesTest.show(new app.core.feature.social.MessageFragment());
        SessionRulesTest.deliver("a", "你好");
        SessionRulesTest.deliver("b", "在吗");
        List<Object> rows = ChatListFragment.adapter.getData();
        // There are four rows: the system notice, the mystery-people entry, then the two chats,
        // with b ahead of a because its message came later.
        assertEquals(4, rows.size());
        assertEquals("系统通知", ((ConversationItem) rows.get(0)).getTitle());
        assertTrue(rows.get(1) instanceof MysteryPeopleEntranceBean);
        assertEquals("b", ((UserChatItem) rows.get(2)).getContactId());

        // A second message from a makes it the newest chat. The list row at adapter position 2
        // then shows a's contact with that text and 2 unread, and b's contact drops to position 3.
        SessionRulesTest.deliver("a", "还在吗");
        // The first ViewPager page is found by the tag FragmentPagerAdapter gives it, built from
        // the pager's ID and position 0.
        RecyclerView list = ((ConversationFragment) tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0")).getListView();
        assertEquals("小红", SessionRulesTest.rowText(list, 2, R.id.tv_nick_name));
        assertEquals("还在吗", SessionRulesTest.rowText(list, 2, R.id.tv_message));
        assertEquals("2", SessionRulesTest.rowText(list, 2, R.id.tv_hint_bt));
        assertEquals("小明", SessionRulesTest.rowText(list, 3, R.id.tv_nick_name));
        assertFalse(totals.isEmpty());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), started.getComponent().getClassName());
        // Opening the system notices clears their unread count in the row model as well.
        assertEquals(0, ((ConversationItem) rows.get(0)).getUnreadCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The mystery-people click shows its dialog through posted work, so the looper is idled
        // before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小蓝", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name_txt)).getText().toString());
    }

    @Test
    public void bannerNoticeBadgeAndRedPackageFollowTheirRules() throws Exception {
        stand.give("api/red_package/chat", "{\"code\":0,\"data\":{\"has_permission\":true,\"per_red_pack_msg_cnt\":10}}");
        // Notifications are turned off so the banner asking to enable them appears, and its close
        // button then hides the whole layout.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        View tab = SessionRulesTest.show(new app.core.feature.social.MessageFragment()).getView();
        assertEquals("开启通知，及时接受新消息", ((TextView) tab.findViewById(R.id.tv_inform_title)).getText().toString());
        tab.findViewById(R.id.iv_inform_close).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.cl_layout).getVisibility());

        TextView badge = tab.findViewById(R.id.tv_notice_count);
        // Each unread number maps to its badge text: 0 still reads "0" but is invisible, 120 reads
        // "99+" and 5 reads "5".
        String[] counts = {"0", "120", "5"};
        String[] shown = {"0", "99+", "5"};
        for (int i = 0; i < counts.length; i++) {
            EventBus.getDefault().post(new NoticeInfoEvent(new Gson().fromJson("{\"unread_num\":" + counts[i] + "}", NoticeInfo.class)));
            assertEquals(shown[i], badge.getText().toString());
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, badge.getVisibility());
        }
        tab.findViewById(R.id.iv_notice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the interactive list hides the badge again.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        assertEquals(InteractiveListActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        View openGuide = tab.findViewById(R.id.ivRedPackageOpenGuide);
        ChatTakePayMsgAttachment pay = new ChatTakePayMsgAttachment();
        pay.per_red_pack_msg_cnt = 10;
        // With 10 messages per red package, a count of 9 keeps the guide hidden. A count of 25
        // shows the guide and starts an animation on the icon.
        pay.red_pack_msg_cnt = 9;
        EventBus.getDefault().post(new ChatTakePayEvent(new CommandAttachment(pay)));
        assertEquals(View.GONE, openGuide.getVisibility());
        pay.red_pack_msg_cnt = 25;
        EventBus.getDefault().post(new ChatTakePayEvent(new CommandAttachment(pay)));
        assertEquals(View.VISIBLE, openGuide.getVisibility());
        assertNotNull(tab.findViewById(R.id.iv_red_package_icon).getAnimation());

        EventBus.getDefault().post(new VideoInviteEvent("有人邀请你视频"));
        // The video invite event opens a dialog whose message is the event's text.
        assertEquals("有人邀请你视频", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void messageTabsShowTheirFourPagesAndTheInteractBadge() {
        SessionRulesTest.deliver("a", "你好");
        // A message from a and a reply sent to a both happen before the tabs are shown, so the
        // interact page lists contact a first.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("a", SessionTypeEnum.P2P, "你好呀"), false);
        MessageTabsFragment tabs = SessionRulesTest.show(new MessageTabsFragment());
        assertEquals(4, tabs.binding.tabLayout.getTabCount());
        assertEquals("通话记录", tabs.binding.tabLayout.getTabAt(3).getText().toString());
        InteractFragment interact = (InteractFragment) tabs.interactFragment;
        assertEquals("a", ((UserChatItem) interact.getDataList().get(0)).getContactId());

        // A count of 120 shows "99+" on the first tab's custom view, and a count of 0 removes that
        // custom view entirely.
        tabs.updateInteractBadge(120);
        TextView badge = tabs.binding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.unread_txt);
        assertEquals("99+", badge.getText().toString());
        tabs.updateInteractBadge(0);
        assertNull(tabs.binding.tabLayout.getTabAt(0).getCustomView());
    }
}

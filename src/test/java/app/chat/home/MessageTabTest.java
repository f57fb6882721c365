package app.chat.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.event.UnreadCountEvent;
import app.chat.im.session.UserChatItem;
import app.chat.message.ConversationItem;
import app.im.LoginManager;
import app.im.user.UserInfoCache;
import app.core.im.helper.LoginCallback;
import cn.lannenia.maybe.bean.MysteryPeopleEntranceBean;
import cn.lannenia.maybe.message.ui.SystemMessageActivity;
import cn.moyu.chat.R;
import core.module.app.message.ConversationFragment;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.ServerRule;

/** Job 1: the message tab lists the IM sessions and the server's rows; new messages re-order it. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    @Rule
    public ServerRule stand = new ServerRule();
    public final List<Integer> totals = new ArrayList<>();

    @Subscribe
    public void onEvent(UnreadCountEvent event) {
        totals.add(event.count);
    }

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

    public static void deliver(String from, String text) {
        NimServer.deliver(MessageBuilder.createTextMessage(from, SessionTypeEnum.P2P, text), from);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the fragment in a plain activity. */
    public static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    public static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        login();
        stand.give("api/message/combine", "{\"code\":0,\"data\":[{\"type\":\"SYSTEM_NOTICE\",\"unread\":3}]}");
        stand.give("api/message/mystery_people/entrance", "{\"code\":0,\"data\":{\"title\":\"神秘人\",\"desc\":\"有人在看你\"}}");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void sessionsAreListedAndANewMessageMovesItsContactToTheTop() {
        Fragment tab = show(new app.core.feature.social.MessageFragment());
        deliver("a", "你好");
        deliver("b", "在吗");
        List<Object> rows = ChatListFragment.adapter.getData();
        assertEquals(4, rows.size());
        assertEquals("系统通知", ((ConversationItem) rows.get(0)).getTitle());
        assertTrue(rows.get(1) instanceof MysteryPeopleEntranceBean);
        assertEquals("b", ((UserChatItem) rows.get(2)).getContactId());

        deliver("a", "还在吗");
        RecyclerView list = ((ConversationFragment) tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0")).getListView();
        assertEquals("小红", rowText(list, 2, R.id.tv_nick_name));
        assertEquals("还在吗", rowText(list, 2, R.id.tv_message));
        assertEquals("2", rowText(list, 2, R.id.tv_hint_bt));
        assertEquals("小明", rowText(list, 3, R.id.tv_nick_name));
        assertFalse(totals.isEmpty());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, ((ConversationItem) rows.get(0)).getUnreadCount());
    }
}

/*
 * Checks the game chat list dialog against in-process IM stubs: a logged-in session, a stored team
 * whose extension carries a group id, and delivered messages. The fragment's data list is read
 * once and then seen changing in place, so later asserts use the same reference as messages arrive
 * and user info is prefetched. Each new message moves its contact to the top, and a user info
 * update rewrites the shown nickname.
 */
package app.redpacket.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.home.SessionRulesTest;
import app.chat.im.session.UserChatItem;
import app.im.user.UserInfoCache;
import cn.lannenia.maybe.message.group.bean.GroupListBean;
import cn.moyu.chat.R;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Job 4: the game chat list shows the IM sessions and groups, and follows their changes. */
@RunWith(RobolectricTestRunner.class)
public class GameChatListFragmentTest {

    @Test
    public void listsSessionsAndGroupsAndUpdatesARowWhenItsContactChanges() {
        SessionRulesTest.login();
        NimServer.putTeam(new Team("t1", "游戏群", "", "{\"group_id\":7}", TeamMessageNotifyTypeEnum.All, true));
        SessionRulesTest.deliver("a", "你好");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GameChatListFragment.Companion.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        GameChatListFragment list = (GameChatListFragment) host.getSupportFragmentManager().findFragmentByTag(GameChatListFragment.class.getName());
        assertTrue(list.getDialog().isShowing());
        List<Object> rows = list.getDataList();
        // Only the one delivered session is listed at first, although the team exists; the group
        // row appears after a team message arrives.
        assertEquals(1, rows.size());

        NimServer.deliver(MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "开黑"), "b");
        SessionRulesTest.deliver("c", "一起玩");
        // rows is the list object read earlier, so it already holds the new messages: c on top,
        // then the group, then a.
        assertEquals("c", ((UserChatItem) rows.get(0)).getContactId());
        assertEquals("游戏群", ((GroupListBean) rows.get(1)).getGroup_name());
        RecyclerView view = list.getListView();
        // Before any user info exists, the nickname shows the raw account id.
        assertEquals("c", SessionRulesTest.rowText(view, 0, R.id.tv_nick_name));

        NimServer.putUser(new NimUserInfo("c", "小刚", "", GenderEnum.MALE, "{\"uid\":13}"));
        // Prefetching c after storing its user info makes the first row show the new nickname.
        UserInfoCache.prefetch(Collections.singletonList("c"));
        assertEquals("小刚", SessionRulesTest.rowText(view, 0, R.id.tv_nick_name));

        SessionRulesTest.deliver("a", "在吗");
        assertEquals("a", ((UserChatItem) rows.get(0)).getContactId());
        // The new message from a moves it to the top without adding a row, so the count stays 3.
        assertEquals(3, rows.size());
    }
}

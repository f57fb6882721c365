/*
 * Robolectric tests for three group screens, run against a stubbed HTTP server held in the
 * ServerRule field: the online group list, the group wealth flow and member selection. Each test
 * registers canned JSON for an API path with stand.give before it opens a screen. It then checks
 * the recorded requests, the rendered rows, toasts, started intents and activity results. The
 * helpers turn a deep link into its launch intent, build and idle an activity, and read the
 * RecyclerView a fragment holds. The signed-in user saved before each test has uid 1, which
 * matters when the member list contains that uid.
 */
package cn.lannenia.maybe.message.group.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.work.bean.keep.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.account.AccountManager;
import app.router.RouteHelper;
import cn.lannenia.maybe.message.group.bean.GroupMemberBean;
import cn.lannenia.maybe.message.group.bean.GroupMemberSelectListBean;
import cn.moyu.chat.R;
import sdk.core.app.module.group.fragment.GroupChatListFragment;
import sdk.core.app.module.group.fragment.GroupWealthFlowFragment;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    /**
     * Stubbed server: give(path, json) sets the answer for an API path, server.getRequests() keeps
     * each call in order with its path and query, and lastBody() returns the latest request body.
     */
    @Rule
    public ServerRule stand = new ServerRule();

    @Before
    public void signIn() {
        // Saved before every test so the screens find a logged-in account whose uid is 1.
        UserInfo me = new UserInfo();
        me.uid = 1;
        AccountManager.saveUserInfo(me);
    }

    private static Intent routed(String path, long groupId) {
        assertTrue(RouteHelper.open("wlmaybe:/" + path + "?group_id=" + groupId, null));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * setup() runs create, start and resume. Idling the main looper afterwards lets work posted
     * during setup run before the test reads any views.
     */
    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        A a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Idles the main looper first so that posted work has bound the rows. The list must be the
     * first child of the fragment's root ViewGroup, or the cast fails.
     */
    private static RecyclerView list(Fragment f) {
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((android.view.ViewGroup) f.getView()).getChildAt(0);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that have not been laid out, so this
     * helper only works for rows the list has already bound.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineGroupsListAndATapOpensTheGroupChat() throws Exception {
        // One CHAT_GROUP row with group id 7 and IM id "im7". The click check later expects both
        // values to be passed on.
        stand.give("api/group/online_list", "{\"code\":0,\"data\":[{\"group_id\":7,\"group_name\":\"夜聊群\",\"group_im_id\":\"im7\","
                + "\"type\":\"CHAT_GROUP\",\"member_desc\":\"12人在线\"}]}");
        OnlineGroupListActivity a = open(OnlineGroupListActivity.class, routed("/message/group_chat_list", 0));
        assertEquals(a.getString(R.string.online_group_chat), a.mTvTitle.getText().toString());
        // The list request is the first one recorded, and its query must ask for chat groups.
        assertTrue(stand.server.getRequests().get(0).query.contains("group_type=CHAT_GROUP"));
        // The list fragment is looked up by its class name, which serves as the fragment tag.
        RecyclerView rows = list(a.getSupportFragmentManager().findFragmentByTag(GroupChatListFragment.class.getName()));
        assertEquals("夜聊群", text(rows, 0, R.id.tv_group_name));
        assertEquals("12人在线", text(rows, 0, R.id.tv_member_desc));

        // The tap must start GroupChatActivity with the row's group id and IM id as extras.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(7, chat.getLongExtra("group_id", 0));
        assertEquals("im7", chat.getStringExtra("group_im_id"));
        // Must be registered before the chat screen opens, because the screen asks for the group
        // info while it starts up.
        stand.give("api/group/info", "{\"code\":0,\"data\":{\"group_id\":7,\"im_id\":\"im7\",\"name\":\"夜聊群\",\"role\":\"MEMBER\"}}");
        assertFalse(open(GroupChatActivity.class, chat).isFinishing());
        assertTrue(stand.server.getRequests().stream().anyMatch(r -> r.path.equals("api/group/info") && r.query.contains("group_id=7")));
    }

    @Test
    public void wealthFlowListsTheGroupsFlowAndNoGroupClosesIt() throws Exception {
        // One flow entry. The test checks its description and its signed amount in the first row.
        stand.give("api/group/wealth_flow", "{\"code\":0,\"data\":[{\"desc\":\"成员捐献\",\"amount\":\"+100\",\"create_time\":0}]}");
        // Group 9 arrives through the group_id query parameter of the link, and the first request
        // carries it on.
        GroupWealthFlowActivity a = open(GroupWealthFlowActivity.class, routed("/message/group_wealth_flow", 9));
        assertEquals(a.getString(R.string.group_wealth_detail), a.mTvTitle.getText().toString());
        assertTrue(stand.server.getRequests().get(0).query.contains("group_id=9"));
        RecyclerView rows = list(a.getSupportFragmentManager().findFragmentByTag(GroupWealthFlowFragment.class.getName()));
        assertEquals("成员捐献", text(rows, 0, R.id.tv_desc));
        assertEquals("+100", text(rows, 0, R.id.tv_amount));
        assertFalse(a.isFinishing());

        // Group id 0 makes the screen finish straight away, so this case needs no stubbed answer.
        assertTrue(open(GroupWealthFlowActivity.class, routed("/message/group_wealth_flow", 0)).isFinishing());
    }

    /**
     * Only the uid is set. The preselection check below shows that a bean with uid 2 marks the row
     * for uid 2 as selected.
     */
    private static GroupMemberBean member(long uid) {
        GroupMemberBean m = new GroupMemberBean();
        m.uid = uid;
        return m;
    }

    /**
     * Men: uid 10, then uid 1, which is the signed-in user. Women: uid 2, then uid 3. Each tab
     * lists its rows in this order, so row 1 of the men's tab is oneself.
     */
    private static final String MEMBERS = "{\"code\":0,\"data\":{\"men_members\":[{\"uid\":10,\"nick\":\"阿强\"},{\"uid\":1,\"nick\":\"我\"}],"
            + "\"women_members\":[{\"uid\":2,\"nick\":\"小美\"},{\"uid\":3,\"nick\":\"小丽\"}]}}";

    /**
     * Builds the launch intent directly rather than through the router. The chosen bean may be
     * null, meaning nothing is preselected, and the flag switches on red-packet mode.
     */
    private Intent select(long groupId, GroupMemberSelectListBean chosen, boolean redPack) {
        return new Intent(RuntimeEnvironment.getApplication(), GroupSelectMemberActivity.class).putExtra("group_id", groupId)
                .putExtra("group_data_bean", chosen).putExtra("IS_RED_PACK", redPack);
    }

    /**
     * Picks the pager fragment whose isMale matches. If no such fragment is attached yet, it
     * throws an AssertionError.
     */
    private static GroupSelectMemberListFragment tab(GroupSelectMemberActivity a, boolean male) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupSelectMemberListFragment && ((GroupSelectMemberListFragment) f).isMale() == male) {
                return (GroupSelectMemberListFragment) f;
            }
        }
        throw new AssertionError("no tab");
    }

    @Test
    public void selectMembersMarksTheChosenTogglesAndConfirmReturnsThem() throws Exception {
        stand.give("api/group/member/select_list", MEMBERS);
        ArrayList<GroupMemberBean> women = new ArrayList<>();
        women.add(member(2));
        // The women's uid 2 is preselected and no men are, so the screen has to carry that
        // selection into the female tab.
        GroupSelectMemberActivity a = open(GroupSelectMemberActivity.class, select(5, new GroupMemberSelectListBean(new ArrayList<>(), women), false));
        assertTrue(stand.server.getRequests().get(0).query.contains("group_id=5"));
        // The pager has two pages, and page 1 carries the men's title.
        assertEquals(2, a.mBinding.viewPager.getAdapter().getCount());
        assertEquals("男神", a.mBinding.viewPager.getAdapter().getPageTitle(1));
        GroupSelectMemberListFragment female = tab(a, false), male = tab(a, true);
        assertTrue(female.getItem(0).isSelected);
        assertFalse(female.getItem(1).isSelected);

        RecyclerView men = list(male);
        men.findViewHolderForAdapterPosition(1).itemView.performClick(); // oneself: not selectable
        // Selects uid 10. The earlier tap on uid 1 changes nothing, which leaves the men's result
        // with a single entry.
        men.findViewHolderForAdapterPosition(0).itemView.performClick();
        list(female).findViewHolderForAdapterPosition(0).itemView.performClick(); // unselects 2
        // Selects uid 3 after uid 2 was cleared, so the women's result holds only uid 3.
        list(female).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Confirm returns RESULT_OK, puts the chosen lists back under "group_data_bean" and
        // finishes the screen.
        a.mBinding.confirmTxt.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        GroupMemberSelectListBean back = shadowOf(a).getResultIntent().getParcelableExtra("group_data_bean");
        assertEquals(1, back.men_members.size());
        assertEquals(10L, (long) back.men_members.get(0).uid);
        assertEquals(3L, (long) back.women_members.get(0).uid);
        assertEquals(1, back.women_members.size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void confirmRefusesNoneAndMoreThanSixteen() throws Exception {
        StringBuilder many = new StringBuilder();
        // Builds 17 member objects with uids 100 to 116. A comma goes before every object except
        // the first.
        for (int i = 0; i < 17; i++) many.append(i == 0 ? "" : ",").append("{\"uid\":").append(100 + i).append('}');
        stand.give("api/group/member/select_list", "{\"code\":0,\"data\":{\"men_members\":[" + many + "],\"women_members\":[]}}");
        GroupSelectMemberActivity a = open(GroupSelectMemberActivity.class, select(5, null, false));
        // Nothing is selected yet, so confirm only shows a toast.
        a.mBinding.confirmTxt.performClick();
        assertEquals(a.getString(R.string.select_member_to_send_gift), ShadowToast.getTextOfLatestToast());
        RecyclerView men = list(tab(a, true));
        // Each row is scrolled into view and the looper idled before the tap. A row that has not
        // been laid out has no view holder, and the click would throw.
        for (int i = 0; i < 17; i++) {
            men.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            men.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // With all 17 selected, confirm is refused with a different toast and the screen stays
        // open.
        a.mBinding.confirmTxt.performClick();
        assertEquals(a.getString(R.string.send_gift_max_user), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void redPacketModeReturnsAtTheFirstTap() throws Exception {
        stand.give("api/group/member/select_list", MEMBERS);
        // Red-packet mode changes the title and hides the confirm button. The result is sent on
        // the first tap instead.
        GroupSelectMemberActivity a = open(GroupSelectMemberActivity.class, select(5, null, true));
        assertEquals(a.getString(R.string.send_red_packet), a.mBinding.includeTitleBar.tvTitle.getText().toString());
        assertEquals(android.view.View.GONE, a.mBinding.confirmTxt.getVisibility());
        // Row 1 of the women's tab is uid 3. A single tap returns it and finishes the screen
        // without any confirm.
        list(tab(a, false)).findViewHolderForAdapterPosition(1).itemView.performClick();
        GroupMemberSelectListBean back = shadowOf(a).getResultIntent().getParcelableExtra("group_data_bean");
        assertEquals(3L, (long) back.women_members.get(0).uid);
        assertTrue(back.men_members.isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void selectMembersWithoutAGroupOrOnAnErrorToasts() throws Exception {
        // Group id 0 shows a toast and finishes the screen before any request goes out.
        GroupSelectMemberActivity a = open(GroupSelectMemberActivity.class, select(0, null, false));
        assertEquals(a.getString(R.string.load_data_failed_rejoin), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertTrue(stand.server.getRequests().isEmpty());

        // A non-zero code with a msg shows that msg as the toast, and the screen stays open.
        stand.give("api/group/member/select_list", "{\"code\":3,\"msg\":\"群已解散\"}");
        a = open(GroupSelectMemberActivity.class, select(5, null, false));
        assertEquals("群已解散", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}

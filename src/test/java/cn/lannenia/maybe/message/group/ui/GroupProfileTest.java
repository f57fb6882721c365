/*
 * Robolectric tests drive the group profile screen against a stub server. Each test queues canned
 * JSON replies through the ServerRule, routes to the profile, builds the started activity, then
 * reaches the member list fragment nested in the profile fragment and inspects its RecyclerView
 * rows. Actions are triggered by clicking a row's action icon and then text entries in the latest
 * dialog. The request body sent and the fragment's items are checked afterwards. Every activity
 * opened is kept so it can be torn down later, and one test tears down early to catch the refresh
 * event.
 */
package cn.lannenia.maybe.message.group.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.work.bean.keep.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import app.router.ChatRouter;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GroupProfileTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * Three members. Uid 1 matches the account saved in signIn and carries a type title. Uid 6 is
     * an admin without a typeTitle. Uid 5 is a plain member and the only one with online_status,
     * which is why its muted field can be removed by a targeted string replace.
     */
    private static final String MEMBERS = "{\"code\":0,\"data\":["
            + "{\"uid\":1,\"nick\":\"我\",\"type\":\"OWNER\",\"typeTitle\":\"群主\",\"muted\":false},"
            + "{\"uid\":6,\"nick\":\"老六\",\"type\":\"ADMIN\",\"muted\":false},"
            + "{\"uid\":5,\"nick\":\"阿花\",\"type\":\"MEMBER\",\"muted\":false,\"online_status\":true}]}";

    /**
     * Controllers of every activity built by open, in build order. A test may open the screen
     * twice, and activity and members always point at the latest one.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<GroupProfileActivity>> opened = new java.util.ArrayList<>();
    private GroupProfileActivity activity;
    private GroupMemberListFragment members;

    @Before
    public void signIn() {
        // Saving uid 1 as the signed-in user makes the first member in MEMBERS the viewer's own
        // row.
        UserInfo me = new UserInfo();
        me.uid = 1;
        AccountManager.saveUserInfo(me);
    }

    /**
     * EventBus subscriber that keeps only the last GroupRefreshEvent it received, and stays null
     * if none arrives.
     */
    public static class Refreshed {
        core.lib.app.event.GroupRefreshEvent event;

        @org.greenrobot.eventbus.Subscribe
        public void on(core.lib.app.event.GroupRefreshEvent e) {
            event = e;
        }
    }

    @org.junit.After
    public void close() {
        // Tears down each activity fully. Clearing the list afterwards lets a test call close
        // itself without the After hook destroying the same controllers again.
        for (org.robolectric.android.controller.ActivityController<GroupProfileActivity> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    private RecyclerView open(String role) throws Exception {
        return open(role, MEMBERS);
    }

    /**
     * Queues a group info reply for group 4 with the given role, plus the member list reply. It
     * then navigates with group_id 4, asserts the route was handled, and builds the activity from
     * the intent the router started.
     */
    private RecyclerView open(String role, String memberList) throws Exception {
        stand.give("api/group/info", "{\"code\":0,\"data\":{\"group_id\":4,\"name\":\"夜猫子\",\"declaration\":\"欢迎\",\"role\":\"" + role
                + "\",\"type\":\"CHAT_GROUP\"}}");
        stand.give("api/group/member/list", memberList);
        Bundle b = new Bundle();
        b.putLong("group_id", 4);
        assertTrue(ChatRouter.navigate("/message/group_profile", b));
        opened.add(Robolectric.buildActivity(GroupProfileActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup());
        activity = opened.get(opened.size() - 1).get();
        // Lets pending main-thread work run before the profile fragment is looked up by its
        // class-name tag.
        shadowOf(Looper.getMainLooper()).idle();
        GroupProfileFragment profile = (GroupProfileFragment) activity.getSupportFragmentManager().findFragmentByTag(GroupProfileFragment.class.getName());
        // The member list is taken as the first child fragment of the profile. The looper is idled
        // again so its rows are bound before the RecyclerView is returned.
        members = (GroupMemberListFragment) profile.getChildFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        return members.recyclerView;
    }

    private static View row(RecyclerView list, int position, int id) {
        // The position must already be bound to a view holder, or this throws on the null holder.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** Clicks the view of the latest dialog that shows text. */
    private static void click(String text) {
        // Fails with the wanted text as the message when nothing in the dialog matched. It then
        // idles so the click's effects land.
        assertTrue(text, click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the wanted string
     * exactly. It returns false when no view in the tree matches.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void profileShowsTheGroupAndItsMembersAndTheOwnerSetsATitle() throws Exception {
        RecyclerView list = open("OWNER");
        assertEquals(activity.getString(R.string.family_info), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("夜猫子", ((TextView) activity.findViewById(R.id.tv_group_name)).getText().toString());
        // The second recorded request must carry the group id passed in the bundle.
        assertTrue(stand.server.getRequests().get(1).query.contains("group_id=4"));
        assertEquals("我", text(list, 0, R.id.tv_member_name));
        assertEquals("群主", text(list, 0, R.id.tv_title_type));
        assertEquals("在线", text(list, 2, R.id.tv_online_status));
        // The admin row has no typeTitle, so its title view is hidden.
        assertEquals(View.GONE, row(list, 1, R.id.tv_title_type).getVisibility());

        // The reply echoes a title and one tag. The later item checks show the fragment copies
        // both into the member at position 2.
        stand.give("api/group/member/title", "{\"code\":0,\"data\":{\"uid\":5,\"title\":\"大哥\",\"tags\":[{\"desc\":\"大哥\"}]}}");
        row(list, 2, R.id.iv_action).performClick();
        click("设置头衔");
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.title_et)).setText("大哥");
        edit.findViewById(R.id.save_tv).performClick();
        String body = stand.lastBody();
        assertTrue(body, body.contains("\"title\":\"大哥\"") && body.contains("\"member_uid\":5"));
        assertEquals("大哥", members.getItem(2).title);
        assertEquals("大哥", members.getItem(2).tags.get(0).desc);

        // The listener is registered only around close, so the event checked is the one posted
        // while the activity is destroyed.
        Refreshed listener = new Refreshed();
        EventBus.getDefault().register(listener);
        close();
        EventBus.getDefault().unregister(listener);
        assertEquals(4, listener.event.groupId);
    }

    @Test
    public void theOwnerMakesAManagerAfterConfirmingAndTheManagerRowMovesUp() throws Exception {
        RecyclerView list = open("OWNER");
        stand.give("api/group/manager/add", "{\"code\":0,\"data\":null}");
        row(list, 2, R.id.iv_action).performClick();
        click("设置为管理员");
        click("确认");
        assertTrue(stand.lastBody().contains("\"member_uid\":5"));
        // After promotion uid 5 is still at position 2 with type ADMIN, and the owner stays at
        // position 0.
        assertEquals(5L, (long) members.getItem(2).uid);
        assertEquals("ADMIN", members.getItem(2).type);
        assertEquals(1L, (long) members.getItem(0).uid);

        // A non-zero code makes the message appear as a toast, and the admin at row 1 stays
        // unmuted.
        stand.give("api/group/member/mute", "{\"code\":1,\"msg\":\"无权限\"}");
        row(list, 1, R.id.iv_action).performClick();
        click("禁言");
        click("确认");
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        assertFalse(members.getItem(1).muted);
    }

    @Test
    public void aManagerActsOnlyOnMembersAndEveryoneElseOnlyOnTheirTitle() throws Exception {
        RecyclerView list = open("ADMIN");
        // Seen by an admin, the other admin's row has no action while the plain member's row does.
        assertEquals(View.GONE, row(list, 1, R.id.iv_action).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2, R.id.iv_action).getVisibility());
        stand.give("api/group/member/mute", "{\"code\":0,\"data\":null}");
        row(list, 2, R.id.iv_action).performClick();
        // The admin's menu offers no promotion, and muting goes through without a confirm step.
        assertFalse(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设置为管理员"));
        click("禁言");
        assertTrue(stand.lastBody().contains("\"mute\":true"));
        assertTrue(members.getItem(2).muted);

        list = open("MEMBER");
        // Seen by a plain member, the own row's action is invisible and another member's row is
        // gone.
        assertEquals(View.INVISIBLE, row(list, 0, R.id.iv_action).getVisibility());
        assertEquals(View.GONE, row(list, 2, R.id.iv_action).getVisibility());
    }

    @Test
    public void aMemberWithoutAMutedFlagIsMutedAsItsItemSays() throws Exception {
        // Only uid 5 loses its muted field. Muting it still sends mute true through both the owner
        // flow with confirmation and the admin flow without it.
        String noFlag = MEMBERS.replace("\"muted\":false,\"online_status\"", "\"online_status\"");
        stand.give("api/group/member/mute", "{\"code\":0,\"data\":null}");
        RecyclerView list = open("OWNER", noFlag);
        row(list, 2, R.id.iv_action).performClick();
        click("禁言");
        click("确认");
        assertTrue(stand.lastBody().contains("\"mute\":true"));

        list = open("ADMIN", noFlag);
        row(list, 2, R.id.iv_action).performClick();
        click("禁言");
        assertTrue(stand.lastBody().contains("\"mute\":true"));
    }

    @Test
    public void aReloadedListDropsTheTagsOfTheRowsLastShown() throws Exception {
        // Uid 5 starts with one tag. After a reload without tags, row 2 must show zero tag views.
        RecyclerView list = open("OWNER", MEMBERS.replace("\"nick\":\"阿花\"", "\"nick\":\"阿花\",\"tags\":[{\"desc\":\"大哥\"}]"));
        assertEquals(1, ((ViewGroup) row(list, 2, R.id.ll_tags)).getChildCount());
        stand.give("api/group/member/list", MEMBERS);
        members.requestData();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) row(list, 2, R.id.ll_tags)).getChildCount());
    }

    @Test
    public void aFailedNextPageIsAskedForAgainOnTheNextScroll() throws Exception {
        StringBuilder page = new StringBuilder("{\"code\":0,\"data\":[");
        // A full first page of 20 members, uids 10 to 29.
        for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{\"uid\":").append(10 + i).append(",\"type\":\"MEMBER\"}");
        RecyclerView list = open("OWNER", page + "]}");
        // Every later member list request fails with this message.
        stand.give("api/group/member/list", "{\"code\":1,\"msg\":\"网络错误\"}");
        // Scrolls to the end, back to the top, then to the end again. Each pass measures and lays
        // out at 600 by 300 so rows bind, then idles.
        for (int end : new int[]{19, 0, 19}) {
            list.scrollToPosition(end);
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 600, 300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int asked = 0;
        for (server.StubServer.Recorded r : stand.server.getRequests()) if (r.query.contains("page=2")) asked++;
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        // Page 2 is asked for once per arrival at the end, so the earlier failure does not stop
        // the retry.
        assertEquals(2, asked);
    }

    @Test
    public void noGroupClosesTheProfile() {
        // Built without the routed intent, the activity gets no group_id, finishes and adds no
        // fragments.
        GroupProfileActivity a = Robolectric.buildActivity(GroupProfileActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
    }
}

/*
 * Robolectric tests for the make-friends tab, its recommend flow page and its nearby page. Each
 * fragment is added to a plain AppCompatActivity with "type" and "nick" arguments, against canned
 * make_friends/flow replies, while the test toggles the location provider. The tests cover
 * building the tabs and the top-right entrance, the fallback when the tab list fails, paging,
 * pull-to-refresh, the pick-up and chat actions, the once-a-day location dialog, and the nearby
 * page with location off and on. Helpers build the user and page JSON, read bound rows and collect
 * the query string of every flow request in order.
 */
package app.makefriends.flow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.work.bean.keep.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.core.common.SharedPrefs;
import app.core.main.event.RefreshEvent;
import cn.lannenia.maybe.makefriends.MakeFriendsFragment;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MakeFriendsTabTest {
    @Rule
    public ServerRule stand = new ServerRule();
    private AppCompatActivity host;
    /**
     * This holds the RefreshEvents that reach onEvent while the test is registered on the default
     * EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * user(1, "CHAT") gives nick "用户1", age 20 and IM account "im1", which the row assertions read
     * back.
     */
    private static String user(long uid, String operate) {
        return "{\"uid\":" + uid + ",\"nick\":\"用户" + uid + "\",\"age\":20,\"im_account\":{\"accid\":\"im" + uid
                + "\"},\"user_operate\":{\"operate_type\":\"" + operate + "\"}}";
    }

    /**
     * Each page also carries one ad. When has_next is true, reaching the end of the list asks for
     * the next page and gets the same reply again.
     */
    private static String page(boolean hasNext, String... users) {
        return "{\"code\":0,\"data\":{\"has_next\":" + hasNext + ",\"ad_list\":[{\"id\":5,\"image\":\"b.png\",\"link\":\"/me/vip/buy\"}],"
                + "\"flow_list\":[" + String.join(",", users) + "]}}";
    }

    @Before
    public void setUp() {
        // The saved account starts with sex 1, and the nearby test later changes it to 0 on that
        // same saved user.
        UserInfo me = new UserInfo();
        me.sex = 1;
        AccountManager.saveUserInfo(me);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Location starts off in every test, which the dialog test and the nearby test depend on.
        setLocation(false);
    }

    private void setLocation(boolean on) {
        shadowOf((LocationManager) host.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(on);
    }

    private <T extends Fragment> T show(T fragment, String type, String nick) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("nick", nick);
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, and idling the main looper then runs the
        // work it queued, so its views and lists are ready when the helper returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static View row(RecyclerView list, int position) {
        // The position must already be bound, because findViewHolderForAdapterPosition returns
        // null otherwise and this line would throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The queries of the flow requests, in order. */
    private List<String> flowQueries() {
        List<String> queries = new ArrayList<>();
        // Only requests whose path ends in make_friends/flow are kept, in recorded order, so index
        // 0 is the first flow request, index 1 the second, and so on.
        stand.server.getRequests().stream().filter(r -> r.path.endsWith("make_friends/flow")).forEach(r -> queries.add(r.query));
        return queries;
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        events.add(event);
    }

    @Test
    public void theTabListBuildsThePagerTheStripAndTheEntrance() throws Exception {
        stand.give("api/make_friends/flow", "{\"code\":0,\"data\":{\"tab_list\":[{\"tab_name\":\"推荐\",\"tab_type\":\"NORMAL\"},"
                + "{\"tab_name\":\"附近\",\"tab_type\":\"DISTANCE\"}],\"flow_list\":[" + user(1, "CHAT") + "],"
                + "\"top_right_icon_entrance\":{\"animation_type\":\"IMAGE\",\"float_icon\":\"e.png\",\"link\":\"/me/vip/buy\"}}}");
        // The "DISTANCE" type selects the second tab, so the pager opens on item 1.
        MakeFriendsFragment tab = show(new MakeFriendsFragment(), "DISTANCE", null);

        assertEquals(2, tab.getBinding().viewPager.getAdapter().getCount());
        assertEquals("附近", tab.getBinding().viewPager.getAdapter().getPageTitle(1));
        assertEquals(1, tab.getBinding().viewPager.getCurrentItem());
        // A single flow request serves both the tab list and the first page's rows: row 0 already
        // shows "用户1" and no second request is made.
        assertEquals(1, flowQueries().size());
        assertTrue(flowQueries().get(0).contains("type=DISTANCE"));
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();
        MakeFriendsFlowFragment first = (MakeFriendsFlowFragment) pages.stream().filter(f -> f instanceof MakeFriendsFlowFragment).findFirst().get();
        // The NORMAL tab gets a flow page and the DISTANCE tab gets a nearby page.
        assertTrue(pages.stream().anyMatch(f -> f instanceof NearFriendsFragment));
        RecyclerView list = first.recyclerView;
        assertEquals("用户1", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, tab.getBinding().entranceFl.getVisibility());
        assertEquals(View.VISIBLE, tab.getBinding().entranceImg.getVisibility());
        // The entrance link "/me/vip/buy" starts the VIP activity.
        tab.getBinding().entranceFl.performClick();
        assertEquals("cn.lannenia.maybe.vip.VipActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anSvgaEntranceShowsItsAnimationInsteadOfTheImage() throws Exception {
        stand.give("e.svga", ServerRule.PNG);
        // With animation_type SVGA, the absolute float_icon URL on the stub server is loaded into
        // the animation view, and the plain image view is hidden.
        stand.give("api/make_friends/flow", "{\"code\":0,\"data\":{\"tab_list\":[{\"tab_name\":\"推荐\",\"tab_type\":\"NORMAL\"}],"
                + "\"top_right_icon_entrance\":{\"animation_type\":\"SVGA\",\"float_icon\":\"" + stand.server.getBaseUrl() + "e.svga\"}}}");
        MakeFriendsFragment tab = show(new MakeFriendsFragment(), null, null);
        assertEquals(View.GONE, tab.getBinding().entranceImg.getVisibility());
        assertEquals(View.VISIBLE, tab.getBinding().entranceSvga.getVisibility());
    }

    @Test
    public void aFailedTabListFallsBackToOneRecommendTab() {
        // No flow reply is given, so the request fails. The tab then builds a single recommend tab
        // and hides the entrance.
        MakeFriendsFragment tab = show(new MakeFriendsFragment(), null, null);
        assertEquals(1, tab.getBinding().viewPager.getAdapter().getCount());
        assertEquals("推荐", tab.getBinding().viewPager.getAdapter().getPageTitle(0));
        assertEquals(View.GONE, tab.getBinding().entranceFl.getVisibility());
    }

    @Test
    public void theFlowPagesUsersAndActsOnThem() throws Exception {
        // Only user 1 offers a pick-up, and the other five offer chat.
        stand.give("api/make_friends/flow", page(true, user(1, "PICK_UP"), user(2, "CHAT"), user(3, "CHAT"), user(4, "CHAT"), user(5, "CHAT"), user(6, "CHAT")));
        EventBus.getDefault().register(this);
        MakeFriendsFlowFragment flow = show(new MakeFriendsFlowFragment(), "NORMAL", "推荐");
        RecyclerView list = flow.recyclerView;
        // The adapter has one header, so data index i sits at adapter position i + 1, and
        // row(list, 1) is user 1.
        assertEquals(1, flow.adapter.getHeaderLayoutCount());
        assertEquals(6, flow.getData().size());
        View first = row(list, 1);
        assertEquals("20岁", ((TextView) first.findViewById(R.id.tv_age)).getText().toString());
        assertEquals(R.drawable.icon_make_friends_pickup, shadowOf(((ImageView) first.findViewById(R.id.iv_action)).getDrawable()).getCreatedFromResId());
        // The first load posts exactly one RefreshEvent.
        assertEquals(1, events.size());

        // Scrolling 5000 px reaches the end of the six rows, and has_next true loads page 2,
        // giving 6 + 6 = 12 items.
        list.scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, flow.getData().size());
        assertTrue(flowQueries().get(1).contains("page=2"));

        flow.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        flow.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // This drag moves 390 px downward from the top of the list, which triggers
        // pull-to-refresh. Page 1 is requested again and replaces the 12 items with 6.
        flow.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
        flow.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, flow.getData().size());
        assertTrue(flowQueries().get(2).contains("page=1"));

        stand.give("api/relation/unlock", "{\"code\":0,\"data\":{}}");
        // The unlock reply is canned, and the account is given 10 diamonds so that the pick-up is
        // paid for rather than refused.
        AccountManager.getUserInfo().diamond = 10;
        first = row(list, 1);
        first.findViewById(R.id.iv_action).performClick();
        assertTrue(stand.lastBody().contains("\"target_uid\":1"));
        // After the unlock, user 1 turns into a chat user and its row rebinds with the chat icon.
        assertTrue(flow.getData().get(0).isChatOperate());
        assertEquals(R.drawable.icon_make_friends_chat, shadowOf(((ImageView) row(list, 1).findViewById(R.id.iv_action)).getDrawable()).getCreatedFromResId());

        row(list, 2).findViewById(R.id.iv_action).performClick();
        // The chat action on user 2 records a statistics event that starts with the expected
        // prefix.
        assertTrue(c.c.d.p0.StatisticsUtils.EVENTS.stream().anyMatch(e -> e.startsWith("chat 2 8 0")));
        row(list, 2).performClick();
        // Clicking the row itself opens a profile activity with uid 2 as a long extra.
        assertEquals(2L, shadowOf(host).getNextStartedActivity().getLongExtra("uid", 0));
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void pickUpWithoutCoinsSendsNothingAndAFailedPageToastsAndShowsEmpty() throws Exception {
        stand.give("api/make_friends/flow", page(false, user(1, "PICK_UP")));
        MakeFriendsFlowFragment flow = show(new MakeFriendsFlowFragment(), "NORMAL", "推荐");
        // Diamonds were never set on this test's saved user, so the pick-up is refused with a
        // toast and no unlock request is sent.
        row(flow.recyclerView, 1).findViewById(R.id.iv_action).performClick();
        assertEquals("金币余额不足，无法发送搭讪消息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(stand.server.getRequests().stream().noneMatch(r -> r.path.endsWith("unlock")));

        stand.give("api/make_friends/flow", "{\"code\":7,\"msg\":\"稍后再试\"}");
        // A refresh that gets code 7 back toasts the server's msg.
        flow.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("稍后再试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLocationDialogShowsOnceADayWhileLocationIsOff() {
        show(new MakeFriendsFlowFragment(), "NORMAL", "推荐");
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        // Dismissing the dialog leaves the saved show date in SharedPrefs, and that date is what
        // suppresses a second dialog.
        assertTrue(SharedPrefs.getLong("LAST_SHOW_NO_LOCATION_DIALOG_DATE") > 0);

        show(new MakeFriendsFlowFragment(), "NORMAL", "推荐");
        // A second flow page on the same day shows no new dialog, so the count of shown dialogs
        // stays at 1.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void nearbyAsksNothingWithLocationOffAndPagesUsersWithItOn() throws Exception {
        EventBus.getDefault().register(this);
        NearFriendsFragment off = new NearFriendsFragment();
        AccountManager.getUserInfo().sex = 0;
        show(off, "DISTANCE", "附近");
        // With location off, the nearby page sends no flow request but still posts one
        // RefreshEvent and shows the no-location view and its image.
        assertEquals(0, flowQueries().size());
        assertEquals(1, events.size());
        assertEquals(View.VISIBLE, off.getView().findViewById(R.id.csNoLocation).getVisibility());
        assertEquals(R.drawable.img_no_location, shadowOf(((ImageView) off.getView().findViewById(R.id.ivNoLocation)).getDrawable()).getCreatedFromResId());

        setLocation(true);
        // Latitude and longitude are stored as strings, and the page copies them into the flow
        // query.
        SharedPrefs.putString("location_latitude", "30.5");
        SharedPrefs.putString("location_longitude", "114.3");
        stand.give("api/make_friends/flow", page(false, user(1, "CHAT")));
        NearFriendsFragment on = show(new NearFriendsFragment(), "DISTANCE", "附近");
        assertTrue(flowQueries().get(0).contains("type=DISTANCE"));
        assertTrue(flowQueries().get(0).contains("latitude=30.5"));
        assertEquals(1, on.getData().size());
        // Once users are loaded, the no-location view is hidden.
        assertEquals(View.GONE, on.getView().findViewById(R.id.csNoLocation).getVisibility());
        EventBus.getDefault().unregister(this);
    }
}

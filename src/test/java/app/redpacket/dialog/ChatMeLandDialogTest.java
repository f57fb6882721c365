/*
 * Exercises the farm land dialog against a stub server whose land reply holds two plots, plot 1
 * empty and plot 2 planted and gatherable, plus three operations of which only WATER carries a
 * prop count. open shows the dialog for own or another user's land and collects every next_time
 * the dialog reports into ticks. laidOut finds a RecyclerView by id and forces a fixed 1080 by 800
 * layout so its rows exist as children. The tests cover planting with a detail refresh, using a
 * prop on a tapped plot, the remind confirmation on another user's land, a refused operation, and
 * activity recreation.
 */
package app.redpacket.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.work.bean.keep.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import cn.lannenia.im.bean.keep.IMUserInfo;
import cn.moyu.chat.R;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import server.ServerRule;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChatMeLandDialogTest {
    /**
     * The tests expect the operation list to offer PLANT for plot 1 and GATHER for plot 2,
     * matching each plot's record_operates; showOperates feeds the props list, where WATER shows
     * x3.
     */
    static final String LANDS = "{\"code\":0,\"data\":{\"next_time\":123,\"user_farmlands\":["
            + "{\"id\":1,\"is_plant\":false,\"operate_types\":[],\"record_operates\":[{\"operate_type\":\"PLANT\"}]},"
            + "{\"id\":2,\"is_plant\":true,\"can_gather\":true,\"operate_types\":[\"WATER\"],\"record_operates\":[{\"operate_type\":\"GATHER\"}]}],"
            + "\"showOperates\":[{\"operate_type\":\"WATER\",\"operate_name\":\"浇水\",\"prop_count\":3},"
            + "{\"operate_type\":\"PLANT\",\"operate_name\":\"种植\"},{\"operate_type\":\"GATHER\",\"operate_name\":\"收获\"}]}}";

    @Rule
    public ServerRule stand = new ServerRule();
    private final List<Long> ticks = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Routes RxAndroid's main-thread scheduler to the main Looper so work posted to it runs
        // when the tests idle that looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        UserInfo me = new UserInfo();
        me.uid = 100;
        me.im_account = new IMUserInfo.ImAccount();
        me.im_account.accid = "me";
        AccountManager.saveUserInfo(me);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ChatMeLandDialog open(boolean own) {
        ChatMeLandDialog.Companion.show(activity.getSupportFragmentManager(), own, ticks::add);
        // Idles so the fragment transaction commits and the first land request completes before
        // the fragment is looked up by its class name tag.
        ShadowLooper.idleMainLooper();
        return (ChatMeLandDialog) activity.getSupportFragmentManager().findFragmentByTag(ChatMeLandDialog.class.getName());
    }

    /**
     * Collects matching lists in tree order and picks the index-th, since two lists can share an
     * id, as land_rv at index 1 shows; the explicit measure and layout make the adapter create its
     * rows so getChildAt can reach them.
     */
    private static RecyclerView laidOut(View root, int id, int index) {
        List<RecyclerView> found = new ArrayList<>();
        collect(root, id, found);
        RecyclerView list = found.get(index);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        return list;
    }

    private static void collect(View view, int id, List<RecyclerView> found) {
        if (view.getId() == id && view instanceof RecyclerView) found.add((RecyclerView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /**
     * Scans from the newest request backwards so the latest land/operate call is returned, or null
     * when none was sent.
     */
    private StubServer.Recorded operate() {
        List<StubServer.Recorded> sent = stand.server.getRequests();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).path.endsWith("land/operate")) return sent.get(i);
        }
        return null;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void landsLoadShowTheirStateAndPlantingSendsItsRequestAndRefreshes() throws Exception {
        stand.give("api/farm/land", LANDS);
        ChatMeLandDialog dialog = open(true);
        View root = dialog.getView();
        RecyclerView lands = laidOut(root, R.id.land_rv, 0);
        assertEquals("空地", name(lands, 0));
        assertEquals("可收获", name(lands, 1));
        assertEquals("x3", ((TextView) laidOut(root, R.id.props_rv, 0).getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        // The first load reports next_time 123 through the callback.
        assertEquals("[123]", ticks.toString());

        lands.getChildAt(0).performClick();
        RecyclerView operations = laidOut(root, R.id.operation_rv, 0);
        assertEquals("种植", name(operations, 0));
        // Both replies are served before the click: a successful operate on land 1 is followed by
        // a detail request for that land, whose reply turns plot 1 into a growing plot.
        stand.give("api/farm/land/operate", "{\"code\":0,\"data\":{\"land_id\":1,\"next_time\":456}}");
        stand.give("api/farm/land/detail", "{\"code\":0,\"data\":{\"id\":1,\"is_plant\":true}}");
        operations.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(operate().body.contains("\"operate_type\":\"PLANT\""));
        // Request order here is the land list, the operate call, then the detail call at index 2
        // with land_id as a query parameter.
        assertTrue(stand.server.getRequests().get(2).query.contains("land_id=1"));
        assertEquals("生长中", name(laidOut(root, R.id.land_rv, 0), 0));
        assertEquals("[123, 456]", ticks.toString());
    }

    @Test
    public void aPropIsUsedOnTheLandTappedAndItsBuffShows() throws Exception {
        stand.give("api/farm/land", LANDS);
        View root = open(true).getView();
        // Selecting the first prop switches to choosing a plot; the second land_rv then hides its
        // row for plot 2, and the tap on plot 2 in the first list applies the prop there.
        laidOut(root, R.id.props_rv, 0).getChildAt(0).performClick();
        RecyclerView cover = laidOut(root, R.id.land_rv, 0);
        assertEquals(View.INVISIBLE, laidOut(root, R.id.land_rv, 1).getChildAt(1).getVisibility());
        stand.give("api/farm/land/operate", "{\"code\":0,\"data\":{\"land_id\":2,\"next_time\":789,\"operate_anim\":\"浇水中\"}}");
        cover.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(operate().body.contains("\"operate_type\":\"WATER\""));
        // The reply's operate_anim text appears in the tapped plot's count view, and its next_time
        // 789 is reported.
        assertEquals("浇水中", ((TextView) laidOut(root, R.id.land_rv, 0).getChildAt(1).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("[123, 789]", ticks.toString());
    }

    @Test
    public void onTheOthersLandTheRemindChoiceIsSentAsTheOperation() throws Exception {
        stand.give("api/farm/land", LANDS);
        View root = open(false).getView();
        laidOut(root, R.id.land_rv, 0).getChildAt(1).performClick();
        // A reply with remind_dialog asks for confirmation; its positive button sends confirm_type
        // as a new operation.
        stand.give("api/farm/land/operate", "{\"code\":0,\"data\":{\"land_id\":2,\"remind_dialog\":"
                + "{\"content\":\"收获后提醒TA吗\",\"confirm_text\":\"提醒TA\",\"confirm_type\":\"GATHER_REMIND\"}}}");
        laidOut(root, R.id.operation_rv, 0).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(stand.lastBody().contains("\"operate_type\":\"GATHER\""));
        AlertDialog remind = (AlertDialog) ShadowDialog.getLatestDialog();
        remind.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(stand.lastBody().contains("\"operate_type\":\"GATHER_REMIND\""));
    }

    @Test
    public void aRefusedOperationLeavesTheLandAsItWas() throws Exception {
        stand.give("api/farm/land", LANDS);
        View root = open(true).getView();
        laidOut(root, R.id.land_rv, 0).getChildAt(0).performClick();
        // A non-zero code refuses the operation: no detail refresh is requested, plot 1 keeps its
        // empty state and no new next_time is reported.
        stand.give("api/farm/land/operate", "{\"code\":4002,\"msg\":\"种子不足\"}");
        laidOut(root, R.id.operation_rv, 0).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(operate());
        assertFalse(stand.server.getRequests().stream().anyMatch(r -> r.path.endsWith("land/detail")));
        assertEquals("空地", name(laidOut(root, R.id.land_rv, 1), 0));
        assertEquals("[123]", ticks.toString());
    }

    @Test
    public void withoutPropsARefreshPassesAndTheOwnLandSurvivesRecreation() throws Exception {
        // Cuts the showOperates array and closes the JSON, so the reply carries no props and
        // refreshPropsList must cope without them.
        stand.give("api/farm/land", LANDS.substring(0, LANDS.indexOf(",\"showOperates\"")) + "}}");
        org.robolectric.android.controller.ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = c.get();
        open(true).refreshPropsList();
        // Recreating the activity restores the dialog fragment from saved state, and it must still
        // report own land.
        activity = c.recreate().get();
        ShadowLooper.idleMainLooper();
        assertTrue(((ChatMeLandDialog) activity.getSupportFragmentManager().findFragmentByTag(ChatMeLandDialog.class.getName())).isOwnLand());
    }
}

package cn.lannenia.maybe.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.work.bean.keep.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.account.AccountManager;
import app.router.RouteHelper;
import c.c.d.p0.StatisticsUtils;
import cn.lannenia.maybe.update.DialogActivity;
import cn.lannenia.maybe.vip.BuyVipFragment;
import cn.lannenia.maybe.vip.VipActivity;
import cn.moyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class FragmentScreensTest {
    /**
     * The application whose shadow records the activities that RouteHelper starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void vipScreenOpensByRouteWithoutTitleBarHoldsItsFragmentAndTracksMembership() {
        UserInfo user = new UserInfo();
        user.vip = true;
        AccountManager.saveUserInfo(user);
        // Clears the recorded events so that index 0 is this screen's page_start.
        StatisticsUtils.EVENTS.clear();
        Bundle extras = new Bundle();
        extras.putString("from", "mine");
        // open returns true when the path matches a route, and the bundle travels as the intent's
        // extras.
        assertTrue(RouteHelper.open("/me/vip/buy", extras));
        Intent started = shadowOf(app).getNextStartedActivity();
        // Builds the screen from the captured intent so that the "from" extra reaches the
        // fragment's arguments.
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class, started).setup();
        VipActivity screen = controller.get();
        assertEquals(View.GONE, screen.findViewById(R.id.include_title_bar).getVisibility());
        BuyVipFragment fragment = (BuyVipFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertEquals("mine", fragment.requireArguments().getString("from"));
        // A VIP user makes the start event carry the status vip.
        assertEquals("page_start -2350 10 {\"status\":\"vip\"}", StatisticsUtils.EVENTS.get(0));
        // Flips the saved user object after start; the tracking properties are read again on each
        // call, so they now say ordinary.
        user.vip = false;
        assertTrue(screen.getTrackProperties().toString().contains("ordinary"));
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dialogActivityIsNotCancelable() {
        DialogActivity screen = Robolectric.buildActivity(DialogActivity.class).setup().get();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertFalse(screen.isCancelable());
    }

    @Test
    public void schemeLinksCarryTheirQueryAndUnknownLinksOpenNothing() {
        // The query of a scheme link becomes string extras on the started intent, here
        // source=push.
        assertTrue(RouteHelper.open("wlmaybe://me/vip/buy?source=push", null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("push", started.getStringExtra("source"));
        // An unknown path, an https link to a known path, and null all return false, and none of
        // them starts anything.
        assertFalse(RouteHelper.open("wlmaybe://no/such/page", null));
        assertFalse(RouteHelper.open("https://example.org/me/vip/buy", null));
        assertFalse(RouteHelper.open(null, null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

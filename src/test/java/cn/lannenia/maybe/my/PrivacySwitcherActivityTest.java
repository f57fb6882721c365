/*
 * A Robolectric test for the privacy switches screen, opened through its deep link. The saved
 * user's statuses set the switches' starting state. Each tap sends a switch_value to its own
 * endpoint and updates the saved user only when the server answers with code 0. The test registers
 * itself on EventBus to count the RefreshEvents posted.
 */
package cn.lannenia.maybe.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import com.example.work.bean.keep.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.core.main.event.RefreshEvent;
import app.router.RouteHelper;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PrivacySwitcherActivityTest {
    @Rule
    public ServerRule stand = new ServerRule();
    /**
     * Collects each RefreshEvent delivered while this test object is registered on EventBus.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        events.add(event);
    }

    @Test
    public void switchesSendTheirValueAndKeepItOnlyWhenTheServerAgrees() throws Exception {
        // With both statuses at 1, the guard switch starts unchecked and the level switch starts
        // checked.
        UserInfo user = new UserInfo();
        user.guard_switch_status = 1;
        user.level_switch_status = 1;
        user.wealth_pic = "w.png";
        AccountManager.saveUserInfo(user);
        assertTrue(RouteHelper.open("wlmaybe://setting/privacy/switcher", null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PrivacySwitcherActivity screen = Robolectric.buildActivity(PrivacySwitcherActivity.class, started).setup().get();
        Switch guard = screen.findViewById(R.id.switcher_guard_list_hidden);
        Switch level = screen.findViewById(R.id.switcher_level_hidden);
        Switch fishPool = screen.findViewById(R.id.switcher_privacy_hidden);
        assertFalse(guard.isChecked());
        assertTrue(level.isChecked());
        // Registering after setup means only events caused by the taps below are counted.
        EventBus.getDefault().register(this);
        stand.give("api/user/switch/guard", "{\"code\":0,\"data\":\"\"}");
        stand.give("api/user/switch/level", "{\"code\":0,\"data\":\"\"}");
        stand.give("api/user/switch/fish_pool", "{\"code\":2001,\"msg\":\"操作太频繁\"}");

        // The tap sends switch_value 0. On code 0, the saved guard status becomes 0 and a toast is
        // shown.
        guard.performClick();
        assertEquals("{\"switch_value\":0}", stand.lastBody());
        assertEquals(0, AccountManager.getUserInfo().guard_switch_status);
        assertEquals("隐藏成功", ShadowToast.getTextOfLatestToast());

        level.performClick();
        assertEquals("api/user/switch/level", stand.server.getRequests().get(1).path);
        assertEquals(0, AccountManager.getUserInfo().level_switch_status);
        // After the guard and level changes, exactly one RefreshEvent has arrived.
        assertEquals(1, events.size());

        // The tap sends switch_value 1, but the server refuses. The saved status stays 0 and the
        // switch is unchecked again.
        fishPool.performClick();
        assertEquals("{\"switch_value\":1}", stand.lastBody());
        assertEquals("操作太频繁", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AccountManager.getUserInfo().fish_pool_switch_status);
        assertFalse(fishPool.isChecked());
        assertEquals(3, stand.server.getRequests().size());
        // Unregistering stops this object from receiving events posted after the test.
        EventBus.getDefault().unregister(this);
    }
}

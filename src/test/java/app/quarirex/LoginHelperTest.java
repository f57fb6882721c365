/*
 * Verifies the one-key login helper under Robolectric, where the login SDK reports failure. Each
 * step records a statistics event and posts a OneKeyLoginResultEvent on the default EventBus,
 * which this test class subscribes to and collects. setUp clears the shared static event list and
 * registers the subscriber before each test, and tearDown unregisters it so a later test never
 * delivers into a stale list. A stored disabled flag must make init and fetch record and post
 * nothing.
 */
package app.quarirex;

import static org.junit.Assert.*;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.common.SharedPrefs;
import app.event.OneKeyLoginResultEvent;
import c.c.d.p0.StatisticsUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<OneKeyLoginResultEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(OneKeyLoginResultEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        // EVENTS is static and shared across tests, so it is emptied here; the disabled test
        // relies on starting from an empty list.
        StatisticsUtils.EVENTS.clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void oneKeyLoginCallsAnswerFailureThroughCallbacksAndTracking() {
        LoginHelper.initOneKeyLogin(context);
        LoginHelper.fetchPhoneNumber();
        // Expected order is the init event first, carrying error code -1, then the phone number
        // fetch event.
        assertEquals(2, StatisticsUtils.EVENTS.size());
        assertTrue(StatisticsUtils.EVENTS.get(0).startsWith("event info login 一键登录初始化 "));
        assertTrue(StatisticsUtils.EVENTS.get(0).contains("\"error_code\":\"-1\""));
        assertTrue(StatisticsUtils.EVENTS.get(1).contains("one_key_login_get"));
        assertEquals(1, events.size());
        assertEquals(-1, events.get(0).code);

        // Index 0 records the code given to the first callback and index 1 the second; the third
        // listener fails the test if any page click is reported.
        int[] codes = {0, 0};
        LoginHelper.showCustomLoginPage(context, false, (code, result) -> codes[0] = code,
                (code, result) -> codes[1] = code, (type, code, msg) -> fail("no page click"));
        assertEquals(-1, codes[0]);
        LoginHelper.releaseSdk();
    }

    @Test
    public void disabledOneKeyLoginCallsNothing() {
        SharedPrefs.putBoolean("one_key_login_disabled", true);
        LoginHelper.initOneKeyLogin(context);
        LoginHelper.fetchPhoneNumber();
        assertTrue(StatisticsUtils.EVENTS.isEmpty());
        assertTrue(events.isEmpty());
    }
}

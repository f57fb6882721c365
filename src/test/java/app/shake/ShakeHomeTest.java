/*
 * Drives the shake screen and its presenter against ServerRule. The home call fills the tip text.
 * A shake posts to the match endpoint and replaces both the tip and the presenter's home bean.
 * Errors toast either the server msg or the net_error string. The screen is opened through
 * ChatRouter, directly with an IS_DIRECT extra, or, in the last test, not at all: there a
 * recording proxy view shows the presenter asks only for the current activity.
 */
package app.shake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.router.ChatRouter;
import app.shake.home.ShakePresenter;
import app.shake.view.ShakeView;
import cn.lannenia.maybe.shake.ShakeHomeActivity;
import cn.moyu.chat.R;
import core.kit.common.network.api.ApiClient;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ShakeHomeTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * Builds the screen through its whole lifecycle, so any request made while it is created has
     * its reply before the caller asserts.
     */
    private ShakeHomeActivity open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShakeHomeActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ShakeHomeActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheHomeInfoAndAShakeUpdatesIt() throws Exception {
        stand.give("api/shake/home", "{\"code\":0,\"data\":{\"home_tip2\":\"今天还能摇3次\"}}");
        stand.give("api/shake/match", "{\"code\":0,\"data\":{\"home_tip2\":\"今天还能摇2次\"}}");
        // The router starts an intent rather than the screen, so the test picks it up from the
        // application shadow and builds the screen from it; that is how the router's source "home"
        // reaches the home query.
        assertTrue(ChatRouter.openShakeMatch("0", "MANUAL_TRIGGER", "home"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShakeHomeActivity screen = Robolectric.buildActivity(ShakeHomeActivity.class, intent).setup().get();
        assertEquals("今天还能摇3次", screen.tipView.getText().toString());
        String query = stand.server.getRequests().get(0).query;
        assertTrue(query.contains("source=home"));
        // Only the home call has been made, so opening through the router does not shake at once.
        assertEquals(1, stand.server.getRequests().size());

        screen.shakeView.performClick();
        assertEquals("今天还能摇2次", screen.tipView.getText().toString());
        assertEquals("今天还能摇2次", screen.presenter.getHomeBean().home_tip2);
        assertTrue(stand.lastBody().contains("\"source\":\"home\""));
        // The shake view is enabled again once the match reply has been handled.
        assertTrue(screen.shakeView.isEnabled());
    }

    @Test
    public void directModeShakesAtOnceAndErrorsToastTheMessageOrTheNetError() throws Exception {
        stand.give("api/shake/home", "{\"code\":0,\"data\":{\"home_tip2\":\"摇一摇，遇见缘分\"}}");
        stand.give("api/shake/match", "{\"code\":1,\"msg\":\"今天的次数用完了\"}");
        Bundle extras = new Bundle();
        extras.putString("IS_DIRECT", "1");
        ShakeHomeActivity screen = open(extras);
        // With IS_DIRECT "1", the second request is the match call, made straight after home with
        // no click.
        assertEquals("api/shake/match", stand.server.getRequests().get(1).path);
        assertEquals("今天的次数用完了", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.shakeView.isEnabled());
        assertEquals("摇一摇，遇见缘分", screen.tipView.getText().toString());

        // Pointing the client at port 1 on the local host makes the next call fail to connect, so
        // the screen toasts net_error instead of a server msg.
        ApiClient.setBaseUrl("http://127.0.0.1:1/");
        screen.shakeView.performClick();
        assertEquals(screen.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.shakeView.isEnabled());
    }

    @Test
    public void withoutAnActivityNothingIsRequestedAndTheViewHearsNothing() {
        List<String> calls = new ArrayList<>();
        // The handler records each method name and returns null for every call, so
        // getCurrentActivity yields null to the presenter.
        ShakeView view = (ShakeView) Proxy.newProxyInstance(ShakeView.class.getClassLoader(), new Class<?>[]{ShakeView.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        ShakePresenter presenter = new ShakePresenter(view);
        presenter.initData();
        presenter.getShakeResult();
        assertTrue(stand.server.getRequests().isEmpty());
        // A set is compared, so getCurrentActivity may be called any number of times, but no other
        // view method may be called.
        assertEquals(Set.of("getCurrentActivity"), new HashSet<>(calls));
    }
}

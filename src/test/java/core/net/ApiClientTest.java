/*
 * Tests ApiClient together with RequestManager against ServerRule. Code 0 delivers data to onNext,
 * while any other code, a missing resource or a transport failure goes to onError as an
 * ApiException with a code and message. A request tied to a screen is dropped once that screen is
 * destroyed. Delivery is synchronous, so recorder results land in got in subscribe order.
 */
package core.net;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.common.http.api.ResponseType;
import app.core.rx.request.lifecycle.RequestManager;
import cn.lannenia.base.activity.BaseActivity;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * Target type for the data object {"a":7,"b":"x"}.
     */
    public static class Pair {
        public int a;
        public String b;
    }

    private final List<Object> got = new ArrayList<>();

    /**
     * Writes data, or "code:message" for errors, into got, so a single list shows successes and
     * failures in order.
     */
    private <T> ResultObserver<T> recorder() {
        return new ResultObserver<T>() {
            @Override
            public void onNext(T t) {
                got.add(t);
            }

            @Override
            public void onError(ApiException e) {
                got.add(e.getCode() + ":" + e.getMessage());
            }
        };
    }

    @Test
    public void envelopeCodeZeroHandsDataAndOtherCodesTheError() throws Exception {
        stand.give("api/ok", "{\"code\":0,\"msg\":\"\",\"data\":{\"a\":7,\"b\":\"x\"}}");
        // Code 0 with no data field still goes to onNext, delivering "" for a String response.
        stand.give("api/empty", "{\"code\":0,\"msg\":\"\"}");
        stand.give("api/bad", "{\"code\":1003,\"msg\":\"余额不足\",\"data\":null}");
        ApiClient api = ApiClient.getInstance();
        RequestManager.subscribe(api.get("api/ok", Collections.singletonMap("uid", 5), new ResponseType<>(Pair.class)), recorder());
        RequestManager.subscribe(api.post("api/empty", Collections.singletonMap("k", 1), null, new ResponseType<>(String.class)), recorder());
        RequestManager.subscribe(api.get("api/bad", null, new ResponseType<>(String.class)), recorder());
        // Nothing is served at this path, so the error arrives with code 404 and the message "no
        // data for /api/none".
        RequestManager.subscribe(api.get("api/none", null, new ResponseType<>(String.class)), recorder());
        assertEquals(7, ((Pair) got.get(0)).a);
        assertEquals("", got.get(1));
        assertEquals("1003:余额不足", got.get(2));
        assertEquals("404:no data for /api/none", got.get(3));
        // GET parameters go into the query string, and the POST map is sent as a JSON body.
        assertEquals("uid=5", stand.server.getRequests().get(0).query);
        assertEquals("{\"k\":1}", stand.server.getRequests().get(1).body);
        assertEquals("POST", stand.server.getRequests().get(1).method);
    }

    @Test
    public void transportFailureIsMinusOneWithoutMessage() {
        ApiClient.setBaseUrl("http://127.0.0.1:1/");
        RequestManager.subscribe(ApiClient.getInstance().get("api/ok", null, new ResponseType<>(String.class)), recorder());
        assertEquals("-1:null", got.get(0));
    }

    @Test
    public void requestOfADestroyedScreenIsDropped() throws Exception {
        stand.give("api/ok", "{\"code\":0,\"data\":\"yes\"}");
        // Replaces ServerRule's trampoline IO scheduler, so a request only runs when
        // triggerActions is called; the main scheduler stays on trampoline.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        // This request runs at the next trigger while the screen is alive and delivers "yes".
        RequestManager.subscribe(screen.get(), ApiClient.getInstance().get("api/ok", null, new ResponseType<>(String.class)), recorder());
        io.triggerActions();
        // This request is subscribed before destroy but runs after it. Since only one request
        // reaches the server, it is dropped before it is sent.
        RequestManager.subscribe(screen.get(), ApiClient.getInstance().get("api/ok", null, new ResponseType<>(String.class)), recorder());
        screen.destroy();
        io.triggerActions();
        // Subscribing after destroy sends nothing either.
        RequestManager.subscribe(screen.get(), ApiClient.getInstance().get("api/ok", null, new ResponseType<>(String.class)), recorder());
        io.triggerActions();
        assertEquals(Collections.singletonList("yes"), got);
        assertEquals(1, stand.server.getRequests().size());
    }
}

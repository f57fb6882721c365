/*
 * Sends GET requests through the shared ApiClient: one static instance passes each call's path,
 * params and response type straight to ApiClient.getInstance().get.
 */
package c.c.d.j0.a;

import java.util.Map;

import core.kit.common.network.api.ApiClient;
import io.reactivex.Observable;

/** GET requests through the app's ApiClient. */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient get() {
        return INSTANCE;
    }

    public <T> Observable<T> request(String path, Map<String, Object> params, ResponseClass<T> type) {
        return ApiClient.getInstance().get(path, params, type);
    }
}

/*
 * Sends the status as a POST parameter with an empty extra map and reads the body as a plain
 * string for the callback. On error it only shows the error's message as a toast, and the callback
 * is not called. The activity serves as the request owner and as the context for both the
 * parameters and the toast.
 */
package app.core.feature.helper;

import android.app.Activity;

import java.util.HashMap;

import app.core.base.net.request.RequestHelper;
import app.core.common.http.api.ResponseType;
import app.core.feature.net.HttpParams;
import app.core.main.api.ApiUrls;
import app.chat.common.toast.ToastUtil;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;

/**
 * Turns the system recommendation on (1) or off (0); the callback gets the server's answer, an
 * error toasts.
 */
public class RecommendSwitchRequest {
    private final Activity activity;

    public RecommendSwitchRequest(Activity activity) {
        this.activity = activity;
    }

    public void setSwitch(int status, Callback callback) {
        HttpParams.Builder params = new HttpParams.Builder();
        params.put("status", status);
        RequestHelper.request(activity, ApiClient.getInstance().post(ApiUrls.RECOMMEND_SWITCH,
            params.build(activity), new HashMap<>(), new ResponseType<>(String.class)), new ResultObserver<String>() {
            @Override public void onNext(String s) {
                callback.onResult(s);
            }

            @Override public void onError(ApiException e) {
                ToastUtil.show(activity, e.getMessage());
            }
        });
    }

    /**
     * Receives the raw string body of a successful switch request.
     */
    public interface Callback {
        void onResult(String s);
    }
}

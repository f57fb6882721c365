/*
 * Sends one match event to ApiUrls.MATCH_EVENT through ApiClient, with the request made under the
 * owner given at construction. The reply is parsed as a String and goes to a bare ResultObserver,
 * so nothing here acts on it.
 */
package app.core.feature.avchat;

import android.app.Activity;
import android.content.Context;

import app.core.base.net.request.RequestHelper;
import app.core.common.http.api.ResponseType;
import app.core.feature.net.HttpParams;
import app.core.main.api.ApiUrls;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/**
 * Reports what happened to a match (e.g. BG_WAIT, STOP_WAIT_CALL, CONNECT_TIME_OUT) to the server.
 */
public class MatchEventReporter {
    private final Object owner;

    public MatchEventReporter(Context context, Object owner) {
        this.owner = owner;
    }

    public void report(Activity activity, String event, String matchType, long targetUid, String successType,
        String videoFlag) {
        // All five fields are sent on every call, and callers pass "" or 0 for the ones they lack;
        // for example, hangUp sends target_uid 0.
        HttpParams.Builder p = new HttpParams.Builder();
        p.put("event", event);
        p.put("match_type", matchType);
        p.put("target_uid", targetUid);
        p.put("success_type", successType);
        p.put("video_flag", videoFlag);
        RequestHelper.request(owner, ApiClient.getInstance().get(ApiUrls.MATCH_EVENT, p.build(activity),
            new ResponseType<>(String.class)), new ResultObserver<>());
    }
}

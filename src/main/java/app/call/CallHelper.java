/*
 * Asks the server to start a voice or video call with a user and, once the request succeeds, opens
 * the call screen with that user's id and the call type. A failure shows the server's message as a
 * toast. The request is tied to the owner given to the constructor.
 */
package app.call;

import android.app.Activity;
import android.os.Bundle;

import app.quarirex.CommonUtils;
import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import app.router.ChatRouter;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import lib.base.net.callback.ApiCallback;

/** Starts a voice or video call with a user: the server opens it, then the call screen shows. */
public class CallHelper {
    public static final String START_CALL = "api/av/call/start";
    private final Activity activity;
    private final Object owner;

    public CallHelper(Activity activity, Object owner) {
        this.activity = activity;
        this.owner = owner;
    }

    /** source tells where the call starts (e.g. CHAT_PAGE for video, CHAT_PAGE_AUDIO for voice). */
    public void startCall(Activity activity, long uid, String source, boolean isVideo) {
        // Posts the callee's uid, the source and the type VIDEO or AUDIO; the answer's body is not
        // read, only its success matters.
        RequestManager.subscribe(owner, ApiClient.getInstance().post(START_CALL, new RequestParams.Builder()
                .put("uid", uid).put("source", source).put("type", isVideo ? "VIDEO" : "AUDIO").build(activity), null,
                new ResponseType<>(Object.class)), new ApiCallback<Object>() {
            @Override
            public void onNext(Object result) {
                Bundle bundle = new Bundle();
                bundle.putLong("uid", uid);
                bundle.putBoolean("is_video", isVideo);
                // The bundle carries the same uid and video flag that the request sent.
                ChatRouter.navigate(activity, "/chat/av_chat", bundle);
            }

            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(activity, e.getMessage());
            }
        });
    }
}

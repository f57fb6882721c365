package app.check;

import android.content.Context;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import core.kit.common.network.api.ApiClient;
import lib.base.net.callback.ApiCallback;

/** Tells the server a message to the user is about to go out, for its checks; the answer is not waited for. */
public class PreCheckHelper {
    public static final String PRE_CHECK = "api/chat/pre_check";
    private final Context context;

    public PreCheckHelper(Context context) {
        this.context = context;
    }

    public void preCheck(long uid, String nimId) {
        RequestManager.subscribe(context, ApiClient.getInstance().post(PRE_CHECK, new RequestParams.Builder()
                .put("uid", uid).put("nim_id", nimId).build(context), null, new ResponseType<>(Object.class)),
                new ApiCallback<>());
    }
}

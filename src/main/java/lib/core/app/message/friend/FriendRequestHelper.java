/*
 * Posts a friend request with the target uid and source. It wraps the caller's callback so the
 * server's tip or error is first shown as a toast, and then passes the same result on.
 */
package lib.core.app.message.friend;

import android.content.Context;
import android.text.TextUtils;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import app.quarirex.CommonUtils;
import cn.lannenia.maybe.bean.AddFriendResult;
import core.kit.common.network.api.ApiClient;
import lib.core.common.net.callback.ResponseCallback;
import lib.core.common.net.error.ApiError;

/** Friend requests: the answer's tip (or the failure) is shown, then handed on. */
public class FriendRequestHelper {
    public static final String ADD_FRIEND = "api/friend/apply";

    /** source: where the request is sent from (0: the chat). */
    public static void addFriend(Context context, int source, long uid, Object owner, ResponseCallback<AddFriendResult> callback) {
        // RequestManager subscribes with owner, and the response is parsed as AddFriendResult.
        RequestManager.subscribe(owner, ApiClient.getInstance().post(ADD_FRIEND, new RequestParams.Builder()
                .put("uid", uid).put("source", source).build(context), null, new ResponseType<>(AddFriendResult.class)),
                new ResponseCallback<AddFriendResult>() {
            @Override
            public void onSuccess(AddFriendResult data) {
                // A null result or empty tip shows nothing, but the callback still receives the
                // result, even when it is null.
                if (data != null && !TextUtils.isEmpty(data.tip)) {
                    CommonUtils.showToast(context, data.tip);
                }
                callback.onSuccess(data);
            }

            @Override
            public void onFail(ApiError error) {
                // ResponseCallback.onError routes here. The toast shows before callback.onFail,
                // whose default goes on to onFailure.
                CommonUtils.showToast(context, error.getMessage());
                callback.onFail(error);
            }
        });
    }
}

/*
 * Fetches a user's profile card with a GET to api/user/profile_card. It sends uid and group_id as
 * request parameters and binds the request to the context given at construction. The parsed
 * UserProfileBean goes to the observer.
 */
package app.profile;

import android.content.Context;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import cn.lannenia.maybe.bean.UserProfileBean;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/** Loads a user's profile card, as seen in a group (groupId; 0 outside groups). */
public class ProfileLoader {
    private final Context context;

    public ProfileLoader(Context context) {
        this.context = context;
    }

    public void getUserProfile(long uid, long groupId, ResultObserver<UserProfileBean> observer) {
        RequestManager.subscribe(context, ApiClient.getInstance().get("api/user/profile_card",
                new RequestParams.Builder().put("uid", uid).put("group_id", groupId).build(context),
                new ResponseType<>(UserProfileBean.class)), observer);
    }
}

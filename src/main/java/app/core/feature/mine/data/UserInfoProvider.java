/*
 * Fetches the signed-in user's info with a GET on the user info path, whose parameters come from a
 * builder with nothing added, and parses the reply into UserInfo. RequestHelper ties the request
 * to the stored owner and hands the result to the caller's observer.
 */
package app.core.feature.mine.data;

import android.content.Context;

import com.example.work.bean.keep.UserInfo;

import app.core.base.net.request.RequestHelper;
import app.core.common.http.api.ResponseType;
import app.core.feature.net.HttpParams;
import app.core.main.api.ApiUrls;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/**
 * Loads the signed-in user's info for a screen (owner: the activity or fragment it is bound to).
 */
public class UserInfoProvider {
    private final Context context;
    private final Object owner;

    public UserInfoProvider(Context context, Object owner) {
        this.context = context;
        this.owner = owner;
    }

    public void loadUserInfo(ResultObserver<UserInfo> observer) {
        RequestHelper.request(owner, ApiClient.getInstance().get(ApiUrls.USER_INFO,
            new HttpParams.Builder().build(context), new ResponseType<>(UserInfo.class)), observer);
    }
}

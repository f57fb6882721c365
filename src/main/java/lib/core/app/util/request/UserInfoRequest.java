package lib.core.app.util.request;

import android.content.Context;

import com.example.work.bean.keep.UserInfo;

import app.core.base.mvp.presenter.NetworkPresenter;
import app.core.common.net.request.TypeRequest;
import app.core.main.api.ApiUrls;
import app.core.main.api.RequestParams;
import core.kit.common.network.api.ApiClient;
import lib.core.common.net.callback.ResponseCallback;

/** User info requests of a screen. */
public class UserInfoRequest extends NetworkPresenter {

    public UserInfoRequest(Context context, Object owner) {
        super(context, owner);
    }

    /** Posts the changed fields (a JSON object); the server answers the whole user info. */
    public void updateUserInfo(String params, ResponseCallback<UserInfo> callback) {
        request(ApiClient.getInstance().post(ApiUrls.UPDATE_USER_INFO, params,
                new RequestParams.Builder().build(context), new TypeRequest<>(UserInfo.class)), callback);
    }
}

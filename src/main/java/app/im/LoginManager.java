/*
 * Logs an account into the IM SDK and keeps the LoginInfo the SDK hands back, so getLoginInfo
 * returns the last successful login until logout clears it. A failed code and an exception both
 * reach the caller only as callback.onFailed, with no detail. A failed login leaves any earlier
 * loginInfo in place.
 */
package app.im;

import app.core.im.helper.LoginCallback;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Logs the IM account in and keeps the one that is logged in. */
public class LoginManager {

    private static LoginInfo loginInfo;

    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public static void login(String account, String token, LoginCallback callback) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                // The account is stored before the callback runs, so code in callback.onSuccess
                // already sees it through getLoginInfo.
                loginInfo = info;
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed();
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailed();
            }
        });
    }

    public static void logout() {
        loginInfo = null;
        NIMClient.getService(AuthService.class).logout();
    }
}

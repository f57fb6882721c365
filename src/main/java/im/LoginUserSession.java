package im;

import app.im.LoginManager;

import com.netease.nimlib.sdk.auth.LoginInfo;

/** The IM session of the logged-in user. */
public class LoginUserSession {

    public static LoginInfo getLoginInfo() {
        return LoginManager.getLoginInfo();
    }
}

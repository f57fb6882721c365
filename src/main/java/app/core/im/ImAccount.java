package app.core.im;

import app.im.LoginManager;

import com.netease.nimlib.sdk.auth.LoginInfo;

/** The IM account that is logged in. */
public class ImAccount {

    public static String getCurrent() {
        LoginInfo info = LoginManager.getLoginInfo();
        return info == null ? null : info.getAccount();
    }
}

package app.core.im;

import android.text.TextUtils;

import app.account.AccountManager;
import app.core.im.helper.LoginCallback;
import app.im.LoginManager;

import cn.lannenia.im.bean.keep.IMUserInfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

/** The IM login of the signed-in user, with the IM account the server gave it (UserInfo.im_account). */
public class ImManager {

    public static boolean isLoggedIn() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /** Fails at once when the user has no IM account. */
    public static void login(LoginCallback callback) {
        IMUserInfo.ImAccount account = AccountManager.getUserInfo().im_account;
        if (account == null || TextUtils.isEmpty(account.accid)) {
            callback.onFailed();
            return;
        }
        LoginManager.login(account.accid, account.token, callback);
    }
}

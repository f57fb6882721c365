package app.core.feature.dialog;

import android.app.Activity;

import app.redpacket.dialog.CommonDialog;

/**
 * Asks a user without a bound phone to bind one.
 */
public class LoginGuideDialog extends CommonDialog {

    public LoginGuideDialog(Activity activity, DialogListener listener) {
        super(activity);
        setTitleText("绑定手机号");
        setContent("绑定手机号后可用手机号登录，账号更安全");
        setConfirmText("去绑定");
        setListener(listener);
    }
}

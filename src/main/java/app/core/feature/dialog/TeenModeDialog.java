/*
 * Shows the caller's notice text in a common dialog under a fixed title, with only a confirm
 * button.
 */
package app.core.feature.dialog;

import android.content.Context;

import app.redpacket.dialog.CommonDialog;

/**
 * Shows the teen mode notice.
 */
public class TeenModeDialog extends CommonDialog {

    public TeenModeDialog(Context context) {
        super(context);
    }

    public void show(String content) {
        setTitleText("青少年模式");
        setContent(content);
        setCancelVisible(false);
        setConfirmText("我知道了");
        showDialog();
    }
}

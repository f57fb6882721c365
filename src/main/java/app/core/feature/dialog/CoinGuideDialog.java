/*
 * Shows a balance tip in the shared CommonDialog with a single acknowledge button.
 */
package app.core.feature.dialog;

import android.content.Context;

import app.redpacket.dialog.CommonDialog;

/**
 * Shows the balance tip.
 */
public class CoinGuideDialog extends CommonDialog {

    public CoinGuideDialog(Context context) {
        super(context);
    }

    public void show(String tip) {
        setContent(tip);
        // Hides the cancel button, leaving only confirm.
        setCancelVisible(false);
        setConfirmText("知道了");
        showDialog();
    }
}

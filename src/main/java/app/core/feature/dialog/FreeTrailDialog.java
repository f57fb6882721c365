package app.core.feature.dialog;

import android.content.Context;

import app.redpacket.dialog.CommonDialog;

/**
 * Shows the free trial offer for a first login.
 */
public class FreeTrailDialog extends CommonDialog {

    public FreeTrailDialog(Context context) {
        super(context);
    }

    public void show() {
        setTitleText("免费体验");
        setContent("新人可免费体验一次通话");
        setCancelVisible(false);
        setConfirmText("去体验");
        showDialog();
    }
}

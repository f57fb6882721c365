package app.core.feature.dialog;

/**
 * The buttons of a common dialog: confirm, and cancel (isConfirm: the cancel button was tapped).
 */
public abstract class DialogListener implements app.redpacket.dialog.DialogListener {
    public void onConfirm() {
    }

    public void onCancel(boolean isConfirm) {
    }
}

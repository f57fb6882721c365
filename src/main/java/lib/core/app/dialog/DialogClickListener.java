package lib.core.app.dialog;

/** Button clicks of a confirm dialog; override the ones needed. */
public abstract class DialogClickListener {
    public void onConfirm() {
    }

    public void onCancel() {
    }
}

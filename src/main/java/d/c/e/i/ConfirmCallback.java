package d.c.e.i;

/** Told when a confirm dialog's confirm button is tapped. */
public interface ConfirmCallback {
    void onConfirm();
}

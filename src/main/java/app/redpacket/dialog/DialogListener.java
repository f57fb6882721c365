package app.redpacket.dialog;

/**
 * What the app's dialogs report: confirm (with the chosen data, if any), cancel (isConfirm: the
 * cancel button was tapped), a check switch and other events. Each dialog calls the ones it has.
 */
public interface DialogListener {
    default void onConfirm() {
    }

    default void onConfirm(Object data) {
    }

    default void onCancel(boolean isConfirm) {
    }

    default void onCheckChanged(boolean checked) {
    }

    default void onEvent(DialogEvent event) {
    }

    default void onDialogEvent(DialogEvent event) {
    }
}

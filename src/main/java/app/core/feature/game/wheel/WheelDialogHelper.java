package app.core.feature.game.wheel;

import android.content.Context;

import app.redpacket.dialog.CommonDialog;

/**
 * The lucky wheel shown while a shake match starts: a dialog telling that the match is on.
 */
public class WheelDialogHelper {
    private final Context context;
    private CommonDialog dialog;

    public WheelDialogHelper(Context context) {
        this.context = context;
    }

    /** type 1: shake match. */
    public void start(int type, Runnable onEnd) {
        if (dialog != null && dialog.isShowing()) return;
        dialog = new CommonDialog(context);
        dialog.setTitleText("摇一摇");
        dialog.setContent("正在为你匹配有缘人…");
        dialog.setCancelVisible(false);
        dialog.setConfirmText("知道了");
        dialog.showDialog();
    }
}

/*
 * Shows a one-button AlertDialog with String.valueOf(rewardInfo) as the message, so a null
 * rewardInfo shows "null". The button runs onConfirm. The last shown dialog is kept so that
 * dismissDialog can close it; dismissDialog before any show does nothing.
 */
package app.redpacket.dialog;

import android.app.AlertDialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tells of a reward; its button runs onConfirm. */
public class RewardDialog {
    private final Context context;
    private AlertDialog dialog;

    public RewardDialog(Context context) {
        this.context = context;
    }

    /** type: what earned it (e.g. TYPE_CHAT_PAY). */
    public void show(Object rewardInfo, String type, Function0<Unit> onConfirm) {
        dialog = new AlertDialog.Builder(context).setTitle("恭喜获得奖励").setMessage(String.valueOf(rewardInfo))
                .setPositiveButton("领取", (d, which) -> onConfirm.invoke()).show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Builds and shows a two-button AlertDialog from a remind bean and returns it, so the caller can
 * dismiss it later. The positive button passes remind.confirm_type to onChoice. The cancel button
 * has no listener and just closes the dialog, so onChoice does not run for it.
 */
package app.redpacket.dialog;

import android.app.AlertDialog;
import android.content.Context;

import cn.lannenia.maybe.bean.LandOperationRemindDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Asks before a land operation; the confirmed choice (an operate type) goes to onChoice. */
public class LandRemindHelper {
    private final Context context;

    public LandRemindHelper(Context context) {
        this.context = context;
    }

    public AlertDialog show(LandOperationRemindDialog remind, Function1<String, Unit> onChoice) {
        return new AlertDialog.Builder(context).setTitle(remind.title).setMessage(remind.content)
                .setPositiveButton(remind.confirm_text, (d, which) -> onChoice.invoke(remind.confirm_type))
                .setNegativeButton("取消", null).show();
    }
}

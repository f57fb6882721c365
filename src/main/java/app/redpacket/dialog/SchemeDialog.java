/*
 * Shows a message dialog and returns it. "去看看" passes scheme to ChatRouter.handle, which goes on
 * to RouteHelper.open; "取消" only closes the dialog.
 */
package app.redpacket.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.router.ChatRouter;

/** A message with a button that opens its scheme. */
public class SchemeDialog {
    private final Context context;

    public SchemeDialog(Context context) {
        this.context = context;
    }

    public AlertDialog show(String content, String scheme) {
        return new AlertDialog.Builder(context).setMessage(content)
                .setPositiveButton("去看看", (dialog, which) -> ChatRouter.handle(scheme, null))
                .setNegativeButton("取消", null).show();
    }
}

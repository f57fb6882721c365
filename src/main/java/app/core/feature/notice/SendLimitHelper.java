package app.core.feature.notice;

import android.app.Activity;

import com.example.work.bean.keep.SendMsgLimit;

import app.chat.common.toast.ToastUtil;
import app.core.common.ResultCallback;
import app.core.feature.dialog.DialogListener;
import app.redpacket.dialog.CommonDialog;

/**
 * Tells the user of a message sending limit, as a tip or in a dialog.
 */
public class SendLimitHelper {

    /** fromChat: the limit came from a chat screen. */
    public static void showLimitTip(Activity activity, SendMsgLimit limit, boolean fromChat) {
        ToastUtil.show(activity, limit.remind_tip);
    }

    /** The callback hears onSuccess once the user confirmed. */
    public static void showLimitDialog(Activity activity, SendMsgLimit limit, CommonDialog dialog, boolean fromChat,
        ResultCallback callback) {
        dialog.setTitleText("提示");
        dialog.setContent(limit.remind_tip);
        dialog.setCancelVisible(false);
        dialog.setConfirmText("知道了");
        dialog.setListener(new DialogListener() {
            @Override public void onConfirm() {
                if (callback != null) callback.onSuccess(limit);
            }
        });
        dialog.showDialog();
    }

    /** True, with the tip (or the dialog when remind_method is DIALOG), when no message is left to send. */
    public static boolean check(Activity activity, SendMsgLimit limit, boolean fromChat) {
        if (limit == null || limit.left_msg_cnt > 0) {
            return false;
        }
        if ("DIALOG".equals(limit.remind_method)) {
            showLimitDialog(activity, limit, new CommonDialog(activity), fromChat, null);
        } else {
            showLimitTip(activity, limit, fromChat);
        }
        return true;
    }
}

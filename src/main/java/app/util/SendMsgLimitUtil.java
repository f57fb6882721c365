package app.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.example.work.bean.keep.SendMsgLimit;

import app.quarirex.CommonUtils;

/** The server's count of messages left to send: at none left, tells the user and blocks. */
public class SendMsgLimitUtil {

    /** fromSingleChat: the limit is a one-to-one chat's. */
    public static boolean isOverLimit(Activity activity, SendMsgLimit limit, boolean fromSingleChat) {
        if (limit.left_msg_cnt > 0) {
            return false;
        }
        String tip = TextUtils.isEmpty(limit.remind_tip) ? "今日发言次数已用完" : limit.remind_tip;
        if ("DIALOG".equals(limit.remind_method)) {
            new AlertDialog.Builder(activity).setMessage(tip).setPositiveButton("知道了", null).show();
        } else {
            CommonUtils.showToast(activity, tip);
        }
        return true;
    }
}

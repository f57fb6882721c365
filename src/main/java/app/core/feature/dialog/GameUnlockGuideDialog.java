package app.core.feature.dialog;

import android.content.Context;

import com.example.work.bean.keep.SendMsgLimit;

import app.redpacket.dialog.CommonDialog;

/**
 * Tells that the messages left are used up and games unlock more (the limit's tip).
 */
public class GameUnlockGuideDialog extends CommonDialog {

    public GameUnlockGuideDialog(Context context) {
        super(context);
    }

    public void show(SendMsgLimit limit) {
        setTitleText("解锁更多消息");
        setContent(limit.remind_tip);
        setCancelVisible(false);
        setConfirmText("知道了");
        showDialog();
    }
}

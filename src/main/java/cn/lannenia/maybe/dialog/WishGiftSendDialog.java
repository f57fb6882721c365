package cn.lannenia.maybe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** The wish gifts of a user, to send one of them. */
public class WishGiftSendDialog extends Dialog {
    private final TextView content;

    public WishGiftSendDialog(Context context) {
        super(context);
        content = new TextView(context);
        content.setPadding(32, 32, 32, 32);
        setContentView(content);
    }

    public void show(long uid) {
        content.setText("TA的心愿礼物");
        show();
    }
}

package d.c.e.i;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.moyu.chat.R;
import lib.core.app.dialog.DialogClickListener;

/**
 * A message with cancel and confirm; each button dismisses and tells the listener.
 */
public class ConfirmDialog extends Dialog {
    public TextView tvMessage, tvCancel, tvConfirm;
    private String message = "", confirmText = "确定";
    private DialogClickListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.no_background_dialog);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.shape_white_r10);
        tvMessage = text(root, message);
        LinearLayout row = new LinearLayout(getContext());
        root.addView(row);
        tvCancel = text(row, "取消");
        tvConfirm = text(row, confirmText);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        setContentView(root);
    }

    private TextView text(LinearLayout parent, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(40, 30, 40, 30);
        parent.addView(view);
        return view;
    }
}

/*
 * Builds its layout in code: a message text view above a row holding the cancel and confirm text
 * views. The content, cancelText and confirmText texts and the confirmCallback field are inherited
 * rather than declared here. Every tap dismisses the dialog before any listener runs.
 */
package d.c.e.i;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lannenia.maybe.dialog.BaseDialog;
import cn.moyu.chat.R;
import lib.core.app.dialog.DialogClickListener;

/**
 * A message with cancel and confirm; each button dismisses and tells the listener.
 */
public class ConfirmDialog extends BaseDialog {
    public TextView tvMessage, tvCancel, tvConfirm;
    /**
     * Null until setClickListener is called; both taps check for null.
     */
    private DialogClickListener clickListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.no_background_dialog);
    }

    public void setClickListener(DialogClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.shape_white_r10);
        // The texts are read when onCreate runs, so they must be set before the dialog is first
        // shown.
        tvMessage = text(root, content);
        LinearLayout row = new LinearLayout(getContext());
        root.addView(row);
        tvCancel = text(row, cancelText);
        tvConfirm = text(row, confirmText);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) clickListener.onCancel();
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) clickListener.onConfirm();
            // Confirm tells both the listener and confirmCallback, in that order, after
            // dismissing.
            if (confirmCallback != null) confirmCallback.onConfirm();
        });
        setContentView(root);
    }

    private TextView text(LinearLayout parent, CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(40, 30, 40, 30);
        parent.addView(view);
        return view;
    }
}

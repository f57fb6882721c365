/*
 * Builds a confirm dialog from settings held in inherited fields, which are set before it is
 * shown. onCreate inflates dialog_common and copies each setting into its view. Each of the two
 * buttons dismisses the dialog first when autoDismiss is on and then reports to the listener. The
 * last three methods are other names that forward to the inherited setters.
 */
package app.redpacket.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.lannenia.maybe.dialog.BaseDialog;
import cn.moyu.chat.R;

/**
 * The app's plain confirm dialog: title, content, custom view, cancel and confirm.
 */
public class CommonDialog extends BaseDialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, DialogListener listener) {
        this(context);
        setListener(listener);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        TextView title = findViewById(R.id.tv_title);
        title.setText(titleText);
        // An empty or null title hides the title row.
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        TextView contentView = findViewById(R.id.tv_content);
        contentView.setText(content);
        contentView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        // A size of 0 or less and a color of 0 mean unset and keep the layout's own; the color is
        // a resource id, not a color value.
        if (contentTextSize > 0) contentView.setTextSize(contentTextSize);
        if (contentColor != 0) contentView.setTextColor(mContext.getResources().getColor(contentColor));
        FrameLayout custom = findViewById(R.id.fl_custom);
        if (customViewVisible && customView != null) {
            // A view can have only one parent, so a view still held elsewhere, such as by an
            // earlier showing, is detached first; addView would throw otherwise.
            if (customView.getParent() != null) ((ViewGroup) customView.getParent()).removeView(customView);
            custom.addView(customView);
            custom.setVisibility(View.VISIBLE);
        }
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText(cancelText);
        cancel.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        // Dismissal is requested before the listener runs.
        cancel.setOnClickListener(v -> {
            if (autoDismiss) dismiss();
            if (listener != null) listener.onCancel(true);
        });
        TextView confirm = findViewById(R.id.tv_confirm);
        confirm.setText(confirmText);
        if (confirmColor != 0) confirm.setTextColor(mContext.getResources().getColor(confirmColor));
        confirm.setVisibility(confirmVisible ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(v -> {
            if (autoDismiss) dismiss();
            // A listener takes confirm as onConfirm() or as onConfirm(data); there is no data here.
            if (listener != null) {
                listener.onConfirm();
                listener.onConfirm(null);
            }
        });
    }

    public void setShowCancel(boolean show) {
        setCancelVisible(show);
    }

    public void setCancelOutside(boolean cancel) {
        setOutsideDismiss(cancel);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideDismiss(cancel);
    }
}

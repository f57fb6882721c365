package cn.lannenia.maybe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.core.feature.dialog.DialogListener;
import cn.moyu.chat.R;

/**
 * A dialog with a title, a content text, an optional custom view and cancel/confirm buttons;
 * the setters keep what the subclass's layout shows.
 */
public class BaseDialog extends Dialog {
    protected Context mContext;
    protected CharSequence titleText;
    protected CharSequence content;
    protected CharSequence cancelText = "\u53d6\u6d88";
    protected CharSequence confirmText = "\u786e\u5b9a";
    protected boolean cancelVisible = true;
    protected boolean customViewVisible;
    protected boolean autoDismiss = true;
    protected int contentTextSize;
    protected int contentColor;
    protected View customView;
    protected DialogListener listener;

    public BaseDialog(Context context) {
        this(context, R.style.no_background_dialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    public void setContent(CharSequence text) {
        content = text;
    }

    public void setCancelText(CharSequence text) {
        cancelText = text;
    }

    public void setConfirmText(CharSequence text) {
        confirmText = text;
    }

    public void setCancelVisible(boolean visible) {
        cancelVisible = visible;
    }

    public void setCustomViewVisible(boolean visible) {
        customViewVisible = visible;
    }

    public void setCustomView(View view) {
        customView = view;
    }

    /** false keeps the dialog open after a button tap. */
    public void setAutoDismiss(boolean auto) {
        autoDismiss = auto;
    }

    public void setContentTextSize(int sp) {
        contentTextSize = sp;
    }

    public void setContentColor(int colorRes) {
        contentColor = colorRes;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setOutsideDismiss(boolean dismiss) {
        setCanceledOnTouchOutside(dismiss);
    }

    public void setBackDismiss(boolean dismiss) {
        setCancelable(dismiss);
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void setContentText(CharSequence text) {
        setContent(text);
    }

    public void setOkText(CharSequence text) {
        setConfirmText(text);
    }

    public void setHideCancel(boolean hide) {
        setCancelVisible(!hide);
    }

    public void setCancelOnOutside(boolean cancel) {
        setOutsideDismiss(cancel);
    }

    /** Accepted: these dialogs close by their buttons and have no close icon. */
    public void setShowClose(boolean show) {
    }
}

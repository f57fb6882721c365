/*
 * Holds the state of a title, content and two-button dialog for subclasses to draw: texts,
 * visibilities, sizes, colors, a custom view and callbacks. The setters only store values and
 * touch no view, so what shows depends on when a subclass reads them. Many setters are aliases for
 * one store, e.g. setOkText for setConfirmText, or setSingleButton(true) for hiding cancel. The
 * window helpers act on the Dialog and its window at once.
 */
package cn.lannenia.maybe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.redpacket.dialog.DialogListener;
import d.c.e.i.ConfirmCallback;
import cn.moyu.chat.R;

/**
 * A dialog with a title, a content text, an optional custom view and cancel/confirm buttons;
 * the setters keep what the subclass's layout shows.
 */
public class BaseDialog extends Dialog {
    protected Context mContext;
    protected CharSequence titleText;
    protected CharSequence content;
    /**
     * Default cancel label until setCancelText, setLeftText or setHideCancel changes what shows.
     */
    protected CharSequence cancelText = "\u53d6\u6d88";
    /**
     * Default confirm label until setConfirmText, setRightText or setOkText replaces it.
     */
    protected CharSequence confirmText = "\u786e\u5b9a";
    protected boolean cancelVisible = true;
    protected boolean confirmVisible = true;
    protected boolean contentVisible = true;
    protected boolean customViewVisible = true;
    protected boolean autoDismiss = true;
    /**
     * contentTextSize and contentColor stay 0 until set; their setters name the units sp and a
     * color resource.
     */
    protected int contentTextSize;
    protected int contentColor;
    protected View customView;
    protected DialogListener listener;
    protected int confirmColor;
    protected ConfirmCallback confirmCallback;

    /**
     * Uses the no_background_dialog style when no theme is given.
     */
    public BaseDialog(Context context) {
        this(context, R.style.no_background_dialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        // Kept so getHostContext returns the context passed in. Dialog.getContext() may return a
        // themed wrapper around it instead.
        mContext = context;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    /**
     * Stores the text in titleText, like setTitleText. The override does not call super, so the
     * window title is not set.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleText = title;
    }

    /**
     * setMessage, setContent and setContentText all write the same content field; the last call
     * wins.
     */
    public void setMessage(CharSequence text) {
        content = text;
    }

    public void setContentVisible(boolean visible) {
        contentVisible = visible;
    }

    /**
     * Left and right map to cancel and confirm.
     */
    public void setLeftText(CharSequence text) {
        cancelText = text;
    }

    public void setRightText(CharSequence text) {
        confirmText = text;
    }

    public void setContent(CharSequence text) {
        content = text;
    }

    public void setContentText(CharSequence text) {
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

    public void setConfirmVisible(boolean visible) {
        confirmVisible = visible;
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

    /** Like setListener, for listeners that take confirm as onConfirm(data): the data is null. */
    public void setDialogListener(DialogListener listener) {
        // Wraps the given listener so that a cancel passes isConfirm on unchanged. It replaces any
        // listener set before through setListener or setOnConfirmListener.
        this.listener = new DialogListener() {
            @Override
            public void onConfirm() {
                listener.onConfirm(null);
            }

            @Override
            public void onCancel(boolean isConfirm) {
                listener.onCancel(isConfirm);
            }
        };
    }

    /**
     * Maps to setCanceledOnTouchOutside. setCancelOnOutside, setOutsideCancelable and
     * setTouchOutsideCancel all forward here.
     */
    public void setOutsideDismiss(boolean dismiss) {
        setCanceledOnTouchOutside(dismiss);
    }

    /**
     * Maps to setCancelable, which decides whether the back key cancels; setDialogCancelable
     * forwards here.
     */
    public void setBackDismiss(boolean dismiss) {
        setCancelable(dismiss);
    }

    /** The context the dialog was made with (the screen). */
    public Context getHostContext() {
        return mContext;
    }

    /**
     * Sets the window's layout size at once; it takes pixels or the MATCH_PARENT and WRAP_CONTENT
     * constants.
     */
    public void setSize(int width, int height) {
        getWindow().setLayout(width, height);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void setOkText(CharSequence text) {
        setConfirmText(text);
    }

    /**
     * Inverted: true hides cancel.
     */
    public void setHideCancel(boolean hide) {
        setCancelVisible(!hide);
    }

    public void setCancelOnOutside(boolean cancel) {
        setOutsideDismiss(cancel);
    }

    /** Accepted: these dialogs close by their buttons and have no close icon. */
    public void setShowClose(boolean show) {
    }

    public void setMessageColor(int colorRes) {
        setContentColor(colorRes);
    }

    public void setMessageSize(int sp) {
        setContentTextSize(sp);
    }

    /**
     * Stored on its own and 0 until set.
     */
    public void setConfirmTextColor(int colorRes) {
        confirmColor = colorRes;
    }

    /** true shows the confirm button alone. */
    public void setSingleButton(boolean single) {
        setCancelVisible(!single);
    }

    /**
     * Not an enable flag: false hides the cancel button.
     */
    public void setCancelEnabled(boolean enabled) {
        setCancelVisible(enabled);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setOutsideDismiss(cancelable);
    }

    public void setTouchOutsideCancel(boolean cancel) {
        setOutsideDismiss(cancel);
    }

    public void setDialogCancelable(boolean cancelable) {
        setBackDismiss(cancelable);
    }

    /**
     * Same as setListener, so it also replaces a listener wrapped by setDialogListener.
     */
    public void setOnConfirmListener(DialogListener listener) {
        setListener(listener);
    }

    /** Told when the confirm button is tapped. */
    public void setConfirmListener(ConfirmCallback callback) {
        // Kept apart from listener, so both can be set at once.
        confirmCallback = callback;
    }
}

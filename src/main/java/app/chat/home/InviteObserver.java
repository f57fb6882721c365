/*
 * Turns the result of an invite request into user feedback: errors toast the exception's message,
 * or the server_error string when none is given, while success shows a fixed toast and may close
 * the friend-list dialog.
 */
package app.chat.home;

import core.net.exception.ApiException;
import core.net.observer.ResultObserver;
import app.chat.common.toast.ToastUtil;

import cn.moyu.chat.R;
import cn.lannenia.maybe.dialog.OnlineFriendListDialog;

public class InviteObserver extends ResultObserver<Object> {

    public final InviteHost host;
    public final Boolean dismissOnSuccess;
    public final OnlineFriendListDialog dialog;

    public InviteObserver(InviteHost host, Boolean dismiss, OnlineFriendListDialog dialog) {
        this.host = host;
        this.dismissOnSuccess = dismiss;
        this.dialog = dialog;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastUtil.show(InviteHost.getErrorToastContext(host), e == null ? host.getString(R.string.server_error) : e.getMessage());
    }

    @Override
    public void onNext(Object data) {
        ToastUtil.show(InviteHost.getToastContext(host), "招呼发送成功");
        // A null flag would throw on unboxing here, so callers must pass true or false.
        if (dismissOnSuccess) {
            dialog.dismiss();
        }
    }

}

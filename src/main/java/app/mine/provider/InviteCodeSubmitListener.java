/*
 * Handles the confirm button of the invite-code dialog. It reads the typed code and rejects an
 * empty one with a toast. Otherwise it posts the code to FILL_INVITE_CODE, bound to the provider's
 * context. A successful answer shows a toast and dismisses the dialog; an error shows a toast and
 * leaves the dialog open so the code can be edited and sent again.
 */
package app.mine.provider;

import android.text.TextUtils;

import app.core.common.http.api.ResponseType;
import app.core.feature.dialog.DialogListener;
import app.core.main.api.ApiUrls;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import app.quarirex.CommonUtils;
import app.redpacket.dialog.CommonDialog;
import app.ui.binding.InputInviteCodeBinding;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;

/** Submits the typed invite code (in capitals, as shown); the dialog closes once it is taken. */
public class InviteCodeSubmitListener extends DialogListener {
    private final MineTabProvider provider;
    private final CommonDialog dialog;
    private final InputInviteCodeBinding binding;

    public InviteCodeSubmitListener(MineTabProvider provider, CommonDialog dialog, InputInviteCodeBinding binding) {
        this.provider = provider;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onConfirm() {
        // Trimming and uppercasing make the sent code match what InviteCodeTransformation
        // displays, so " abc1 " is sent as "ABC1". Whitespace-only input becomes empty and is
        // rejected below.
        String code = binding.etInviteCode.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showToast(provider.mContext, "请输入邀请码");
            return;
        }
        RequestParams.Builder body = new RequestParams.Builder().put("invite_code", code);
        RequestManager.subscribe(provider.mContext, ApiClient.getInstance().post(ApiUrls.FILL_INVITE_CODE,
                body.build(provider.mContext), null, new ResponseType<>(String.class)), new ResultObserver<String>() {
            @Override
            public void onNext(String s) {
                CommonUtils.showToast(provider.mContext, "邀请码填写成功");
                dialog.dismiss();
            }

            @Override
            public void onError(ApiException e) {
                // The server's message is shown when it has one; a null message falls back to the
                // fixed failure text.
                CommonUtils.showToast(provider.mContext, e.getMessage() == null ? "邀请码填写失败" : e.getMessage());
            }
        });
    }
}

package app.chat.farm;

import app.chat.common.toast.ToastUtil;
import cn.lannenia.maybe.message.singlechat.SingleChatExActivity;
import core.net.exception.ApiException;
import lib.base.net.callback.ApiCallback;

/** The answer to the chat card's pick-up: its icon, disabled while the request ran, works again. */
public class PickupCallback extends ApiCallback<Object> {
    private final SingleChatExActivity activity;

    public PickupCallback(SingleChatExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        SingleChatExActivity.getCardBinding(activity).pickupIcon.setEnabled(true);
    }

    @Override
    public void onError(ApiException e) {
        SingleChatExActivity.getCardBinding(activity).pickupIcon.setEnabled(true);
        ToastUtil.show(activity, e.getMessage());
    }
}

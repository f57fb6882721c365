package app.chat.farm;

import android.view.View;

import app.chat.common.toast.ToastUtil;
import app.core.common.JsonObjectBuilder;
import app.core.common.track.EventTracker;
import cn.lannenia.maybe.bean.func.ChatInfo;
import cn.lannenia.maybe.message.singlechat.SingleChatExActivity;
import core.net.exception.ApiException;
import lib.base.net.callback.ApiCallback;

/**
 * The answer to the chat card's one-key gift: the tapped view works again; once sent, the card
 * offers the next gift of the list. Code 6600 is too few coins.
 */
public class OneKeyGiftCallback extends ApiCallback<Object> {
    private final SingleChatExActivity activity;
    private final View view;
    private final JsonObjectBuilder args;
    private final ChatInfo info;

    public OneKeyGiftCallback(SingleChatExActivity activity, View view, JsonObjectBuilder args, ChatInfo info) {
        this.activity = activity;
        this.view = view;
        this.args = args;
        this.info = info;
    }

    @Override
    public void onNext(Object result) {
        view.setEnabled(true);
        EventTracker.trackClickWithArgs(activity, -1176L, 5, args.build().toString());
        SingleChatExActivity.nextGiftIndex(activity);
        SingleChatExActivity.showOneKeyGiftOf(activity, info);
    }

    @Override
    public void onError(ApiException e) {
        view.setEnabled(true);
        if (e.getCode() == 6600) {
            SingleChatExActivity.showInsufficientCoin(activity);
        } else {
            ToastUtil.show(activity, e.getMessage());
        }
    }
}

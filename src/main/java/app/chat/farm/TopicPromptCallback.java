package app.chat.farm;

import app.chat.common.toast.ToastUtil;
import cn.lannenia.maybe.message.singlechat.SingleChatExActivity;
import core.net.exception.ApiException;
import lib.base.net.callback.ApiCallback;

/** The answer to a topic sent from the single chat's topic list. */
public class TopicPromptCallback extends ApiCallback<Object> {
    private final SingleChatExActivity activity;

    public TopicPromptCallback(SingleChatExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        ToastUtil.show(activity, e.getMessage());
    }
}

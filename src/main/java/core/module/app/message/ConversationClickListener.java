package core.module.app.message;

import core.module.app.event.RedPackageRefreshEvent;
import core.module.common.http.callback.HttpCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * The result of opening the chat red package: once opened, the lists refresh.
 */
public class ConversationClickListener extends HttpCallback<String> {
    public final Object source;

    public ConversationClickListener(Object source) {
        this.source = source;
    }

    @Override
    public void onSuccess(String data) {
        EventBus.getDefault().post(new RedPackageRefreshEvent());
    }
}

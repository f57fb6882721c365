package widget.chat.input.controller;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import app.core.base.ui.BaseListFragment;
import app.core.chat.SessionHelper;
import app.core.chat.model.MessageItem;
import app.core.chat.session.loader.MessageLoader;
import app.core.chat.ui.view.ChatView;
import widget.chat.input.controller.listener.callback.ChatLoadListener;
import widget.chat.input.controller.model.item.LoadItem;

/**
 * Pages a chat's messages into its ChatView: the view's list asks for the next page, the view has
 * its MessageLoader load it, and the page goes back to the view.
 */
public class MessageController implements MessageLoader.Callback {
    public static final int PAGE_SIZE = 20;

    /** The list changed: empty tells that the chat has no messages; count: the messages added. */
    public interface OnDataChanged {
        void onChanged(boolean empty, int count);
    }

    private final ChatView view;
    private final OnDataChanged onDataChanged;
    private final ChatLoadListener listener;
    private boolean hasMore = true;
    private boolean loading;

    MessageController(ChatView view, OnDataChanged onDataChanged, ChatLoadListener listener) {
        this.view = view;
        this.onDataChanged = onDataChanged;
        this.listener = listener;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /** Asks the view to load the next page. */
    public void load(boolean first) {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        if (listener != null) {
            listener.onStart();
        }
        view.onLoadServerMessages(first, PAGE_SIZE, false);
    }

    @Override
    public void onLoaded(String action, boolean first, List<IMMessage> messages) {
        loading = false;
        hasMore = messages.size() >= PAGE_SIZE;
        List<MessageItem> items = new ArrayList<>();
        for (IMMessage message : messages) {
            items.add(new MessageItem(message));
        }
        if (listener != null) {
            listener.onProgress(new LoadItem(action, first), true, 0, items.size(), items.size(), items.size());
            if (first && items.isEmpty()) {
                listener.onEmpty();
            }
        }
        view.onMessagesLoaded(items, first);
        if (onDataChanged != null) {
            onDataChanged.onChanged(first && items.isEmpty(), items.size());
        }
    }

    @Override
    public void onFailed(String action, boolean first) {
        loading = false;
        hasMore = true;
        if (listener != null) {
            listener.onError(new LoadItem(action, first));
        }
    }

    public static class Builder {
        private final ChatView view;
        private OnDataChanged onDataChanged;
        private ChatLoadListener listener;

        public Builder(ChatView view) {
            this.view = view;
        }

        public Builder setOnDataChanged(OnDataChanged onDataChanged) {
            this.onDataChanged = onDataChanged;
            return this;
        }

        public Builder setListener(ChatLoadListener listener) {
            this.listener = listener;
            return this;
        }

        /** The view gets its loader, for the chat of its arguments; its list's loads go to the controller. */
        public MessageController build() {
            MessageController controller = new MessageController(view, onDataChanged, listener);
            String account = view instanceof Fragment ? SessionHelper.accountOf(((Fragment) view).getArguments()) : "";
            view.setMessageLoader(new MessageLoader(account, PAGE_SIZE, controller));
            if (view instanceof BaseListFragment) {
                ((BaseListFragment<?, ?>) view).setDataLoader(controller::load);
            }
            return controller;
        }
    }
}

package widget.chat.input.controller.listener.callback;

import widget.chat.input.controller.model.item.LoadItem;

/** The progress of loading a chat's messages. */
public interface ChatLoadListener {

    void onStart();

    void onProgress(LoadItem item, boolean state, int type, int value, int totalValue, int totalServer);

    void onError(LoadItem item);

    /** The chat has no messages yet. */
    void onEmpty();
}

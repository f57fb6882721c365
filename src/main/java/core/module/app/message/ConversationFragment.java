package core.module.app.message;

import app.chat.home.ChatListFragment;

/** 消息 page of the message tab: the session list. */
public class ConversationFragment extends ChatListFragment {
    public void refresh() {
        startRefresh();
    }
}

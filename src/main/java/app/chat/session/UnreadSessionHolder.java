package app.chat.session;

import java.util.ArrayList;
import java.util.List;

import app.chat.im.session.ChatItem;

/** The sessions with unread messages, as the message tab last listed them. */
public class UnreadSessionHolder {
    private static final UnreadSessionHolder INSTANCE = new UnreadSessionHolder();

    public List<ChatItem> unreadList = new ArrayList<>();

    public static UnreadSessionHolder getInstance() {
        return INSTANCE;
    }
}

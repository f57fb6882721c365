package im.session;

import app.chat.im.session.ChatItem;

import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.Observer;

/**
 * A screen that lists IM sessions: told of session changes, and (Observer) of user profiles that
 * arrive later.
 */
public interface ChatListView extends Observer {
    void onRecentContactChange(List<RecentContact> contacts);

    void onRecentContactDeleted(RecentContact contact);

    void onReceiveMessage(ChatItem item);

    void onReceiveReceipt(List<MessageReceipt> receipts);

    void closeUI();

    /** The session the screen shows, null for a list of sessions. */
    String getChatID();
}

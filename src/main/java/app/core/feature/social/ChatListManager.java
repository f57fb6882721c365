package app.core.feature.social;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.chat.im.session.UserChatItem;
import app.core.im.helper.NimUserHelper;

/**
 * The one-to-one chats of the recent contacts, as the exit dialog asks for them.
 */
public class ChatListManager {
    private static final ChatListManager INSTANCE = new ChatListManager();
    private UserChatItem unreadChat;

    public static ChatListManager getInstance() {
        return INSTANCE;
    }

    /** The latest one-to-one chat with unread messages, or null. */
    public UserChatItem getUnreadChat() {
        if (unreadChat != null && unreadChat.getUnreadCount() > 0) return unreadChat;
        for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            if (recent.getSessionType() == SessionTypeEnum.P2P && recent.getUnreadCount() > 0) {
                return unreadChat = new UserChatItem(recent, NimUserHelper.getUserInfo(recent.getContactId()), null);
            }
        }
        return null;
    }

    /** Forgets the chat it found (on logout or session clearing). */
    public void clear() {
        unreadChat = null;
    }
}

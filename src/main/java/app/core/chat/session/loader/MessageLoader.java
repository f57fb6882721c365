/*
 * request walks the chat history backward. The first call anchors at an empty message just after
 * now, and each later call anchors at the oldest message of the previous page, which is kept in
 * oldest. The IM query blocks the calling thread, and its page goes straight to Callback. Any
 * other action or an empty account gets onFailed instead.
 */
package app.core.chat.session.loader;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Loads a chat's history from the IM, page by page from the latest back. "load_message_server"
 * asks for the page before the oldest one loaded.
 */
public class MessageLoader {
    public static final String LOAD_MESSAGE_SERVER = "load_message_server";

    /** Hears the pages. */
    public interface Callback {
        void onLoaded(String action, boolean first, List<IMMessage> messages);

        void onFailed(String action, boolean first);
    }

    private final String account;
    private final int pageSize;
    private final Callback callback;
    /**
     * Null until a non-empty page arrives; it decides whether a request counts as the first.
     */
    private IMMessage oldest;

    public MessageLoader(String account, int pageSize, Callback callback) {
        this.account = account;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    public String getAccount() {
        return account;
    }

    public void request(String action) {
        // Stays true while pages come back empty, because oldest is not set by them.
        boolean first = oldest == null;
        if (!LOAD_MESSAGE_SERVER.equals(action) || account == null || account.isEmpty()) {
            callback.onFailed(action, first);
            return;
        }
        // The anchor time is now + 1 ms, so a message sent in the current millisecond is still
        // older than the anchor and gets returned.
        IMMessage anchor = first ? MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, System.currentTimeMillis() + 1)
                : oldest;
        // Up to pageSize messages older than the anchor; the final true asks for ascending time
        // order.
        List<IMMessage> page = NIMClient.getService(MsgService.class)
                .queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, pageSize, true);
        if (!page.isEmpty()) {
            // In ascending order element 0 is the oldest, and it anchors the next page.
            oldest = page.get(0);
        }
        callback.onLoaded(action, first, page);
    }
}

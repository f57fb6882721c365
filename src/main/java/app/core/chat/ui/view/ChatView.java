package app.core.chat.ui.view;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import app.core.chat.model.MessageItem;
import app.core.chat.model.ReceivedMessage;
import app.core.chat.session.loader.MessageLoader;
import cn.lannenia.im.bean.keep.SingleChatInfo;

/** A chat's message list: the chat screen hands it the chat's info, loaded pages and incoming messages. */
public interface ChatView {

    void onChatInfo(SingleChatInfo chatInfo);

    /** A message of the chat changed (e.g. its sending status). */
    void onIMMessage(IMMessage message);

    void onMessageReceived(ReceivedMessage message);

    void onItemClick(View view, int position);

    /** A page of older messages, oldest first; firstBatch: the chat's first page. */
    void onMessagesLoaded(List<MessageItem> messageItems, boolean firstBatch);

    /** The time of the latest message shown, 0 while there is none. */
    long getLastMessageTime();

    void setMessageLoader(MessageLoader messageLoader);

    /** The next count messages are to be loaded; the view asks its MessageLoader for them. */
    void onLoadServerMessages(boolean isFirst, int count, boolean isOnlyNim2);
}

package app.core.chat.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.core.im.model.ImMessage2;

/** A row of a message list; its item type picks the provider that shows it. */
public class MessageItem extends ImMessage2 {

    public MessageItem() {
    }

    public MessageItem(IMMessage message) {
        super(message);
    }

    public long getMessageTime() {
        return getTime();
    }
}

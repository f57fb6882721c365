package app.core.chat.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message that has just come in. */
public class ReceivedMessage extends MessageItem {

    public ReceivedMessage(IMMessage message) {
        super(message);
    }
}

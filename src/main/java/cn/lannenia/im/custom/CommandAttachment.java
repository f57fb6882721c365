/*
 * Custom IM message attachment that wraps an IAttachmentBean. Its description comes from the bean.
 * toJson writes the bean's type and msg_type codes with the bean's own JSON nested as an object,
 * not as a string.
 */
package cn.lannenia.im.custom;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The attachment of an IM custom message: its data bean, sent as {"type", "msg_type", "data"}.
 */
public class CommandAttachment implements MsgAttachment {

    private final IAttachmentBean data;

    public CommandAttachment(IAttachmentBean data) {
        this.data = data;
    }

    public IAttachmentBean getData() {
        return data;
    }

    public String getDesc(boolean isFull) {
        return data.getDesc(isFull);
    }

    @Override
    public String toJson(boolean send) {
        JsonObject json = new JsonObject();
        json.addProperty("type", data.getType());
        json.addProperty("msg_type", data.getMsgType());
        // data.toJson() must produce valid JSON, since it is parsed back into a tree before
        // nesting.
        json.add("data", JsonParser.parseString(data.toJson()));
        return json.toString();
    }
}

// Stand-in for the IM SDK's call record attachment (com.netease.nimlib.sdk.msg.attachment.NetCallAttachment):
// type 1 is a voice call, 2 a video call.
package com.netease.nimlib.sdk.msg.attachment;

public class NetCallAttachment implements MsgAttachment {
    private final int type;

    public NetCallAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + type + "}";
    }
}

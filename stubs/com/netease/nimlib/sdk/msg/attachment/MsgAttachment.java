// Stand-in for the IM SDK's message attachment (com.netease.nimlib.sdk.msg.attachment.MsgAttachment):
// a custom attachment gives its content as the JSON that the message carries.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}

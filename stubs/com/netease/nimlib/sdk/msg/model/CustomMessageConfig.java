// Stand-in for the IM SDK's per-message options (com.netease.nimlib.sdk.msg.model.CustomMessageConfig):
// a message with enableUnreadCount false does not count as unread.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enableUnreadCount = true;
    public boolean enablePush = true;
}

package app.core.im.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * An incoming message with its sender's profile, as the message popup shows it.
 */
public class CustomMessageHolder {
    public final IMMessage message;
    public final NimUserInfo userInfo;

    public CustomMessageHolder(IMMessage message, NimUserInfo userInfo) {
        this.message = message;
        this.userInfo = userInfo;
    }
}

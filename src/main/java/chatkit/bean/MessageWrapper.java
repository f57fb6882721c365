package chatkit.bean;

import app.core.im.model.ImMessage2;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** An IM message as a chat's message list holds it. */
public class MessageWrapper extends ImMessage2 {

    public MessageWrapper(IMMessage imMessage) {
        super(imMessage);
    }

    @Override
    public Object clientId() {
        return getUuid();
    }

    @Override
    public long serverId() {
        return getImMessage().getServerId();
    }
}

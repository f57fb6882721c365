package im.message;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A group chat message that came in over IM. */
public class ImMessage extends chatkit.bean.ImMessage {

    public ImMessage(IMMessage imMessage) {
        super(imMessage);
    }
}

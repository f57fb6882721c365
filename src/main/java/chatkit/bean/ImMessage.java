package chatkit.bean;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message of a group chat's list. */
public class ImMessage extends MessageWrapper {

    public ImMessage(IMMessage imMessage) {
        super(imMessage);
    }
}

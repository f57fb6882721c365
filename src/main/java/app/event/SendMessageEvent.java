/*
 * Carries one IMMessage from the IM library as its only payload.
 */
package app.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class SendMessageEvent {
    public IMMessage message;

    public SendMessageEvent(IMMessage message) {
        this.message = message;
    }
}

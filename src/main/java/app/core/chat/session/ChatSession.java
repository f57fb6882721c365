package app.core.chat.session;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** An open chat: the other side's IM account and the session type. */
public class ChatSession {
    public final String account;
    public final SessionTypeEnum type;

    public ChatSession(String account, SessionTypeEnum type) {
        this.account = account;
        this.type = type;
    }
}

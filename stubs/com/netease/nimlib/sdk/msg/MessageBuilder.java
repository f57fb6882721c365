// Stand-in for the IM SDK's message factory (com.netease.nimlib.sdk.msg.MessageBuilder).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;

import java.io.File;

public class MessageBuilder {
    /** A message that is only an anchor for history queries: it is dated {@code time}. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        return NimServer.dated(new IMMessage(sessionId, type, MsgTypeEnum.undef, "", null), time);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return new IMMessage(sessionId, type, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment, CustomMessageConfig config) {
        IMMessage message = new IMMessage(sessionId, type, MsgTypeEnum.custom, content, attachment);
        message.setConfig(config);
        return message;
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        return new IMMessage(sessionId, type, MsgTypeEnum.audio, "", new AudioAttachment(file, duration));
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file) {
        return new IMMessage(sessionId, type, MsgTypeEnum.image, "", new ImageAttachment(file));
    }
}

package chatkit.panel;

import android.app.NotificationManager;
import android.content.Context;

import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.maybe.MainApplication;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.Map;

/** Builds the IM messages that chats send, and keeps local ones. */
public class MessageHelper {

    public static IMMessage createTextMessage(String account, String text, SessionTypeEnum type) {
        return MessageBuilder.createTextMessage(account, type, text);
    }

    /** A text message whose remote extension carries the mentioned members. */
    public static IMMessage createTextAtMessage(String account, String text, Map<String, Object> extension, SessionTypeEnum type) {
        IMMessage message = createTextMessage(account, text, type);
        message.setRemoteExtension(extension);
        return message;
    }

    public static IMMessage createAudioMessage(String account, File file, long duration, SessionTypeEnum type) {
        return MessageBuilder.createAudioMessage(account, type, file, duration);
    }

    public static IMMessage createImageMessage(String account, File file, SessionTypeEnum type) {
        return MessageBuilder.createImageMessage(account, type, file);
    }

    /**
     * A custom message carrying the bean as its CommandAttachment; content is its digest. flags: 1
     * counts it as unread for the receiver, 2 pushes it.
     */
    public static IMMessage createCustomMessage(String account, String content, IAttachmentBean bean, SessionTypeEnum type, int flags) {
        return MessageBuilder.createCustomMessage(account, type, content, new CommandAttachment(bean), config(flags));
    }

    public static IMMessage createCustomMessageWithExt(String account, String content, IAttachmentBean bean, Map<String, Object> extension, SessionTypeEnum type, int flags) {
        IMMessage message = createCustomMessage(account, content, bean, type, flags);
        message.setRemoteExtension(extension);
        return message;
    }

    public static CustomMessageConfig config(int flags) {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = (flags & 1) != 0;
        config.enablePush = (flags & 2) != 0;
        return config;
    }

    public static void saveMessageToLocal(IMMessage message, boolean notify, long time) {
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, notify, time);
    }

    /**
     * Sends a message (resend: checkExists); avatar, cover, groupName and senderTag are what a push
     * of it shows, which the IM stand-in does not send.
     */
    public static void send(IMMessage message, String avatar, String cover, String groupName, String senderTag, boolean checkExists) {
        NIMClient.getService(MsgService.class).sendMessage(message, checkExists);
    }

    /** Marks a failed message as sending again, before it is resent. */
    public static void resetSendStatus(IMMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.sending);
    }

    /** Removes the app's message notifications, e.g. when a chat is opened. */
    public static void clearNotification() {
        NotificationManager manager = (NotificationManager) MainApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}

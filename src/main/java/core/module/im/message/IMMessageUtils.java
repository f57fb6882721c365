/*
 * Builds NIM audio messages, looks up cached IM user profiles, and sends messages after adding the
 * sender's profile under the info key of the remote extension.
 */
package core.module.im.message;

import app.im.user.UserInfoCache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds and sends IM messages that carry the sender's profile in their remote extension.
 */
public class IMMessageUtils {

    public static IMMessage createAudioMessage(String account, File file, long duration, Map<String, Object> extension, SessionTypeEnum type) {
        IMMessage message = MessageBuilder.createAudioMessage(account, type, file, duration);
        // The extension is copied, so later changes to the caller's map do not reach the message;
        // a null map throws here.
        message.setRemoteExtension(new HashMap<>(extension));
        return message;
    }

    public static NimUserInfo getUserInfo(String account) {
        return UserInfoCache.getUserInfo(account);
    }

    /** Adds the sender's name, avatar and sex under "info" and sends the message. */
    public static void sendMessage(IMMessage message, String name, String avatar, boolean female, boolean resend) {
        // An existing remote extension is kept and extended; only the info key is replaced.
        Map<String, Object> extension = message.getRemoteExtension() != null ? message.getRemoteExtension() : new HashMap<>();
        Map<String, Object> info = new HashMap<>();
        info.put("nick_name", name);
        info.put("avatar", avatar);
        // sex is 0 for a female sender and 1 otherwise.
        info.put("sex", female ? 0 : 1);
        extension.put("info", info);
        message.setRemoteExtension(extension);
        // resend is passed through to the NIM send call unchanged.
        NIMClient.getService(MsgService.class).sendMessage(message, resend);
    }
}

package lib.im.message;

import app.im.user.UserInfoCache;
import chatkit.panel.MessageHelper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.Map;

/** MessageHelper's builders, with the single chat's extras. */
public class MessageUtils extends MessageHelper {

    public static IMMessage createImageMessageWithExt(String account, File file, Map<String, Object> extension, SessionTypeEnum type) {
        IMMessage message = createImageMessage(account, file, type);
        message.setRemoteExtension(extension);
        return message;
    }

    public static NimUserInfo getUserInfo(String account) {
        return UserInfoCache.getUserInfo(account);
    }

    public static void saveMessage(IMMessage message, boolean notify) {
        saveMessageToLocal(message, notify, message.getTime());
    }

    public static void saveMessageAt(IMMessage message, boolean notify, long time) {
        saveMessageToLocal(message, notify, time);
    }

    /** A message that went out: it counts as unread and is pushed. */
    public static CustomMessageConfig successConfig() {
        return config(3);
    }

    /** A message kept only on this device (e.g. failed): neither counted nor pushed. */
    public static CustomMessageConfig failConfig() {
        return config(0);
    }

    public static void deleteMessage(String uuid, boolean notify) {
        NIMClient.getService(MsgService.class).deleteChattingHistory(uuid, notify);
    }
}

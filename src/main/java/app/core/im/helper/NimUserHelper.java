package app.core.im.helper;

import app.im.user.UserInfoCache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** IM user profiles and the unread total of all sessions. */
public class NimUserHelper {

    public static NimUserInfo getUserInfo(String account) {
        return UserInfoCache.getUserInfo(account);
    }

    public static int getUnreadCount() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }
}

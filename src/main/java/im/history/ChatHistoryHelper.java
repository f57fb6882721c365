package im.history;

import app.im.user.UserInfoCache;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.Observer;

/**
 * The IM profile of a session's peer. One not held yet is fetched, and handed to the observer
 * when it arrives.
 */
public class ChatHistoryHelper {

    public static NimUserInfo getChatInfo(String account, Observer observer) {
        NimUserInfo info = UserInfoCache.getUserInfo(account);
        if (info == null) {
            UserInfoCache.deleteObserver(observer);
            UserInfoCache.addObserver(observer);
            UserInfoCache.prefetch(Collections.singletonList(account));
        }
        return info;
    }
}

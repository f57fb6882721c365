/*
 * Gives the game chat list a single session loader of its own, separate from
 * RecentContactManager's shared instance. Its sessions are exposed as mContactMap, and its load
 * method accepts a ResultCallback.
 */
package app.chat.home;

import app.chat.im.session.ChatItem;
import app.common.DataCallback;
import app.core.common.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * The session loader of the game chat list: a RecentContactManager of its own, its sessions in
 * mContactMap by account.
 */
public class RecentContactUtil extends RecentContactManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static RecentContactUtil util;

    /**
     * Holds the inherited sessionMap object as it was at construction, so sessions the manager
     * stores there show up here.
     */
    public final Map<String, ChatItem> mContactMap = sessionMap;

    public static RecentContactUtil getInstance() {
        if (util == null) {
            util = new RecentContactUtil();
        }
        return util;
    }

    public void loadRecentContacts(boolean justUnread, boolean isNeedUnreply, ResultCallback<List<Object>> callback) {
        // Adapts the callbacks: success passes the list on unchanged, and an error becomes onFail,
        // with no detail.
        loadRecentContacts(justUnread, isNeedUnreply, new DataCallback<List<Object>>() {
            @Override
            public void onSuccess(List<Object> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError() {
                callback.onFail();
            }
        });
    }
}

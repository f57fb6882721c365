/*
 * Keeps a static list of ChatListViews and two NIM observers that pass recent-contact changes and
 * deletions on to them; registration turns the NIM observers on while the list is non-empty. The
 * other methods wrap NIM calls for the unread total, deleting a session and history queries.
 */
package im.session;

import app.chat.event.UnreadCountEvent;
import app.im.message.MessageHistory;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * IM session helpers, and the registry of the ChatListViews that get the IM session changes.
 */
public class ChatMessageHelper {

    private static final List<ChatListView> views = new ArrayList<>();
    private static final Observer<List<RecentContact>> recentObserver = contacts -> {
        // Iterates a copy, so a view can register or unregister from inside its callback.
        for (ChatListView view : new ArrayList<>(views)) view.onRecentContactChange(contacts);
    };
    private static final Observer<RecentContact> deletedObserver = contact -> {
        for (ChatListView view : new ArrayList<>(views)) view.onRecentContactDeleted(contact);
    };

    public static void register(ChatListView view, boolean register) {
        // Removing first keeps one entry per view even if it registers twice.
        views.remove(view);
        if (register) views.add(view);
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        // Sent again on every call: registering A gives [A] and true; unregistering A gives [] and
        // false.
        observe.observeRecentContact(recentObserver, !views.isEmpty());
        observe.observeRecentContactDeleted(deletedObserver, !views.isEmpty());
    }

    /** Posts the IM unread total. */
    public static void refreshUnreadCount() {
        // The total comes from NIM's MsgService at the moment of posting.
        EventBus.getDefault().post(new UnreadCountEvent(NIMClient.getService(MsgService.class).getTotalUnreadCount()));
    }

    public static void deleteRecentContact(String account, SessionTypeEnum type) {
        NIMClient.getService(MsgService.class).deleteRecentContact2(account, type);
    }

    public static List<IMMessage> queryHistory(String account, IMMessage anchor, int limit) {
        return MessageHistory.queryHistory(account, anchor, limit);
    }
}

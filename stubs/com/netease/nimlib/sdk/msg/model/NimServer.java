// Stand-in for the IM server behind the IM SDK: keeps the logged-in account, each session's messages,
// the recent contacts, users, friends and teams in memory and calls the registered observers.
// deliver() hands the app an incoming message as the server would; putUser/putFriend/putTeam give it data.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NimServer {
    private static String account;
    private static String chatting;
    private static long lastServerId;
    private static final Map<String, List<IMMessage>> messages = new HashMap<>();
    private static final Map<String, RecentContact> recents = new LinkedHashMap<>();
    private static final Map<String, NimUserInfo> users = new HashMap<>();
    private static final Map<String, Friend> friends = new LinkedHashMap<>();
    private static final Map<String, Team> teams = new HashMap<>();
    private static final Map<String, List<Observer>> observers = new HashMap<>();
    /** Time order; messages of the same millisecond in the order they were stored. */
    private static final Comparator<IMMessage> BY_TIME = Comparator.<IMMessage>comparingLong(m -> m.time).thenComparingLong(m -> m.serverId);

    /** Incoming message from {@code from}, in the message's session (for P2P the session is the peer). */
    public static void deliver(IMMessage message, String from) {
        message.fromAccount = from;
        message.direct = MsgDirectionEnum.In;
        message.status = MsgStatusEnum.success;
        message.time = System.currentTimeMillis();
        RecentContact contact = store(message);
        notify("receive", new ArrayList<>(Collections.singletonList(message)));
        notify("recent", new ArrayList<>(Collections.singletonList(contact)));
    }

    public static synchronized void putUser(NimUserInfo user) {
        users.put(user.getAccount(), user);
    }

    public static void putFriend(Friend friend) {
        synchronized (NimServer.class) {
            friends.put(friend.getAccount(), friend);
        }
        notify("friend", new FriendChangedNotify(Collections.singletonList(friend)));
    }

    public static synchronized void putTeam(Team team) {
        teams.put(team.getId(), team);
    }

    /** Forgets everything, as after a fresh install. */
    public static synchronized void reset() {
        account = chatting = null;
        messages.clear();
        recents.clear();
        users.clear();
        friends.clear();
        teams.clear();
        observers.clear();
    }

    public static synchronized String account() {
        return account;
    }

    public static StatusCode getStatus() {
        return account() == null ? StatusCode.UNLOGIN : StatusCode.LOGINED;
    }

    public static void login(String newAccount) {
        synchronized (NimServer.class) {
            account = newAccount;
        }
        notify("status", getStatus());
    }

    public static synchronized void observe(String event, Observer<?> observer, boolean register) {
        List<Observer> list = observers.computeIfAbsent(event, k -> new ArrayList<>());
        list.remove(observer);
        if (register) list.add(observer);
    }

    @SuppressWarnings("unchecked")
    private static void notify(String event, Object data) {
        List<Observer> list;
        synchronized (NimServer.class) {
            list = new ArrayList<>(observers.getOrDefault(event, Collections.emptyList()));
        }
        // Observers run on the caller's thread, outside the lock and over a copy, so one may
        // register or unregister during the event.
        for (Observer observer : list) observer.onEvent(data);
    }

    /** Sends an outgoing message: it is stored and succeeds at once. */
    public static void send(IMMessage message) {
        message.status = MsgStatusEnum.success;
        RecentContact contact = store(message);
        notify("msgStatus", message);
        notify("recent", new ArrayList<>(Collections.singletonList(contact)));
    }

    public static IMMessage dated(IMMessage message, long time) {
        message.time = time;
        return message;
    }

    public static void save(IMMessage message, boolean notify, long time) {
        RecentContact contact = store(dated(message, time));
        if (notify) notify("recent", new ArrayList<>(Collections.singletonList(contact)));
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private static synchronized RecentContact store(IMMessage m) {
        // Ids count up from 1 in storing order; BY_TIME uses them to order messages of the same
        // millisecond.
        if (m.serverId == 0) m.serverId = ++lastServerId;
        String key = key(m.sessionId, m.sessionType);
        List<IMMessage> list = messages.computeIfAbsent(key, k -> new ArrayList<>());
        list.remove(m);
        list.add(m);
        RecentContact r = recents.remove(key);
        if (r == null) r = new RecentContact(m.sessionId, m.sessionType);
        r.fromAccount = m.fromAccount;
        r.content = m.getContent();
        r.attachment = m.getAttachment();
        r.msgType = m.msgType;
        r.msgStatus = m.status;
        r.recentMessageId = m.uuid;
        r.time = Math.max(r.time, m.time);
        boolean counts = m.getConfig() == null || m.getConfig().enableUnreadCount;
        // Only incoming messages that count raise unread, and not while their session id is the
        // one being chatted.
        if (m.direct == MsgDirectionEnum.In && counts && !m.sessionId.equals(chatting)) r.unreadCount++;
        recents.put(key, r);
        return r.copy();
    }

    /** The recent contacts, latest first; limit 0 or less means all. */
    public static synchronized List<RecentContact> recentContacts(int limit) {
        List<RecentContact> list = new ArrayList<>();
        // Adding at the front reverses storing order and the sort is stable, so of two equal times
        // the later-stored contact comes first.
        for (RecentContact r : recents.values()) list.add(0, r.copy());
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return limit > 0 && list.size() > limit ? new ArrayList<>(list.subList(0, limit)) : list;
    }

    /** Up to limit messages of the anchor's session before (QUERY_OLD) or after it, nearest first unless asc. */
    public static synchronized List<IMMessage> history(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        List<IMMessage> all = messages.getOrDefault(key(anchor.sessionId, anchor.sessionType), Collections.emptyList());
        for (IMMessage m : all) {
            // A message at exactly the anchor's time is found in either direction; only the anchor
            // object itself is left out.
            if (m != anchor && (direction == QueryDirectionEnum.QUERY_OLD ? m.time <= anchor.time : m.time >= anchor.time)) found.add(m);
        }
        found.sort(BY_TIME);
        // Example: times 1 to 5, anchor 6, QUERY_OLD, limit 2: sorted 1..5, reversed 5,4,3,2,1,
        // cut to 5,4, and with asc 4,5.
        if (direction == QueryDirectionEnum.QUERY_OLD) Collections.reverse(found);
        if (found.size() > limit) found = new ArrayList<>(found.subList(0, limit));
        if (asc) found.sort(BY_TIME);
        return found;
    }

    public static void setChatting(String sessionId, SessionTypeEnum type) {
        synchronized (NimServer.class) {
            chatting = sessionId;
        }
        if (sessionId != null && type != SessionTypeEnum.None) clearUnread(sessionId, type);
    }

    public static void clearUnread(String sessionId, SessionTypeEnum type) {
        RecentContact r;
        synchronized (NimServer.class) {
            r = recents.get(key(sessionId, type));
            // Nothing is sent to observers when there is no contact or nothing unread.
            if (r == null || r.unreadCount == 0) return;
            r.unreadCount = 0;
            r = r.copy();
        }
        notify("recent", new ArrayList<>(Collections.singletonList(r)));
    }

    public static synchronized int totalUnread() {
        int total = 0;
        for (RecentContact r : recents.values()) total += r.unreadCount;
        return total;
    }

    public static void deleteRecent(String sessionId, SessionTypeEnum type) {
        RecentContact r;
        synchronized (NimServer.class) {
            r = recents.remove(key(sessionId, type));
        }
        if (r != null) notify("recentDeleted", r);
    }

    public static synchronized void clearHistory(String sessionId, SessionTypeEnum type) {
        messages.remove(key(sessionId, type));
    }

    public static synchronized NimUserInfo user(String account) {
        return users.get(account);
    }

    public static synchronized List<Friend> friends() {
        return new ArrayList<>(friends.values());
    }

    public static synchronized Friend friend(String account) {
        return friends.get(account);
    }

    public static synchronized Team team(String id) {
        return teams.get(id);
    }

    /** Removes the stored message of that uuid, in whichever session it is. */
    public static synchronized void delete(String uuid) {
        for (List<IMMessage> list : messages.values()) list.removeIf(m -> m.uuid.equals(uuid));
    }
}

// Stand-in for the IM SDK's message service (com.netease.nimlib.sdk.msg.MsgService), working on the
// in-memory NimServer.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;

    /**
     * Nothing goes over a network here: the message is stored and marked success before the call
     * returns, and resend is ignored, whereas the SDK sends asynchronously and reports the outcome
     * later through the status observer.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        NimServer.send(message);
        return new InvocationFuture<>(null);
    }

    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return saveMessageToLocalEx(message, notify, message.getTime());
    }

    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        NimServer.save(message, notify, time);
        return new InvocationFuture<>(null);
    }

    public void deleteChattingHistory(String uuid, boolean notify) {
        NimServer.delete(uuid);
    }

    public void clearChattingHistory(String account, SessionTypeEnum type) {
        NimServer.clearHistory(account, type);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new InvocationFuture<>(NimServer.recentContacts(0));
    }

    public List<RecentContact> queryRecentContactsBlock() {
        return NimServer.recentContacts(0);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
        return new InvocationFuture<>(NimServer.recentContacts(limit));
    }

    public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return NimServer.history(anchor, direction, limit, asc);
    }

    public void setChattingAccount(String account, SessionTypeEnum type) {
        NimServer.setChatting(account, type);
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        NimServer.clearUnread(account, type);
    }

    public int getTotalUnreadCount() {
        return NimServer.totalUnread();
    }

    public void deleteRecentContact2(String account, SessionTypeEnum type) {
        NimServer.deleteRecent(account, type);
    }
}

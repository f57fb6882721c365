// Stand-in for the IM SDK's friend service (com.netease.nimlib.sdk.friend.FriendService), in memory.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.model.NimServer;

import java.util.List;

public class FriendService {
    public List<Friend> getFriends() {
        return NimServer.friends();
    }

    public Friend getFriendByAccount(String account) {
        return NimServer.friend(account);
    }
}

// Stand-in for the IM SDK's friend observers (com.netease.nimlib.sdk.friend.FriendServiceObserve).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.model.NimServer;

public class FriendServiceObserve {
    public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
        NimServer.observe("friend", observer, register);
    }
}

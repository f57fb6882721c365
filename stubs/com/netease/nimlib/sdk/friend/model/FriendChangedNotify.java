// Stand-in for the IM SDK's friend change event (com.netease.nimlib.sdk.friend.model.FriendChangedNotify).
package com.netease.nimlib.sdk.friend.model;

import java.util.List;

public class FriendChangedNotify {
    private final List<Friend> addedOrUpdated;

    public FriendChangedNotify(List<Friend> addedOrUpdated) {
        this.addedOrUpdated = addedOrUpdated;
    }

    public List<Friend> getAddedOrUpdatedFriends() { return addedOrUpdated; }
}

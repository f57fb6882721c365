// Stand-in for the IM SDK's friend (com.netease.nimlib.sdk.friend.model.Friend): the account, and the
// JSON extension that the app's server keeps on the friendship.
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;

public class Friend implements Serializable {
    private final String account;
    private final String serverExtension;

    public Friend(String account, String serverExtension) {
        this.account = account;
        this.serverExtension = serverExtension;
    }

    public String getAccount() { return account; }

    public String getServerExtension() { return serverExtension; }
}

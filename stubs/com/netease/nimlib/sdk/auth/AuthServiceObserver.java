// Stand-in for the IM SDK's login observers (com.netease.nimlib.sdk.auth.AuthServiceObserver).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.model.NimServer;

public class AuthServiceObserver {
    /**
     * Fires only on login and logout, with UNLOGIN or LOGINED; the SDK also reports states such as
     * connecting, net broken or kicked out.
     */
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimServer.observe("status", observer, register);
    }
}

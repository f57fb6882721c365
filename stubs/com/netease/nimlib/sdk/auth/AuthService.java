// Stand-in for the IM SDK's login service (com.netease.nimlib.sdk.auth.AuthService). There is no IM
// server to check the token: the in-memory server takes the account the app's server handed out.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.NimServer;

public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty()) {
            return new InvocationFuture<>(null, 302);
        }
        NimServer.login(info.getAccount());
        return new InvocationFuture<>(info);
    }

    public void logout() {
        NimServer.login(null);
    }
}

// Stand-in for the IM SDK's user profile service (com.netease.nimlib.sdk.uinfo.UserService), in memory.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserService {
    public NimUserInfo getUserInfo(String account) {
        return NimServer.user(account);
    }

    /** The profiles the server has, of the given accounts. */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = NimServer.user(account);
            if (info != null) list.add(info);
        }
        return new InvocationFuture<>(list);
    }
}

// Stand-in for the IM SDK's entry point (com.netease.nimlib.sdk.NIMClient): hands out its services,
// which keep everything in memory (see msg.model.NimServer).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.NimServer;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        return (T) services.computeIfAbsent(type, k -> {
            try {
                return k.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(k.getName(), e);
            }
        });
    }

    public static StatusCode getStatus() {
        return NimServer.getStatus();
    }
}

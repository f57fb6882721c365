// Stand-in for the live player SDK (com.netease.neliveplayer.sdk.NELivePlayer): init is accepted and
// remembered; no player is made and nothing is shown.
package com.netease.neliveplayer.sdk;

import android.content.Context;

import com.netease.neliveplayer.sdk.model.NESDKConfig;

public class NELivePlayer {
    private static NESDKConfig config;

    public static void init(Context context, NESDKConfig sdkConfig) {
        config = sdkConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}

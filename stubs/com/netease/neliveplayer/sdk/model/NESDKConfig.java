// Stand-in for the live player SDK's set-up options (com.netease.neliveplayer.sdk.model.NESDKConfig):
// the app passes the defaults.
package com.netease.neliveplayer.sdk.model;

public class NESDKConfig {
}

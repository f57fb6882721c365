// Stand-in for the IM SDK's online status (com.netease.nimlib.sdk.StatusCode).
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED
}

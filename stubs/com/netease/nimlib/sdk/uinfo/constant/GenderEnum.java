// Stand-in for the IM SDK's gender (com.netease.nimlib.sdk.uinfo.constant.GenderEnum).
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    UNKNOWN, MALE, FEMALE
}

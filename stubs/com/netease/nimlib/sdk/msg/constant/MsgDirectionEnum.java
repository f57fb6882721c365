// Stand-in for the IM SDK's message direction (com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum):
// Out is 0 and In is 1, as the app's digest code reads it.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out(0), In(1);

    private final int value;

    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

// Stand-in for the IM SDK's team notification setting (com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum).
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All, Manager, Mute
}

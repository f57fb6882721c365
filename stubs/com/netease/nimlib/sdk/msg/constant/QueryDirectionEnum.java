// Stand-in for the IM SDK's history query direction (com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum).
package com.netease.nimlib.sdk.msg.constant;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}

/*
 * Converts dp to pixels through CommonUtils.dp2px.
 */
package app.core.common.util;

import app.quarirex.CommonUtils;

public class DensityUtil {

    public static int dp2px(int dp) {
        return CommonUtils.dp2px(dp);
    }
}

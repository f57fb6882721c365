package app.core.common.util;

import cn.lannenia.maybe.MainApplication;

public class DensityUtil {

    public static int dp2px(int dp) {
        return (int) (dp * MainApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}

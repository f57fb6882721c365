package app.core.common;

import com.example.work.bean.keep.UserInfo;

import app.account.AccountManager;
import cn.lannenia.common.bean.InitInfoBean;

/**
 * The app's switches from the init info that the server hands out at start.
 */
public class AppConfig {
    private static InitInfoBean initInfo;

    public static void setInitInfo(InitInfoBean info) {
        initInfo = info;
    }

    /** The square (group chat) tab shows only when the init info turns it on. */
    public static boolean isSquareTabEnabled() {
        return initInfo != null && initInfo.show_square_tab;
    }

    public static InitInfoBean.ShakeConfig getShakeConfig() {
        return initInfo == null ? null : initInfo.shake_config;
    }

    /** 1 male, 0 female: the signed-in user's. */
    public static int getSex() {
        return AccountManager.getSex();
    }

    /** The user's switches, as the user info carries them. */
    public static UserInfo getUserSettings() {
        return AccountManager.getUserInfo();
    }

    public static boolean isOneKeyPickupOpen() {
        return AccountManager.getUserInfo().one_key_pickup;
    }

    /** The suffix the app puts after names it shows (e.g. a nickname's mark); none is set. */
    public static String getNameSuffix() {
        return "";
    }
}

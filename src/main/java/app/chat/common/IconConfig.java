package app.chat.common;

import app.core.common.SharedPrefs;

/**
 * Icon urls of the list tags, from the server's config kept in the preferences.
 */
public class IconConfig {
    public static String getCloseFriendIcon() {
        return SharedPrefs.getString("icon_close_friend");
    }

    public static String getShakeIcon() {
        return SharedPrefs.getString("icon_shake");
    }

    public static String getPairIcon() {
        return SharedPrefs.getString("icon_pair");
    }
}

package app.account;

import app.core.common.SharedPrefs;

/** Local switches of the account, kept in SharedPrefs. */
public class RelationUtil {

    public static boolean isSystemMsgEnabled() {
        return SharedPrefs.getBoolean("system_msg_enabled", true);
    }

    public static void setSystemMsgEnabled(boolean enabled) {
        SharedPrefs.putBoolean("system_msg_enabled", enabled);
    }

    public static boolean isRecommendEnabled() {
        return SharedPrefs.getBoolean("recommend_enabled", true);
    }

    public static void setRecommendEnabled(boolean enabled) {
        SharedPrefs.putBoolean("recommend_enabled", enabled);
    }

    public static boolean isCallRecommendEnabled() {
        return SharedPrefs.getBoolean("call_recommend_enabled", true);
    }

    public static void setCallRecommendEnabled(boolean enabled) {
        SharedPrefs.putBoolean("call_recommend_enabled", enabled);
    }

    /** A group's notice is shown in its chat once. */
    public static boolean isNoticeShown(long groupId) {
        return SharedPrefs.getBoolean("group_notice_shown_" + groupId, false);
    }

    public static void markNoticeShown(long groupId) {
        SharedPrefs.putBoolean("group_notice_shown_" + groupId, true);
    }

    /** Whether the user has agreed to the privacy terms. */
    public static boolean hasAgreedPrivacy() {
        return SharedPrefs.getBoolean("privacy_agreed", false);
    }

    /** When the latest unread message came in (ms). */
    public static long getLastUnreadTime() {
        return SharedPrefs.getLong("last_unread_time");
    }

    /** The CP space's guide shows until the space was opened once. */
    public static boolean shouldShowCpGuide() {
        return SharedPrefs.getBoolean("show_cp_guide", true);
    }

    public static void setShowCpGuide(boolean show) {
        SharedPrefs.putBoolean("show_cp_guide", show);
    }

    public static boolean isShakeSoundEnabled() {
        return SharedPrefs.getBoolean("shake_sound_enabled", true);
    }

    public static void setShakeSoundEnabled(boolean enabled) {
        SharedPrefs.putBoolean("shake_sound_enabled", enabled);
    }

    /** The tip of a delayed match, shown once (FastMatchActivity stores the flag). */
    public static boolean hasShownDelayMatchTipsDialog() {
        return SharedPrefs.getBoolean("HAS_SHOW_DELAY_MATCH_TIPS_DIALOG", false);
    }
}

package app.account;

import app.chat.common.time.TimeFormatUtils;

import com.example.work.bean.keep.RedHouseInfo;
import com.google.gson.Gson;

import app.core.common.json.GsonUtil;
import cn.lannenia.maybe.bean.HomePopupBean;
import cn.lannenia.maybe.bean.ImagePopupBean;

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

    public static RedHouseInfo getRedHouseInfo() {
        return (RedHouseInfo) GsonUtil.fromJson(SharedPrefs.getString("red_house_info"), RedHouseInfo.class);
    }

    public static void saveRedHouseInfo(RedHouseInfo info) {
        SharedPrefs.putString("red_house_info", info == null ? "" : new Gson().toJson(info));
    }

    public static long getLoginGuideShowTime() {
        return SharedPrefs.getLong("login_guide_show_time");
    }

    public static void saveLoginGuideShowTime() {
        SharedPrefs.putLong("login_guide_show_time", System.currentTimeMillis());
    }

    /** Unread messages of the combined (folded) sessions, from the server. */
    public static int getCombineUnreadCount() {
        return SharedPrefs.getInt("combine_unread_count", 0);
    }

    public static void saveCombineUnreadCount(int count) {
        SharedPrefs.putInt("combine_unread_count", count);
    }

    public static int getGroupUnreadCount() {
        return SharedPrefs.getInt("group_unread_count", 0);
    }

    public static long getPermissionRequestTime() {
        return SharedPrefs.getLong("permission_request_time");
    }

    public static void savePermissionRequestTime() {
        SharedPrefs.putLong("permission_request_time", System.currentTimeMillis());
    }

    public static boolean isShakeTipShown() {
        return SharedPrefs.getBoolean("shake_hint_shown", false);
    }

    public static void setShakeHintShown(boolean shown) {
        SharedPrefs.putBoolean("shake_hint_shown", shown);
    }

    /** Whether the account signed in for the first time (kept at sign-up). */
    public static boolean isFirstLogin() {
        return SharedPrefs.getBoolean("first_login", false);
    }

    /** daily: whether it was shown today rather than ever. */
    public static boolean isCoinGuideShown(boolean daily) {
        long time = SharedPrefs.getLong("coin_guide_time");
        return daily ? TimeFormatUtils.isToday(time) : time > 0;
    }

    public static void setCoinGuideShown(boolean shown) {
        SharedPrefs.putLong("coin_guide_time", shown ? System.currentTimeMillis() : 0L);
    }

    public static boolean isTeenPopupShown() {
        return SharedPrefs.getBoolean("teen_popup_shown", false);
    }

    public static void setTeenPopupShown(boolean shown) {
        SharedPrefs.putBoolean("teen_popup_shown", shown);
    }

    /** The tab image popups shown so far, with today's show counts (0 for another day) and last show times. */
    public static HomePopupBean getHomePopupCache() {
        HomePopupBean cache = (HomePopupBean) GsonUtil.fromJson(SharedPrefs.getString("home_popup_cache"), HomePopupBean.class);
        if (cache != null && cache.image_popups != null) {
            for (ImagePopupBean bean : cache.image_popups) {
                if (!TimeFormatUtils.isToday(bean.todayShowTimes)) bean.todayShowCount = 0;
            }
        }
        return cache;
    }

    public static void saveHomePopupCache(HomePopupBean cache) {
        SharedPrefs.putString("home_popup_cache", new Gson().toJson(cache));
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

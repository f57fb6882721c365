package app.account;

import app.core.common.JsonObjectBuilder;
import com.example.work.bean.keep.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;


import app.core.common.SharedPrefs;
import cn.lannenia.common.bean.IncomeBG;

/**
 * The signed-in user. Its info is cached in memory and in SharedPreferences (saveUserInfo); the
 * getters read the cached info.
 */
public class AccountManager {
    private static final String KEY_USER_INFO = "account_user_info";
    private static UserInfo userInfo;

    public static synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = SharedPrefs.getString(KEY_USER_INFO);
            userInfo = json.isEmpty() ? new UserInfo() : new Gson().fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public static synchronized void saveUserInfo(UserInfo info) {
        userInfo = info;
        SharedPrefs.putString(KEY_USER_INFO, new Gson().toJson(info));
    }

    public static long getUid() {
        return getUserInfo().uid;
    }

    public static long getUserId() {
        return getUid();
    }

    public static long userId() {
        return getUid();
    }

    public static long getCurrentUid() {
        return getUid();
    }

    /** 1 male, 0 female. */
    public static int getSex() {
        return getUserInfo().sex;
    }

    /** Tracking arguments of the user's sex ("2" female, "1" male); more can be put. */
    public static common.JSONObjectBuilder getSexArgs() {
        return common.JSONObjectBuilder.build().put("sex", getSex() == 0 ? "2" : "1");
    }

    public static String getCity() {
        return getUserInfo().city;
    }

    /** The server's switches for the user; all off until it sends them. */
    public static UserInfo.Config getConfig() {
        return getUserInfo().config != null ? getUserInfo().config : new UserInfo.Config();
    }

    public static boolean isReadReceiptEnabled() {
        return getConfig().read_receipt;
    }

    /** Whether sessions the user has not answered go to the not-replied entry. */
    public static boolean isUnReplyEnabled() {
        return getConfig().un_reply;
    }

    public static boolean isFemale() {
        return getSex() == 0;
    }

    /** The IM account (accid) the server gave the user, or null. */
    public static String getImAccount() {
        return getUserInfo().im_account == null ? null : getUserInfo().im_account.accid;
    }

    public static String getAvatar() {
        return getUserInfo().avatar;
    }

    public static String getNickName() {
        return getUserInfo().nick_name;
    }

    public static boolean isVip() {
        return getUserInfo().vip;
    }

    public static boolean isCoupleEnabled() {
        return getUserInfo().cp_enabled;
    }

    public static boolean isRestrictedMode() {
        return getUserInfo().restricted_mode;
    }

    public static String getBoundPhone() {
        return getUserInfo().phone;
    }

    public static boolean isRedHouseDisabled() {
        return getUserInfo().red_house_disabled;
    }

    /** A free trial call is offered to this account. */
    public static boolean canFreeTrial() {
        return getUserInfo().free_trial;
    }

    public static boolean isScreenshotAllowed() {
        return !getUserInfo().screenshot_forbidden;
    }

    public static boolean isActiveTaskMode() {
        return getUserInfo().active_task_mode;
    }

    public static String getVideoCouponTip() {
        return getUserInfo().video_coupon_tip;
    }

    /** {"uid", "sex"} for tracking. */
    public static String getTrackExtra() {
        JsonObject o = new JsonObject();
        o.addProperty("uid", getUid());
        o.addProperty("sex", getSex());
        return o.toString();
    }

    /** Local switches of the settings screen: in-app message popups, float screens, guide ringing. */
    public static boolean isMessagePopupEnabled() {
        return SharedPrefs.getBoolean("message_popup_enabled", true);
    }

    public static boolean isFloatScreenEnabled() {
        return SharedPrefs.getBoolean("float_screen_enabled", true);
    }

    public static boolean isFloatScreenBlocked() {
        return SharedPrefs.getBoolean("float_screen_blocked", false);
    }

    public static boolean isGuideAudioEnabled() {
        return SharedPrefs.getBoolean("guide_audio_enabled", true);
    }

    public static String getFramePic() {
        return getUserInfo().frame_pic;
    }

    public static String getWealthPic() {
        return getUserInfo().wealth_pic;
    }

    public static String getBirthday() {
        return getUserInfo().birthday;
    }

    public static int getAge() {
        return getUserInfo().age;
    }

    public static int getVipLevel() {
        return getUserInfo().vip_level;
    }

    public static String getChatBubble() {
        return getUserInfo().chat_bubble;
    }

    public static String getChatDecoration() {
        return getUserInfo().chat_decoration;
    }

    public static String getChatDecorationBg() {
        return getUserInfo().chat_decoration_bg;
    }

    /** The user's group entrance effect: its animation and background. */
    public static String getIncomeAniUrl() {
        return getUserInfo().income_ani_url;
    }

    public static String getIncomeAniAdjustMethod() {
        return getUserInfo().income_ani_adjust_method;
    }

    public static IncomeBG getIncomeBg() {
        return getUserInfo().income_bg;
    }

    public static String getSenderTag() {
        return getUserInfo().sender_tag;
    }

    public static int getDiamondCount() {
        return getUserInfo().diamond_count;
    }

    public static boolean isUnlocked() {
        return getUserInfo().unlocked;
    }

    /** The account may open a garden-steal link directly ("enter") rather than unlock it. */
    public static boolean hasSchemeAccess() {
        return isUnlocked();
    }

    public static boolean canEnterDirectly() {
        return isUnlocked();
    }

    /** Picking up a user costs coins for male users. */
    public static boolean needCoinForPickUp() {
        return getSex() == 1;
    }

    /** Whether the user has coins; if not, tip is shown and recharging opens. */
    public static boolean checkCoinBalance(android.app.Activity activity, String tip) {
        if (getUserInfo().diamond > 0) {
            return true;
        }
        app.quarirex.CommonUtils.showToast(activity, tip);
        app.router.ChatRouter.openRecharge(0);
        return false;
    }

    public static boolean checkBalance(android.app.Activity activity, String tip) {
        return checkCoinBalance(activity, tip);
    }

    /** One-key login is off when the stored switch says so. */
    public static boolean isOneKeyLoginDisabled() {
        return SharedPrefs.getBoolean("one_key_login_disabled", false);
    }

    public static String getImAccid() {
        return getImAccount();
    }

    /** The IM session id of the user's own chats: the IM account. */
    public static String getSessionId() {
        return getImAccount();
    }

    public static String getRemarkName() {
        return getUserInfo().remark_name;
    }

    public static int getRole() {
        return getUserInfo().role;
    }

    public static int getLevel() {
        return getUserInfo().level;
    }

    public static String getAvatarFrame() {
        return getUserInfo().avatar_frame;
    }

    public static int getVipType() {
        return getUserInfo().vip_type;
    }

    public static String getVipIcon() {
        return getUserInfo().vip_icon;
    }

    public static String getUserTag() {
        return getUserInfo().user_tag;
    }

    /** Whether the user may take video calls (the video switch is on). */
    public static boolean hasVideoAuth() {
        return getUserInfo().video_auth;
    }

    public static boolean hasVoiceAuth() {
        return getUserInfo().voice_auth;
    }

    public static boolean canViewUnlockUser() {
        return getUserInfo().can_view_unlock_user;
    }

    /** Whether leaving a chat may bring the guide to the next chat. */
    public static boolean isGuideEnabled() {
        return getUserInfo().chat_exit_guide;
    }

    /** Audit mode: paid features and intimacy stay out of sight. */
    public static boolean isAuditMode() {
        return getUserInfo().audit_mode;
    }

    /** Tracking arguments of the user: {"uid", "sex"}. */
    public static JsonObjectBuilder getTrackBuilder() {
        return JsonObjectBuilder.create().put("uid", getUid()).put("sex", getSex());
    }

    public static String getTrackArgs() {
        return getTrackBuilder().build().toString();
    }

    /** Dark mode of the mine tab. */
    public static boolean isDarkMode() {
        return getUserInfo().dark_mode;
    }

    /** Self mode: the mine tab shows friends and trends in place of visitors and dress-up. */
    public static boolean isSelfMode() {
        return getUserInfo().self_mode;
    }

    /** 0 red packets, other values coins. */
    public static int getRewardType() {
        return getUserInfo().reward_type;
    }

    public static boolean hasRewardNotice() {
        return getUserInfo().reward_notice;
    }

    /** Keeps the wallet's diamonds in the cached user info. */
    public static void updateDiamond(long diamond) {
        UserInfo info = getUserInfo();
        info.diamond = diamond;
        saveUserInfo(info);
    }

    /** The user's tracking arguments (JSON). */
    public static String getTrackInfo() {
        return createTrackBuilder().build().toString();
    }

    /** Tracking properties with the user's sex. */
    public static JsonObjectBuilder createTrackBuilder() {
        return JsonObjectBuilder.create().put("sex", String.valueOf(getSex()));
    }
}

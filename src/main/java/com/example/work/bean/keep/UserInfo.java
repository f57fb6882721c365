/*
 * Public fields mirror the server's user payload, with nested holders for the config switches, the
 * VIP tips, the medal and the labels. Readers mostly use the fields directly. The few methods
 * derive values: the displayed id falls back from special_maybe_id to maybe_id, and the real-auth
 * checks test real_auth_status against single codes.
 */
package com.example.work.bean.keep;

import android.text.TextUtils;

import cn.lannenia.common.bean.IncomeBG;
import cn.lannenia.im.bean.keep.IMUserInfo;
import cn.lannenia.maybe.bean.GsonParcelable;
import cn.lannenia.maybe.bean.UserCollegeInfo;

/** A user's account data as the server sends it. */
public class UserInfo {

    public long uid;
    public String nick_name;
    public String nick_color;
    public String avatar;
    public String avatar_dress;
    public int sex;
    public String maybe_id;
    /**
     * When non-empty, this replaces maybe_id in getSpecialMaybeId.
     */
    public String special_maybe_id;
    public String special_id_icon;
    public String special_id_color;
    public String signature;
    public String vip_icon;
    public VipInfo vip_info;
    public String real_auth_pic;
    /** 0: not committed, 1: waiting, 2: passed, -1: denied. */
    public int real_auth_status;
    public int unlock_qy;
    public String video_coupon_tip;
    public String coin_guide_tip;
    public String wealth_pic;
    public MedalLabel medal_label;
    public UserCollegeInfo college;
    /** 1 when the school is set and its verification is to be offered. */
    public int set_college;
    /** 2: a role that school verification does not apply to. */
    public int role;
    public int friends;
    public int my_lovers;
    public int admirers;
    public int new_visitors;
    public int active_task_red_cnt;
    public int wealth_level;
    public int charm_level;
    public long diamond;
    public boolean dark_mode;
    public boolean self_mode;
    public int reward_type;
    public boolean reward_notice;
    public boolean auto_into_group;
    public boolean show_user_control;
    public boolean show_female_match;
    public boolean one_key_pickup;
    public String city;
    public Config config;
    public String face_check_result;
    public TeenModeBean teen_mode_result;
    public int cp_switch_status;
    public int fish_pool_switch_status;
    public int gift_wall_switch_status;
    public int group_assistant_switch_status;
    public int guard_switch_status;
    public int level_switch_status;
    public int location_switch_status;
    public IMUserInfo.ImAccount im_account;
    public boolean vip;
    /** Couples (CP) are on for this account. */
    public boolean cp_enabled;
    /** Restricted mode: the guard, privacy and couples settings are hidden. */
    public boolean restricted_mode;
    public String phone;
    public boolean red_house_disabled;
    public boolean free_trial;
    public boolean screenshot_forbidden;
    public boolean active_task_mode;
    /** The single chat's sender profile and switches. */
    public int level;
    public String remark_name;
    public String avatar_frame;
    public int vip_type;
    public String user_tag;
    public boolean video_auth;
    public boolean voice_auth;
    public boolean can_view_unlock_user;
    public boolean chat_exit_guide;
    public boolean audit_mode;
    public long create_time;
    /** What the user's group chat messages carry about them (see AccountManager). */
    public String birthday;
    public int age;
    public int vip_level;
    public String frame_pic;
    public String chat_bubble;
    public String chat_decoration;
    public String chat_decoration_bg;
    public String income_ani_url;
    public String income_ani_adjust_method;
    public IncomeBG income_bg;
    public String sender_tag;
    public int diamond_count;
    /** The user's land game is unlocked. */
    public boolean unlocked;

    /**
     * A plain getter over new_visitors for callers that use accessor syntax.
     */
    public int getNewVisitors() {
        return new_visitors;
    }

    /**
     * Null and empty both count as unset, so either falls back to maybe_id, which may itself be
     * null.
     */
    public String getSpecialMaybeId() {
        return TextUtils.isEmpty(special_maybe_id) ? maybe_id : special_maybe_id;
    }

    /**
     * At most one of the three real-auth checks is true. Status 0 (not committed) or any unlisted
     * code leaves all three false; for example, 3 is neither passed, pending nor denied.
     */
    public boolean isRealAuthPass() {
        return real_auth_status == 2;
    }

    public boolean isRealAuthPending() {
        return real_auth_status == 1;
    }

    public boolean isRealAuthDeny() {
        return real_auth_status == -1;
    }

    public boolean showFemaleMatch() {
        return show_female_match;
    }

    /** The server's switches: the session list's extra info, read receipts, not-replied entry. */
    public static class Config {
        public int message_list_show_logic;
        public boolean read_receipt;
        public boolean un_reply;
    }

    /**
     * Two display strings for the VIP state, readable only through getters.
     */
    public static class VipInfo {
        private String vip_status_tip;
        private String operate_tip;

        public String getVip_status_tip() {
            return vip_status_tip;
        }

        public String getOperate_tip() {
            return operate_tip;
        }
    }

    /**
     * Holds one icon string, readable only through its getter.
     */
    public static class MedalLabel {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }

    public static class UserVerify {
        public String url;
    }

    /**
     * Android's Parcelable contract needs a public static CREATOR field. Here it is built from the
     * class itself by GsonParcelable.creator.
     */
    public static class UserLabel extends GsonParcelable {
        public static final Creator<UserLabel> CREATOR = creator(UserLabel.class);

        public String title;
        public boolean selected;
    }
}

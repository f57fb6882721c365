/*
 * Three dialog payloads, each a static nested class with its own background and link fields. A
 * dialog that is never set stays null.
 */
package cn.lannenia.maybe.bean;

import java.util.List;

/** The floating recharge entries of the main screen. */
public class FloatDialogBean {

    public FirstChargeDialog first_charge_dialog;
    public FirstChargeRewardDialog charge_reward_dialog;
    public CouponRewardDialog coupon_reward_dialog;

    public static class FirstChargeDialog {
        public String dialog_bg;
        public String float_dialog_bg;
        public String float_dialog_schema;
        public int left_seconds;
    }

    public static class FirstChargeRewardDialog {
        public String float_dialog_bg;
        /**
         * Items are untyped Objects, so readers must cast or inspect each one.
         */
        public List<Object> reward_items;
    }

    public static class CouponRewardDialog {
        public String tool_tip_text;
        public String float_dialog_bg;
        public String schema_url;
        /** 1: the entry can be closed. */
        public int support_close;
    }
}

/*
 * Holds what a single chat screen needs: the other user, presence and live state, friendship,
 * paid-message rules and tips, send limits, forbidden words, gift, CP and farmland entries, and
 * prompts. Most members are plain fields. A few helpers turn raw fields into checks: presence from
 * online_status, paying from need_pay, and non-empty tests for banners and one-key gifts.
 */
package cn.lannenia.maybe.bean.func;

import com.example.work.bean.keep.ChatPrice;
import com.example.work.bean.keep.GiftBean;
import com.example.work.bean.keep.PickupInteractive;
import com.example.work.bean.keep.SendMsgLimit;
import com.example.work.bean.keep.UserInfo;

import java.util.List;

import app.game.land.bean.Farmland;
import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.im.bean.keep.ForbiddenWords;
import cn.lannenia.im.bean.keep.QuestionEmojiBean;
import cn.lannenia.im.bean.keep.UserCouplesBean;
import cn.lannenia.maybe.bean.BannerBean;
import cn.lannenia.maybe.bean.ChatFemaleRedPackageBean;
import cn.lannenia.maybe.bean.QuickChatBean;
import cn.lannenia.maybe.my.model.bean.WishGiftItemBean;

/** What a single chat knows of the other user and of the chat's rules. */
public class ChatInfo {

    public UserInfo user;
    /** "ONLINE", "LIVING" or "OFFLINE". */
    public String online_status;
    public String online_status_desc;
    public String distance_tag;
    public long voice_room_id;
    public String live_tag;
    public boolean on_seat;
    public boolean is_cs;
    public boolean is_friend;
    public boolean apply_friend;
    /** 1: sending costs, until has_pay. */
    public int need_pay;
    public boolean has_pay;
    public boolean pre_check;
    public HighLightTextBean male_cost_tip;
    public HighLightTextBean male_refund_tip;
    public ChatFemaleRedPackageBean red_package;
    public SendMsgLimit send_msg_limit;
    public List<ForbiddenWords> forbidden_words;
    public String input_float_tip;
    public String chat_interactive;
    public ChatPrice chat_price;
    public int new_gift_flag;
    public String no_diamond_remind_tip;
    public String disable_send_audio_msg;
    public String next_not_read;
    public List<BannerBean> ad_list;
    public OneKeyGift one_key_gift;
    public String wish_gift_entry;
    public List<WishGiftItemBean> wish_gifts;
    public CpRankEntrance cp_rank;
    public CpSpace cp_space;
    public PickupInteractive pickup_interactive;
    public ChatGuideInfo chat_guide_info;
    public List<QuickChatBean> quick_chat_words;
    public List<QuestionEmojiBean> secret_question_emoji_list;
    public Object topic_prompt;
    public Farmland user_farmland;

    /**
     * LIVING counts as online too. OFFLINE, null or any other value gives false.
     */
    public boolean isOnline() {
        return "ONLINE".equals(online_status) || "LIVING".equals(online_status);
    }

    public String getLiveTag() {
        return live_tag;
    }

    public boolean isOnSeat() {
        return on_seat;
    }

    public boolean isCS() {
        return is_cs;
    }

    public boolean isFriend() {
        return is_friend;
    }

    public boolean hasApplyFriend() {
        return apply_friend;
    }

    /**
     * Only the exact value 1 means paying; has_pay is not read here.
     */
    public boolean needPay() {
        return need_pay == 1;
    }

    public boolean needPreCheck() {
        return pre_check;
    }

    /**
     * False for both a null and an empty list, so callers need no null check of their own.
     */
    public boolean hasBanner() {
        return ad_list != null && !ad_list.isEmpty();
    }

    /**
     * True only when the wrapper and its list are both present and the list holds at least one
     * gift.
     */
    public boolean hasOneKeyGift() {
        return one_key_gift != null && one_key_gift.gift_list != null && !one_key_gift.gift_list.isEmpty();
    }

    /**
     * The gifts offered for one-key sending.
     */
    public static class OneKeyGift {
        public List<GiftBean> gift_list;
    }

    /**
     * A couple space entry: its name, the scheme it opens, whether it can be closed, and both
     * partners.
     */
    public static class CpSpace {
        public String space_name;
        public String scheme;
        public boolean can_close;
        public UserCouplesBean left_user;
        public UserCouplesBean right_user;
    }

    /**
     * A guide with a title, a description, a type and a schema.
     */
    public static class ChatGuideInfo {
        public String title;
        public String desc;
        public String type;
        public String schema;
    }
}

/*
 * Presents a CombineBean as an ImMessage2 entry in the conversation list, keyed by a `type`
 * string. Each getter first reads the bean's field and, when that is null or empty, falls back to
 * a fixed per-type default chosen by comparing `type` against string literals. Every getter
 * tolerates a null bean. Sorting weight, visibility and equality depend only on `type` and the
 * resolved title, not on message data.
 */
package app.chat.message;

import android.text.TextUtils;

import app.common.AppContextHolder;
import app.core.im.model.ImMessage2;

import cn.moyu.chat.R;
import cn.lannenia.maybe.bean.CombineBean;

public class ConversationItem extends ImMessage2 {

    /**
     * Type keys used by several getters; the other keys ("news_account", "shake", "black_box",
     * "group_chat_msg", "GAME_PLANT_DYNAMICS", "video_mate") appear only as inline literals, so
     * each literal must be kept in step across every getter that handles it.
     */
    public static final String TYPE_SYSTEM_NOTICE = "SYSTEM_NOTICE";
    public static final String TYPE_RECOMMEND_TREND = "RECOMMEND_TREND";
    public static final String TYPE_INTERACTIVE = "INTERACTIVE";
    public static final String TYPE_NOT_REPLY_NOTICE = "not_reply_notice";

    public CombineBean bean;
    /**
     * Set from the constructor and may be null there; getters compare with constant.equals(type),
     * so a null type matches no branch and does not throw.
     */
    public String type = "";

    public ConversationItem(CombineBean bean, String type) {
        this.bean = bean;
        this.type = type;
    }

    @Override
    public Object getAvatar() {
        // Returns either the bean's icon (a String) or an Integer drawable id, so callers must
        // handle both; types without a branch return the original null or empty icon.
        Object object = bean != null ? bean.icon : null;
        if (object == null || TextUtils.isEmpty((String) object)) {
            if (TYPE_SYSTEM_NOTICE.equals(type)) {
                object = R.drawable.msg_icon_system_notice;
            } else if (TYPE_RECOMMEND_TREND.equals(type)) {
                object = R.drawable.msg_icon_recomment_trend;
            } else if (TYPE_INTERACTIVE.equals(type)) {
                object = R.drawable.msg_icon_danmu;
            } else if (TYPE_NOT_REPLY_NOTICE.equals(type)) {
                object = R.drawable.msg_icon_not_reply;
            } else if ("news_account".equals(type)) {
                object = R.drawable.icon_avatar_default;
            } else if ("shake".equals(type)) {
                object = R.drawable.icon_avatar_default;
            } else if ("black_box".equals(type)) {
                object = R.drawable.icon_black_box_open;
            } else if ("group_chat_msg".equals(type)) {
                // Group chat returns an empty string rather than a drawable, so this type ends up
                // with no avatar source at all.
                object = "";
            } else if ("GAME_PLANT_DYNAMICS".equals(type)) {
                object = R.drawable.icon_game_message;
            } else if("video_mate".equals(type)){
                object = R.drawable.icon_avatar_default;
            }
        }
        return object;
    }

    @Override
    public String getContactId() {
        // Builds a route path only for types with a branch and only when the bean exists; any
        // other type, or a null bean, yields "".
        StringBuilder builder = new StringBuilder();
        if (bean != null) {
            if (TYPE_SYSTEM_NOTICE.equals(type)) {
                builder.append("/message/system_notice");
            } else if (TYPE_RECOMMEND_TREND.equals(type)) {
                builder.append("/trend/trend_recommend");
            } else if (TYPE_INTERACTIVE.equals(type)) {
                builder.append("/message/interactive/list");
            } else if (TYPE_NOT_REPLY_NOTICE.equals(type)) {
                builder.append("/message/not_reply");
            } else if ("black_box".equals(type)) {
                // For example, "black_box" produces "/me/BLIND_BOX_OPEN".
                builder.append("/me/").append("BLIND_BOX_OPEN");
            } else if ("GAME_PLANT_DYNAMICS".equals(type)) {
                builder.append("/me/").append("GAME_MESSAGE");
            }
        }
        return builder.toString();
    }

    @Override
    public int getItemType() {
        // Same view type for every instance, whatever `type` holds.
        return 2;
    }

    @Override
    public String getTitle() {
        String title = "";
        if (bean != null) {
            title = bean.title;
        }
        // The title fallback applies both to a null bean and to a bean with an empty title, so
        // items of the same type share one default title.
        if (TextUtils.isEmpty(title)) {
            if (TYPE_SYSTEM_NOTICE.equals(type)) {
                // Only this branch reads a string resource, through the context held by
                // AppContextHolder, so that holder must have a context before this getter is
                // called.
                title = AppContextHolder.getContext().getString(R.string.system_notice);
            } else if (TYPE_RECOMMEND_TREND.equals(type)) {
                title = "推荐动态";
            } else if (TYPE_INTERACTIVE.equals(type)) {
                title = "互动通知";
            } else if (TYPE_NOT_REPLY_NOTICE.equals(type)) {
                title = "未回消息";
            } else if ("news_account".equals(type)) {
                title = "消息号";
            } else if ("shake".equals(type)) {
                title = "摇一摇";
            } else if ("black_box".equals(type)) {
                title = "抽盲盒";
            } else if ("group_chat_msg".equals(type)) {
                title = "在线群聊";
            } else if ("GAME_PLANT_DYNAMICS".equals(type)) {
                title = "游戏日志";
            } else if("video_mate".equals(type)){
                title = "在线视频入口";
            }
        }
        return title;
    }

    public String getScheme() {
        if (bean != null) {
            // Returns bean.scheme as stored, possibly null; "" is only returned when there is no
            // bean.
            return bean.scheme;
        }
        return "";
    }

    @Override
    public CharSequence getContent() {
        CharSequence content = bean != null ? bean.content : "";
        // The cast requires bean.content to be a String or null; "black_box",
        // "GAME_PLANT_DYNAMICS" and unknown types keep the bean's value, which may itself be null.
        if (TextUtils.isEmpty((String) content)) {
            if (TYPE_SYSTEM_NOTICE.equals(type)) {
                content = "官方消息不容错过";
            } else if (TYPE_RECOMMEND_TREND.equals(type)) {
                content = "暂无推荐动态";
            } else if (TYPE_INTERACTIVE.equals(type)) {
                content = "";
            } else if (TYPE_NOT_REPLY_NOTICE.equals(type)) {
                content = "没回复你的人都在这里哦";
            } else if ("news_account".equals(type)) {
                content = "";
            } else if ("shake".equals(type)) {
                content = "";
            } else if ("group_chat_msg".equals(type)) {
                content = "";
            } else if("video_mate".equals(type)){
                content = "";
            }
        }
        return content;
    }

    @Override
    public String getSubtype() {
        return "";
    }

    @Override
    public int getUnreadCount() {
        if (bean != null) {
            return bean.unread;
        }
        return 0;
    }

    /**
     * Zeroes the count on the shared bean itself, so every holder of the same CombineBean sees the
     * cleared count.
     */
    public void clearUnread() {
        if (bean != null) {
            bean.unread = 0;
        }
    }

    @Override
    public boolean isVisible() {
        // Only "black_box" items are hidden, even though getAvatar, getTitle and getContactId
        // still resolve values for them.
        return !"black_box".equals(type);
    }

    public long getSortWeight() {
        // Guards the switch, which would throw a NullPointerException on a null string.
        if (!TextUtils.isEmpty(type)) {
            // Fixed weights, from smallest: shake -2976, video_mate -2920, GAME_PLANT_DYNAMICS
            // -1903, INTERACTIVE -1902, SYSTEM_NOTICE -1901, not_reply_notice -1900, news_account
            // -295; every other type, including RECOMMEND_TREND and black_box, gets 0.
            switch (type) {
                case TYPE_SYSTEM_NOTICE:
                    return -1901;
                case TYPE_INTERACTIVE:
                    return -1902;
                case TYPE_NOT_REPLY_NOTICE:
                    return -1900;
                case "news_account":
                    return -295;
                case "shake":
                    return -2976;
                case "GAME_PLANT_DYNAMICS":
                    return -1903;
                case "video_mate":
                    return -2920;
            }
        }
        return 0;
    }

    @Override
    public long getTime() {
        if (bean != null) {
            return bean.create_time;
        }
        // Without a bean the superclass time is used instead of create_time.
        return super.getTime();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ConversationItem) {
            // Compares resolved titles, fallbacks included: two "shake" items whose beans have
            // empty titles both resolve to "摇一摇" and are equal even if their beans differ.
            return TextUtils.equals(((ConversationItem) obj).getTitle(), getTitle());
        }
        return super.equals(obj);
    }
}

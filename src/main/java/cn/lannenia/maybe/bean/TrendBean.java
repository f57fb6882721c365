/*
 * A trend post with its author's display data, the content and trend type, highlight titles and
 * backgrounds, gifts and media with their fee flags, praise and comment counts, and the relation
 * to the author.
 */
package cn.lannenia.maybe.bean;

import com.example.work.bean.keep.GiftBean;
import com.example.work.bean.keep.MediaBean;
import com.example.work.bean.keep.UserInfo;

import java.util.List;

import cn.lannenia.common.bean.HighLightTextBean;

public class TrendBean {

    public long id;
    public long uid;
    public String nick;
    public String nick_color;
    public String avatar;
    public String avatar_dress;
    public String real_auth_pic;
    public String wealth_pic;
    public UserInfo.MedalLabel medal_label;
    public String content;
    public long create_time;
    /** "LEVEL_UP", "GIFT_GROUP_COMPLETE" or a plain trend. */
    public String trend_type;
    public HighLightTextBean title;
    public HighLightTextBean sub_title;
    public String middle_bg;
    public String trend_background;
    public List<GiftBean> gifts;
    public List<MediaBean> resource_list;
    /** 1: the media are paid for. */
    public int fee;
    public boolean paid;
    public boolean is_praise;
    public int praise_count;
    public int comment_count;
    public Relation relation;

    /**
     * What the viewer may do with the author: chat, pick up and unlock flags. TrendCommentBean
     * reuses it for commenters.
     */
    public static class Relation {
        public boolean can_chat;
        public boolean pick_up;
        public boolean unlock;
    }
}

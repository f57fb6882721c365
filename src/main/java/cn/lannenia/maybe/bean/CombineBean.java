package cn.lannenia.maybe.bean;

import java.util.List;

import cn.lannenia.common.bean.TagBean;

/** A fixed conversation row (system notice, interactive ...) as the server sends it. */
public class CombineBean {

    /** The row's kind: SYSTEM_NOTICE, INTERACTIVE ... (ConversationItem's types). */
    public String type;
    public String icon;
    public String title;
    public String content;
    public String scheme;
    public int unread;
    public long create_time;
    public List<TagBean> tags;
    public TagColor tag_color;

    public static class TagColor {
        public String bg_start_color;
        public String bg_end_color;
        public String font_color;
    }
}

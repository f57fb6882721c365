/*
 * Tag shown on a user or item: text, font, border and gradient colours, image and extras.
 */
package cn.lannenia.common.bean;

public class TagBean {

    public String desc;
    public String font_color;
    public String border_color;
    public String ext;
    public String image_url;
    public String start_bg_color;
    public String end_bg_color;
    public String text;
    public String tag_type;

    /**
     * The no-argument form leaves every field null. The seven-argument form sets all but text and
     * tag_type, which stay null.
     */
    public TagBean() {
    }

    public TagBean(String desc, String font_color, String border_color, String ext, String image_url,
                   String start_bg_color, String end_bg_color) {
        this.desc = desc;
        this.font_color = font_color;
        this.border_color = border_color;
        this.ext = ext;
        this.image_url = image_url;
        this.start_bg_color = start_bg_color;
        this.end_bg_color = end_bg_color;
    }
}

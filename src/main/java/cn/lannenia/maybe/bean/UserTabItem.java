package cn.lannenia.maybe.bean;

/** An entry of the mine tab. */
public class UserTabItem {

    public String type;
    public String title;
    public String title_rgb;
    public String icon;
    public String desc = "";
    public String desc_rgb;
    public String desc_icon;
    public String url;
    public int red_dot;
}

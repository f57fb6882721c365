package cn.lannenia.maybe.bean;

/** A charm level badge. */
public class Charm {

    public String name;
    public String name_color;
    public String badge_with_bg;
    public String invalid_desc;
}

package cn.lannenia.maybe.bean;

/** A wealth level badge. */
public class Wealth {

    public String name;
    public String name_color;
    public String badge_with_bg;
    public String invalid_desc;
}

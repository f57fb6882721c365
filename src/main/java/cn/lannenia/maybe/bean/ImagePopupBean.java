package cn.lannenia.maybe.bean;

/** An image popup of a home tab, with how often it may show. */
public class ImagePopupBean {

    public long id;
    public int tab;
    public String image;
    public String scheme;
    public int show_count;
    /** Seconds between two shows. */
    public long freeze_time;
    /** Kept on the device: shows today and when it last showed. */
    public int todayShowCount;
    public long todayShowTimes;
}

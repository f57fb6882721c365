package cn.lannenia.maybe.bean;

/** An image or video picked for a new trend. */
public class TrendPostImageWrapper {

    public String url;
    public boolean is_video;
}

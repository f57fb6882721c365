package com.example.work.bean.keep;

/** A photo or video of a user or a trend. */
public class MediaBean {

    public long trend_id;
    public String url;
    public String frame_url;
    /** "VIDEO" or "IMAGE". */
    public String type;
    public boolean unlock;

    public boolean isVideo() {
        return "VIDEO".equals(type);
    }
}

package cn.lannenia.im.bean.keep;

/** The server extension of an IM team: its group. */
public class IMGroupExtension {

    public long group_id;
    public String tag_icon;
}

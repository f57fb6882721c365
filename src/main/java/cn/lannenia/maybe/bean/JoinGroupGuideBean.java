package cn.lannenia.maybe.bean;

public class JoinGroupGuideBean {
    /** The guide's text. */
    public String content;

    /** Milliseconds until the next request; negative: don't ask again. */
    public long next_req_time;
    public String popup_tab;
}

package cn.lannenia.im.bean.keep;

import cn.lannenia.common.bean.HighLightTextBean;

/** The birthday gift animation shown over a chat. */
public class GiftBirthdayBean {

    public long uid;
    public String avatar;
    public String ani_url;
    public HighLightTextBean content;
    public int during_seconds;
}

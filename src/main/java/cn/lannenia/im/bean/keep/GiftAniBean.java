package cn.lannenia.im.bean.keep;

public class GiftAniBean {

    public String ani_type;
    public String ani_url;
    public String ani_adjust_method;

    public boolean isSVGA() {
        // The comparison ignores case, and a null ani_type gives false.
        return "SVGA".equalsIgnoreCase(ani_type);
    }

    public String getAni_url() {
        return ani_url;
    }

    public String getAni_adjust_method() {
        return ani_adjust_method;
    }
}

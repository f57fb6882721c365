package cn.lannenia.common.bean;

/** An SVGA animation to play full screen. */
public class SVGADialogBean {

    public String url;
    public String adjust_method;
    /** Shown with an entrance effect: the entering user's wealth badge and nick. */
    public String wealth_pic;
    public String nick;

    public SVGADialogBean(String url, String adjust_method) {
        this.url = url;
        this.adjust_method = adjust_method;
    }
}

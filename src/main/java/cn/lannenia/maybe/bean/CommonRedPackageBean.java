/*
 * Display data of a red package card: icon, titles, tip, button text, scheme, and background and
 * animation URLs.
 */
package cn.lannenia.maybe.bean;

public class CommonRedPackageBean {

    public String icon;
    public String title;
    public String sub_title;
    public String tip;
    public String button_text;
    public String scheme;
    public String bg_url;
    public String ani_url;

    /**
     * Takes eight strings in field order. Because all share one type, passing them out of order
     * compiles and silently swaps the displayed values.
     */
    public CommonRedPackageBean(String icon, String title, String sub_title, String tip, String button_text,
                                String scheme, String bg_url, String ani_url) {
        this.icon = icon;
        this.title = title;
        this.sub_title = sub_title;
        this.tip = tip;
        this.button_text = button_text;
        this.scheme = scheme;
        this.bg_url = bg_url;
        this.ani_url = ani_url;
    }
}

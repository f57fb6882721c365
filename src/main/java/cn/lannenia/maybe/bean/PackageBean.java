package cn.lannenia.maybe.bean;

import cn.lannenia.common.bean.HighLightTextBean;

/** A goods item in the user's package. */
public class PackageBean {

    public long id;
    public String name;
    /** "TREND_BG_DECORATION" shows its thumb_url, others their icon_url. */
    public String type;
    public String icon_url;
    public String thumb_url;
    public String operate_btn_tip;
    public String amount_tip;
    public String expire_tip;
    public String price_tip;
    public HighLightTextBean desc_tip;

    public boolean isTrendBgDecoration() {
        return "TREND_BG_DECORATION".equals(type);
    }
}

package cn.lannenia.maybe.bean;

/** An operation (prop) the farm offers, with how many of its props the user holds. */
public class LandOperateBean {

    private String operate_type;
    private String operate_name;
    private String operate_icon_no_name;
    private Integer prop_count;
    private String operate_anim;

    public String getOperate_type() {
        return operate_type;
    }

    public String getOperate_name() {
        return operate_name;
    }

    public String getOperate_icon_no_name() {
        return operate_icon_no_name;
    }

    public Integer getProp_count() {
        return prop_count;
    }

    public String getOperate_anim() {
        return operate_anim;
    }
}

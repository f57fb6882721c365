/*
 * Holds one land operation's icon, type, name, prop count, land buff type and animation, all set
 * at construction. Only the name and prop count can change afterwards.
 */
package app.game.land.bean;

/** An operation on a land as it was recorded or picked. */
public class LandOperateType {

    private String operate_icon;
    private String operate_type;
    private String operate_name;
    /**
     * Boxed, so it may be null, and unboxing a null into an int throws NullPointerException.
     */
    private Integer prop_count;
    private String land_buff_type;
    private String operate_anim;

    /**
     * Every field is set only here; operate_icon, operate_type, land_buff_type and operate_anim
     * keep the values given.
     */
    public LandOperateType(String operate_icon, String operate_type, String operate_name, Integer prop_count,
                           String land_buff_type, String operate_anim) {
        this.operate_icon = operate_icon;
        this.operate_type = operate_type;
        this.operate_name = operate_name;
        this.prop_count = prop_count;
        this.land_buff_type = land_buff_type;
        this.operate_anim = operate_anim;
    }

    public String getOperate_icon() {
        return operate_icon;
    }

    public String getOperate_type() {
        return operate_type;
    }

    public String getOperate_name() {
        return operate_name;
    }

    public void setOperate_name(String operate_name) {
        this.operate_name = operate_name;
    }

    public Integer getProp_count() {
        return prop_count;
    }

    public void setProp_count(Integer prop_count) {
        this.prop_count = prop_count;
    }

    public String getLand_buff_type() {
        return land_buff_type;
    }

    public String getOperate_anim() {
        return operate_anim;
    }
}

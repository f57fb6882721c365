/*
 * Holds one farm land's state: whether it is planted, whether it can be gathered, the operation
 * types it accepts now and its recorded operations. It also holds two values, hide and
 * operate_anim, that are set from outside.
 */
package app.game.land.bean;

import java.util.List;

import cn.lannenia.maybe.bean.LandOperateBean;

/** A land of the farm game. */
public class Farmland {

    public long id;
    public boolean is_plant;
    public boolean can_gather;
    /** The operate_type of each operation the land accepts now. */
    public List<String> operate_types;
    public List<LandOperateType> record_operates;
    /**
     * Boxed, so it stays null until setHide runs, and getHide can return null.
     */
    private Boolean hide;
    private String operate_anim;

    public boolean isLandPlant() {
        return is_plant;
    }

    public boolean isLandUnPlant() {
        return !is_plant;
    }

    public boolean canGather() {
        return can_gather;
    }

    /**
     * A null operate_types accepts no operation. Otherwise the bean's operate_type must equal one
     * of the listed strings.
     */
    public boolean canOperation(LandOperateBean bean) {
        return operate_types != null && operate_types.contains(bean.getOperate_type());
    }

    public List<LandOperateType> getRecord_operates() {
        return record_operates;
    }

    public Boolean getHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getOperate_anim() {
        return operate_anim;
    }

    public void setOperate_anim(String operate_anim) {
        this.operate_anim = operate_anim;
    }
}

package cn.lannenia.maybe.bean;

import android.text.TextUtils;

import java.util.List;

import app.game.land.bean.Farmland;
import app.game.land.bean.LandOperateType;

/** The lands of a farm and the operations it offers. */
public class CardLandBean {

    private List<Farmland> user_farmlands;
    private List<LandOperateBean> showOperates;
    /** When the lands next change (ms). */
    private long next_time;

    public List<Farmland> getUser_farmlands() {
        return user_farmlands;
    }

    public long getNext_time() {
        return next_time;
    }

    public List<LandOperateBean> getShowOperates() {
        return showOperates;
    }

    /** The offered operation of the same operate_type, or null. */
    public LandOperateBean getLandOperate(LandOperateType type) {
        if (showOperates == null || type == null) return null;
        for (LandOperateBean bean : showOperates) {
            if (TextUtils.equals(bean.getOperate_type(), type.getOperate_type())) return bean;
        }
        return null;
    }
}

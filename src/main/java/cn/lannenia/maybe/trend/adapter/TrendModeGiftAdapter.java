/*
 * Binds each GiftBean to one row of item_trend_mode_gift. The icon loads from the bean's icon
 * string through NetImageView, and the name text is set on every row. The showName flag is fixed
 * at construction, so it shows or hides every row's name the same way.
 */
package cn.lannenia.maybe.trend.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.work.bean.keep.GiftBean;

import java.util.List;

import cn.lannenia.common.image.NetImageView;
import cn.moyu.chat.R;

/** The gifts of a "gift group complete" trend, in a row; showName adds each gift's name. */
public class TrendModeGiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    private final boolean showName;

    public TrendModeGiftAdapter(Context context, List<GiftBean> gifts, boolean showName) {
        super(R.layout.item_trend_mode_gift, gifts);
        this.showName = showName;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        NetImageView icon = helper.getView(R.id.iv_gift_icon);
        icon.load(item.icon);
        // With this BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it
        // GONE, so showName true keeps the name shown.
        helper.setText(R.id.tv_gift_name, item.name).setGone(R.id.tv_gift_name, showName);
    }
}

/*
 * Supplies feed post rows (view type 100, layout item_trend_list) and hands every bind to
 * TrendItemBinder with home mode off, an empty prefix so the text shows unfolded, and unlock mode
 * off.
 */
package weli.trend.adapter;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.bean.TrendBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class TrendItemProvider extends BaseItemProvider<TrendBean, DefaultViewHolder> {

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_trend_list;
    }

    @Override
    public void convert(DefaultViewHolder helper, TrendBean item, int position) {
        TrendItemBinder binder = new TrendItemBinder();
        binder.bind(mContext, helper, item, false, "", false);
    }
}

/*
 * Supplies the "add" tile (view type 1) of a post image grid. Binding ignores the wrapper and only
 * registers iv_add so that the adapter's child click listener hears taps.
 */
package weli.trend.adapter;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.bean.TrendPostImageWrapper;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class TrendPostAddProvider extends BaseItemProvider<TrendPostImageWrapper, DefaultViewHolder> {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_trend_post_add;
    }

    @Override
    public void convert(DefaultViewHolder baseViewHolder, TrendPostImageWrapper trendPostImageWrapper, int i) {
        baseViewHolder.addOnClickListener(R.id.iv_add);
    }
}

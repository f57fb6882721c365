/*
 * Binds each wish gift's icon and name into the shared option row and forces every row to one
 * width.
 */
package cn.lannenia.maybe.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.my.model.bean.WishGiftItemBean;
import cn.moyu.chat.R;

/** A user's wish gifts, each itemWidth wide. */
public class WishGiftEntryListAdapter extends BaseQuickAdapter<WishGiftItemBean, DefaultViewHolder> {
    private final int itemWidth;

    public WishGiftEntryListAdapter(List<WishGiftItemBean> data, int itemWidth) {
        super(R.layout.item_chat_option, data);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(DefaultViewHolder helper, WishGiftItemBean item) {
        // Set on the row's layout params at each bind, in pixels, so recycled rows get the same
        // width.
        helper.itemView.getLayoutParams().width = itemWidth;
        helper.<NetImageView>getView(R.id.iv_icon).load(item.icon, R.drawable.img_loading_placeholder);
        helper.setText(R.id.tv_name, item.name);
    }
}

/*
 * Fallback provider with view type -1 that inflates a fixed layout and binds no data, so each row
 * stays exactly as inflated.
 */
package im.chat.list.provider;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class UndefinedMessageProvider extends BaseItemProvider<Object, DefaultViewHolder> {

    @Override
    public int viewType() {
        return -1;
    }

    @Override
    public int layout() {
        return R.layout.layout_item_message_undef;
    }

    @Override
    public void convert(DefaultViewHolder helper, Object data, int position) {

    }
}

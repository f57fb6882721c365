/*
 * Renders view type 2 of the message list. It reuses the recent-contact row layout but fills only
 * the nick name and message views, from the item's title and content.
 */
package app.core.main.message.provider;

import app.core.chat.model.MessageItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.moyu.chat.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * A fixed entry of a message list: its title and text.
 */
public class ContactSpecialProvider extends BaseItemProvider<MessageItem, DefaultViewHolder> {

    @Override
    public int viewType() {
        // Kept apart from ContactItemProvider's 1, since both providers inflate the same layout.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.layout_item_recent_contact;
    }

    @Override
    public void convert(DefaultViewHolder helper, MessageItem item, int position) {
        helper.setText(R.id.tv_nick_name, item.getTitle());
        helper.setText(R.id.tv_message, item.getContent());
    }
}

/*
 * Renders view type 1 of the message list, a user's row, in layout_item_recent_contact. All of its
 * binding is left to SessionItemBinder.
 */
package app.core.main.message.provider;

import app.chat.home.SessionItemBinder;
import app.core.chat.model.MessageItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.moyu.chat.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * A user's row of a message list.
 */
public class ContactItemProvider extends BaseItemProvider<MessageItem, DefaultViewHolder> {

    @Override
    public int viewType() {
        // Must differ from ContactSpecialProvider's 2, so the adapter can tell the two apart
        // although both use the same layout.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.layout_item_recent_contact;
    }

    @Override
    public void convert(DefaultViewHolder helper, MessageItem item, int position) {
        SessionItemBinder.bindSessionItem(helper, item, "");
    }
}

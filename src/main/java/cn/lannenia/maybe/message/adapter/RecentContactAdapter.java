/*
 * Recycler adapter for recent contacts that shows several row types: each MessageItem's item type
 * selects the row, and the two registered providers supply the layouts and binding.
 */
package cn.lannenia.maybe.message.adapter;

import cn.lannenia.base.adapter.DefaultViewHolder;

import com.chad.library.adapter.base.MultipleItemRvAdapter;

import app.core.chat.model.MessageItem;
import app.core.main.message.provider.ContactItemProvider;
import app.core.main.message.provider.ContactSpecialProvider;

import java.util.List;

public class RecentContactAdapter extends MultipleItemRvAdapter<MessageItem, DefaultViewHolder> {

	public RecentContactAdapter(List<MessageItem> data) {
		super(data);
		finishInitialize();
	}

	@Override
	public int getViewType(MessageItem item) {
		// The returned type must match the type of one of the two providers registered below.
		return item.getItemType();
	}

	@Override
	public void registerItemProvider() {
		mProviderDelegate.registerProvider(new ContactItemProvider());
		mProviderDelegate.registerProvider(new ContactSpecialProvider());
	}
}

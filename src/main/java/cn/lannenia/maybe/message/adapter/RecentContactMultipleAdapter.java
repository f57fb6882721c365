/*
 * Maps each item of the session list to a view type and lets the registered providers draw it.
 */
package cn.lannenia.maybe.message.adapter;

import app.chat.im.session.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.bean.MysteryPeopleEntranceBean;
import cn.lannenia.maybe.message.group.bean.GroupListBean;

import com.chad.library.adapter.base.MultipleItemRvAdapter;

import im.chat.list.provider.GroupListProvider;
import im.chat.list.provider.MysteryPeopleProvider;
import im.chat.list.provider.RecentContactProvider;
import im.chat.list.provider.RecentContactTagProvider;
import im.chat.list.provider.UndefinedMessageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The session list: user sessions (1), conversation rows (2), the mystery-people entrance (3) and
 * groups (4); anything else gets the empty row (-1). tabName tells the list's tab to the rows.
 */
public class RecentContactMultipleAdapter extends MultipleItemRvAdapter<Object, DefaultViewHolder> {

    public final String tabName;

    public RecentContactMultipleAdapter(List<Object> data, String tabName) {
        // A null list becomes an empty one, so the adapter always holds a list.
        super(data == null ? new ArrayList<>() : data);
        this.tabName = tabName;
        // Must run after tabName is set, because it registers the providers and the first provider
        // is built with tabName.
        finishInitialize();
    }

    @Override
    protected int getViewType(Object item) {
        int type = -1;
        if (item instanceof ChatItem) {
            // Chat items report their own type; each other class gets a fixed type.
            type = ((ChatItem) item).getItemType();
        } else if (item instanceof MysteryPeopleEntranceBean) {
            type = 3;
        } else if (item instanceof GroupListBean) {
            type = 4;
        }
        // A type with no registered provider falls back to -1; for example, a chat item that
        // reports 7 gets the -1 row.
        return mProviderDelegate.getItemProviders().get(type) == null ? -1 : type;
    }

    @Override
    public void registerItemProvider() {
        // Each provider is keyed by its own view type, so the order of registration does not
        // decide which type it serves.
        mProviderDelegate.registerProvider(new RecentContactProvider(tabName));
        mProviderDelegate.registerProvider(new RecentContactTagProvider());
        mProviderDelegate.registerProvider(new MysteryPeopleProvider());
        mProviderDelegate.registerProvider(new GroupListProvider());
        mProviderDelegate.registerProvider(new UndefinedMessageProvider());
    }
}

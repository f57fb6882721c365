/*
 * Shows the interacted IM sessions in the ChatListFragment list, fed by RecentContactsEvent rather
 * than by a request's own result. Every load or refresh asks RecentContactManager to reload recent
 * contacts, and the rows are replaced when an event arrives on the main thread. EventBus
 * registration spans onCreate to onDestroy, so events still arrive while the view is gone.
 */
package app.chat.home.record.list;

import android.os.Bundle;

import app.chat.event.RecentContactsEvent;
import app.chat.home.ChatListFragment;
import app.chat.home.RecentContactManager;
import app.common.DataCallback;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.message.adapter.RecentContactMultipleAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动过: the IM sessions with interaction, from each load of the sessions (RecentContactsEvent).
 */
public class InteractFragment extends ChatListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BaseQuickAdapter<Object, DefaultViewHolder> createAdapter() {
        return new RecentContactMultipleAdapter(null, "INTERACT");
    }

    @Override
    public void loadData(boolean isLoadMore, int requestNum, boolean needLoadCache) {
        // Paging and cache flags are ignored; every load reloads all contacts.
        loadContacts();
    }

    @Override
    public void loadContacts() {
        RecentContactManager.getInstance().loadRecentContacts(false, new DataCallback<List<Object>>() {
            // Success adds nothing here; rows reach the list only through onEvent.
            @Override
            public void onSuccess(List<Object> data) {
            }

            @Override
            public void onError() {
                showLoadError();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentContactsEvent event) {
        // Copies interactList, so later changes to the event's list do not reach the adapter; a
        // null list becomes an empty one.
        onDataLoaded(event.interactList == null ? new ArrayList<>() : new ArrayList<>(event.interactList), false, false);
    }

    public void refresh() {
        startRefresh();
    }

    public void onShown() {
        startRefresh();
    }
}

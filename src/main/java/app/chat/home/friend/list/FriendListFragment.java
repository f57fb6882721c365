/*
 * Shows a friend list from the server in a plain RecyclerView. onCreateView builds the list and
 * its adapter. onViewCreated then requests getApiPath() with the fragment's "type" argument and
 * hands the rows to that adapter. Subclasses such as CallRecordFragment change only getApiPath, so
 * they keep the same rows and empty states. The adapter is shared by both callbacks, so the
 * request must not start before the view exists, and Android's call order of onCreateView before
 * onViewCreated ensures that.
 */
package app.chat.home.friend.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseFragment;
import app.chat.home.SessionItemBinder;
import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.bean.func.FriendBean;
import cn.moyu.chat.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import core.EmptyStateView;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;

import java.util.List;

/**
 * The friends of one kind (argument "type": INTIMATE_FRIEND, STAR_MARK) as the server lists them.
 */
public class FriendListFragment extends BaseFragment {

    public BaseQuickAdapter<FriendBean, DefaultViewHolder> adapter;

    /**
     * The relative path requested in onViewCreated; whatever path is returned, the rows are still
     * parsed as a FriendBean list.
     */
    public String getApiPath() {
        return "api/friend/list";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Each row is inflated from layout_item_friend and bound by
        // SessionItemBinder.bindFriendItem.
        adapter = new BaseQuickAdapter<FriendBean, DefaultViewHolder>(R.layout.layout_item_friend) {
            @Override
            protected void convert(DefaultViewHolder helper, FriendBean item) {
                SessionItemBinder.bindFriendItem(helper, item);
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RequestParams.Builder params = new RequestParams.Builder();
        // Without arguments no type parameter is sent; with arguments but no "type" key, an empty
        // string is sent.
        if (getArguments() != null) params.put("type", getArguments().getString("type", ""));
        RequestManager.subscribe(this, ApiClient.getInstance().get(getApiPath(), params.build(mContext),
                new ResponseType<List<FriendBean>>(new TypeToken<List<FriendBean>>() {}.getType())),
                new ResultObserver<List<FriendBean>>() {
                    @Override
                    public void onNext(List<FriendBean> rows) {
                        adapter.setNewData(rows);
                        // An empty result shows the no-data view; a non-empty one only replaces
                        // the rows.
                        if (rows.isEmpty()) adapter.setEmptyView(new EmptyStateView(mContext, "暂无数据"));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failure keeps any rows the adapter already holds and only swaps in the
                        // failure empty view.
                        adapter.setEmptyView(new EmptyStateView(mContext, "加载失败"));
                    }
                });
    }
}

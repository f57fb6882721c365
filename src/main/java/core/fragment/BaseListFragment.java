package core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.ui.BaseFragment;
import cn.lannenia.common.pullrefresh.PullRefreshLayout;
import cn.moyu.chat.R;
import core.EmptyStateView;

/**
 * A fragment around one paged list (recyclerView inside refreshLayout, in the layout of
 * getLayoutId): the subclass gives the adapter and loads a page in onLoadData (or onLoadMore),
 * answering with setData/loadComplete, or showError/showEmptyView. When the fragment first comes
 * into sight with no rows, the first page loads; pulling the list down reloads it; scrolling to its
 * end loads the next page while the last one said there is more.
 */
public abstract class BaseListFragment<T, VH extends BaseViewHolder> extends BaseFragment {
    public RecyclerView recyclerView;
    public PullRefreshLayout refreshLayout;
    public BaseQuickAdapter<T, VH> adapter;
    private EmptyStateView emptyView;
    /** The last page shown; 0 before the first. */
    private int page;
    private boolean hasMore;
    private boolean loading;
    private boolean lazyLoaded;

    public abstract int getLayoutId();

    public abstract BaseQuickAdapter<T, VH> createAdapter();

    public EmptyStateView createEmptyView() {
        return null;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public RecyclerView.OnScrollListener createScrollListener() {
        return null;
    }

    public RecyclerView.ItemAnimator createItemAnimator() {
        return new DefaultItemAnimator();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        adapter = createAdapter();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setItemAnimator(createItemAnimator());
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        RecyclerView.OnScrollListener scrollListener = createScrollListener();
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                if (hasMore && !loading && !list.canScrollVertically(1)) {
                    loading = true;
                    onLoadData(false, page + 1, false);
                }
            }
        });
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        recyclerView.setAdapter(adapter);
        emptyView = createEmptyView();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::onRefresh);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            becomeVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else if (isResumed()) {
            becomeVisible();
        }
    }

    private void becomeVisible() {
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
        onVisible();
    }

    /** The first time the fragment comes into sight. */
    public void onLazyLoad() {
        initData();
    }

    public void initData() {
        if (getData().isEmpty()) {
            autoRefresh();
        }
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /** Reloads the first page unless a load is running. */
    public void autoRefresh() {
        if (!loading) {
            onRefresh();
        }
    }

    public void onRefresh() {
        loading = true;
        onLoadData(true, 1, false);
    }

    /** Loads page; isRefresh: it replaces the rows. */
    public void onLoadData(boolean isRefresh, int page, boolean isManual) {
        onLoadMore(isRefresh, page, isManual);
    }

    public void onLoadMore(boolean refresh, int page, boolean force) {
    }

    /** A loaded page: refresh replaces the rows, else they are appended; hasNext: another page follows. */
    public void loadComplete(List<T> list, boolean refresh, boolean hasNext) {
        loading = false;
        hasMore = hasNext;
        List<T> rows = list == null ? new ArrayList<>() : list;
        if (refresh) {
            page = 1;
            adapter.setNewData(new ArrayList<>(rows));
        } else {
            page++;
            adapter.addData(rows);
        }
        if (adapter.getData().isEmpty()) {
            showEmptyView();
        }
    }

    public void setData(List<T> list, boolean refresh, boolean hasNext) {
        loadComplete(list, refresh, hasNext);
    }

    /** The empty view shows while there are no rows. */
    public void showEmptyView() {
        loading = false;
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
    }

    public void showEmpty() {
        showEmptyView();
    }

    public void showError() {
        showEmptyView();
    }

    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public T getItem(int position) {
        return adapter.getItem(position);
    }

    public List<T> getData() {
        return adapter == null ? Collections.emptyList() : adapter.getData();
    }
}

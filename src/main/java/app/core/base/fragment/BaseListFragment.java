/*
 * Builds its view in code: a FrameLayout that holds a RecyclerView, with no layout file.
 * onViewCreated asks the subclass for the adapter, the layout manager and the empty view, in that
 * order. Methods that touch adapter need that step to have run first. Rows always go into the
 * adapter through showData, and showEmptyView clears them. Each change reports back through
 * onEmptyStateChanged. The fragment also follows resume, pause and hidden changes to decide when
 * it is actually in sight, and calls onVisible or onInvisible once per change.
 */
package app.core.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import core.EmptyStateView;

/**
 * A fragment that is one list: the subclass gives the adapter, layout manager and empty view,
 * loads its pages in loadPage and hands the rows to showData; no rows show the empty view.
 */
public abstract class BaseListFragment<T, VH extends BaseViewHolder> extends BaseFragment {
    public FrameLayout contentLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<T, VH> adapter;
    private EmptyStateView emptyView;
    /**
     * The last visibility reported, compared in setVisible so each callback fires only when the
     * state flips.
     */
    private boolean visible;

    protected abstract BaseQuickAdapter<T, VH> createAdapter();

    /**
     * The default is a vertical list; subclasses override it for grids or other layouts.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    /**
     * With null, no empty view is attached. showEmptyView still clears the rows and reports the
     * empty state.
     */
    protected EmptyStateView createEmptyView() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A FrameLayout root lets other views be added over the list.
        contentLayout = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        contentLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return contentLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before it is set on the list and given the click listener.
        // Calling showData or getItem before this point throws NullPointerException.
        adapter = createAdapter();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        emptyView = createEmptyView();
    }

    /** Starts loading the list. */
    public void initList() {
        loadData();
    }

    /** Loads the first page. */
    public void loadData() {
        // Arguments are refresh = true, page 1, firstLoad = true.
        loadPage(true, 1, true);
    }

    /** Whether pulling the list down reloads it. */
    public boolean isRefreshEnabled() {
        return true;
    }

    /** Loads one page; the subclass answers with showData or showEmptyView. */
    public void loadPage(boolean refresh, int page, boolean firstLoad) {
    }

    /** refresh replaces the rows, else they are appended. */
    public void showData(List<T> list, boolean refresh, boolean hasMore) {
        // A null page counts as no rows, so even a failed load goes through the empty check below.
        List<T> rows = list == null ? new ArrayList<>() : list;
        if (refresh) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        // Emptiness is judged on every row the adapter holds after the change. Appending an empty
        // page to 20 rows keeps the list, while a refresh with no rows shows the empty view.
        if (adapter.getData().isEmpty()) {
            showEmptyView();
        } else {
            // Reports the new total, e.g. 20 rows plus a page of 10 appended gives 30.
            onEmptyStateChanged(false, adapter.getData().size(), false);
        }
    }

    /** loadMore appends the rows, else they replace the list. */
    public void setData(List<T> list, boolean loadMore, boolean hasMore) {
        // Passes the flag on inverted, so loadMore = true appends and false replaces.
        showData(list, !loadMore, hasMore);
    }

    public void showEmptyView() {
        // The adapter shows its empty view only while it has no data, so the rows are cleared
        // first.
        adapter.setNewData(new ArrayList<>());
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
        onEmptyStateChanged(true, 0, false);
    }

    public void showEmpty() {
        showEmptyView();
    }

    public void onEmptyStateChanged(boolean emptyState, int dataSize, boolean loading) {
    }

    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public T getItem(int position) {
        return adapter.getItem(position);
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public List<T> getDataList() {
        return adapter.getData();
    }

    public void notifyItemChanged(int position) {
        // position is an index into the data, but header rows shift adapter positions. With 1
        // header, data row 0 is adapter row 1.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    public void notifyItem(int position, Object payload) {
        // The payload is passed to the adapter so it can rebind only part of the row.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), payload);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed counts as visible only if the fragment is not hidden, e.g. a tab fragment hidden
        // by a transaction.
        setVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being un-hidden counts only while resumed, so a fragment shown while paused waits for
        // onResume.
        setVisible(!hidden && isResumed());
    }

    private void setVisible(boolean visible) {
        // Repeated reports of the same state are ignored, e.g. onResume after an un-hide that
        // already reported visible.
        if (this.visible != visible) {
            this.visible = visible;
            if (visible) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    /** The page came into sight (resumed and not hidden). */
    public void onVisible() {
    }

    public void onInvisible() {
    }
}

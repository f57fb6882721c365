/*
 * Shows a list in a DialogFragment by wiring a subclass's adapter into the first RecyclerView of
 * its view. onAttach keeps the context, and onViewCreated finds the list, creates the adapter and
 * adds the optional scroll listener and item decoration. The load methods feed rows back through
 * onDataLoaded or onLoadFailed. The item helpers change the adapter's data list directly and then
 * notify the adapter at a position that counts its header views first.
 */
package app.redpacket.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import core.EmptyStateView;

/**
 * A list shown as a dialog (or as a page when added to a container): the subclass's view holds one
 * RecyclerView, which gets the adapter; loadData fills it through onDataLoaded.
 */
public abstract class BaseListFragment<T, VH extends BaseViewHolder> extends DialogFragment
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set in onAttach; the layout manager and the load-failed empty view are made with it, so both
     * need the fragment attached.
     */
    public Context mContext;
    /**
     * Null until onViewCreated; onDataLoaded, showLoadError and getDataList check for that, while
     * the item helpers need it already set.
     */
    public BaseQuickAdapter<T, VH> mAdapter;
    private RecyclerView listView;

    public abstract BaseQuickAdapter<T, VH> createAdapter();

    /** Loads page requestNum (1 on refresh) and hands it to onDataLoaded. */
    public void loadData(boolean isLoadMore, int requestNum, boolean needLoadCache) {
        // Loads with a page size of 20 and no sort, whatever page number or cache flag it gets; a
        // subclass can override either method.
        loadMembers(isLoadMore, 20, false);
    }

    /** A list that loads its rows in one go (pageSize, sort: as the list asks). */
    public void loadMembers(boolean isLoadMore, int pageSize, boolean sort) {
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public EmptyStateView createEmptyView() {
        return null;
    }

    public RecyclerView.OnScrollListener createScrollListener() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view must hold a RecyclerView somewhere in its tree; the calls that follow use
        // listView directly.
        listView = findList(view);
        mAdapter = createAdapter();
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        RecyclerView.OnScrollListener scrollListener = createScrollListener();
        if (scrollListener != null) listView.addOnScrollListener(scrollListener);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) listView.addItemDecoration(decoration);
    }

    /**
     * Searches depth first, children in index order: a view that is itself a RecyclerView wins,
     * otherwise the first one found under the earliest child is returned; returns null when there
     * is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    public void startRefresh() {
        loadData(false, 1, false);
    }

    /** A refresh replaces the rows, a load-more adds them; an empty list shows the empty view. */
    public void onDataLoaded(List<T> data, boolean isLoadMore, boolean hasMore) {
        if (mAdapter == null) return;
        if (isLoadMore) {
            // addData appends and notifies by itself; a null page adds nothing, but the empty
            // check below still runs.
            if (data != null) mAdapter.addData(data);
        } else {
            mAdapter.getData().clear();
            if (data != null) mAdapter.getData().addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        // For example, a refresh that returns no rows clears the list, so the empty view from
        // createEmptyView is set if there is one.
        if (mAdapter.getData().isEmpty()) {
            EmptyStateView emptyView = createEmptyView();
            if (emptyView != null) mAdapter.setEmptyView(emptyView);
        }
    }

    public void refreshData() {
        startRefresh();
    }

    public void onLoadFailed() {
        showLoadError();
    }

    public void showLoading() {
    }

    public void showLoadError() {
        // Only an empty list shows the error view, so a failed load-more keeps the rows already
        // shown.
        if (mAdapter != null && mAdapter.getData().isEmpty()) {
            mAdapter.setEmptyView(new EmptyStateView(mContext, "加载失败"));
        }
    }

    public RecyclerView getListView() {
        return listView;
    }

    /** The rows, as objects of any type. */
    @SuppressWarnings("unchecked")
    public List<Object> getDataList() {
        // Null before the adapter exists; otherwise it is the adapter's own list, cast rather than
        // copied.
        return mAdapter == null ? null : (List<Object>) mAdapter.getData();
    }

    public T getItem(int position) {
        return mAdapter.getItem(position);
    }

    public void addItem(int position, T item) {
        mAdapter.getData().add(position, item);
        notifyInserted(position);
    }

    public void removeItem(int position) {
        mAdapter.getData().remove(position);
        // The data position plus the header count gives the adapter position: with one header,
        // removing row 0 notifies position 1.
        mAdapter.notifyItemRemoved(position + mAdapter.getHeaderLayoutCount());
    }

    public void notifyInserted(int position) {
        mAdapter.notifyItemInserted(position + mAdapter.getHeaderLayoutCount());
    }

    public void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}

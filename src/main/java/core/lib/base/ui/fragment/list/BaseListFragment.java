package core.lib.base.ui.fragment.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.quarirex.CommonUtils;
import base.mvp.presenter.BasePresenter;
import sdk.core.base.mvp.view.MessageView;

/**
 * A paged list with a presenter (built with this fragment as its view, the constructor taking
 * getViewClass()): requestMembers loads a page, showData shows it; scrolling to the list's end
 * loads the next page while the last one said there is more.
 */
public abstract class BaseListFragment<P extends BasePresenter, V extends MessageView, T, VH extends BaseViewHolder>
        extends app.core.base.fragment.BaseListFragment<T, VH> implements MessageView {
    public P presenter;
    private int page;
    private boolean hasMore;
    private boolean loading;

    public abstract Class<P> getPresenterClass();

    public abstract Class<V> getViewClass();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            presenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                if (hasMore && !loading && isLoadMoreEnabled() && !list.canScrollVertically(1)) {
                    loadPage(false, page + 1, false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public void loadFirstPage() {
        loadData();
    }

    public void requestData() {
        loadData();
    }

    /** The empty view's retry. */
    public void onReload() {
    }

    @Override
    public void loadPage(boolean refresh, int page, boolean firstLoad) {
        loading = true;
        requestMembers(refresh, page, !refresh);
    }

    /** Loads one page; the subclass answers with showData, or showEmpty. */
    public void requestMembers(boolean isRefresh, int page, boolean isLoadMore) {
    }

    @Override
    public void showData(List<T> list, boolean refresh, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        page = refresh ? 1 : page + 1;
        super.showData(list, refresh, hasMore);
        onLoadComplete(refresh, page, hasMore);
    }

    @Override
    public void showEmptyView() {
        loading = false;
        super.showEmptyView();
    }

    public void onLoadComplete(boolean isRefresh, int page, boolean isHasMore) {
    }

    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void notifyItemPayload(int position, Object payload) {
        notifyItem(position, payload);
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void finishPage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        CommonUtils.showToast(mContext, message);
    }

    @Override
    public void showErrorResource(int resId) {
        CommonUtils.showToast(mContext, resId);
    }

    @Override
    public void hideLoading() {
    }
}

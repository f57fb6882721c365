/*
 * Inflates the subclass layout and binds it with ButterKnife, then wires a vertical list to the
 * adapter. Loading is handed to a DataLoader set from outside. Pages come back through updateData,
 * which can put older rows above the ones shown. The adapter's up-fetch flag is raised in
 * onUpFetch and lowered only when updateData reports the fetch done. Before the view exists,
 * methods that use the adapter return early or give an empty list.
 */
package app.core.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.ui.BaseFragment;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.moyu.chat.R;

/**
 * A fragment around one list (R.id.recycler_view in its layout): the adapter from createAdapter,
 * the @BindView members bound, and the next page loaded on loadData or when the list is pulled
 * to its top.
 */
public abstract class BaseListFragment<T, VH extends BaseViewHolder> extends BaseFragment
        implements BaseQuickAdapter.UpFetchListener {

    /** Loads the next page of the list. */
    public interface DataLoader {
        /**
         * first is true while the list has no rows yet.
         */
        void load(boolean first);
    }

    public RecyclerView mRecyclerView;
    public BaseQuickAdapter<T, VH> mAdapter;
    /**
     * Released in onDestroyView so the bound views of a destroyed view are not kept.
     */
    private Unbinder unbinder;
    private DataLoader dataLoader;

    public abstract int getLayoutId();

    public abstract BaseQuickAdapter<T, VH> createAdapter();

    public boolean canLoadMore() {
        return false;
    }

    public void setDataLoader(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the @BindView fields before anything reads them.
        unbinder = ButterKnife.bind(this, view);
        // The layout must contain R.id.recycler_view; without it mRecyclerView is null and the
        // next line throws.
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = createAdapter();
        // This fragment receives the adapter's up-fetch event when the list reaches its top.
        mAdapter.setUpFetchListener(this);
        // Adapts the adapter's three-argument listener to the simpler onItemClick(view, position)
        // hook.
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> onItemClick(itemView, position));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void onItemClick(View view, int position) {
    }

    /** The list was pulled to its top: the fetch runs until the next page arrives. */
    @Override
    public void onUpFetch() {
        if (mAdapter != null) {
            // While the flag is set the adapter raises no further up-fetch, and updateData with
            // fetchDone clears it.
            mAdapter.setUpFetching(true);
        }
    }

    public void loadData() {
        if (dataLoader != null) {
            // first is decided from the rows shown: with none, the loader is asked for the initial
            // page.
            dataLoader.load(getDataList().isEmpty());
        }
    }

    public List<T> getDataList() {
        // An empty immutable list before onViewCreated, so callers need no null check.
        return mAdapter == null ? Collections.emptyList() : mAdapter.getData();
    }

    public void addItem(T item) {
        if (mAdapter != null) {
            mAdapter.addData(Collections.singletonList(item));
        }
    }

    /** Adds a page: atTop before the rows shown (older messages), else after them; first replaces them. */
    public void updateData(List<T> items, boolean atTop, boolean fetchDone, boolean first) {
        if (mAdapter == null) {
            return;
        }
        if (first) {
            // Copies items so later changes to the caller's list do not reach the adapter.
            mAdapter.setNewData(new ArrayList<>(items));
        } else if (atTop) {
            // Inserts before the shown rows. Every row's position shifts, e.g. 20 older rows turn
            // row 0 into row 20, hence the full notify.
            mAdapter.getData().addAll(0, items);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addData(items);
        }
        if (fetchDone) {
            // Only a finished fetch lowers the flag, which lets the next pull to the top fire
            // onUpFetch again.
            mAdapter.setUpFetching(false);
        }
    }

    public void scrollToBottom(boolean smooth) {
        // Nothing to scroll to on an empty list.
        if (mRecyclerView == null || mAdapter == null || mAdapter.getItemCount() == 0) {
            return;
        }
        // The last adapter position, which counts any header or footer rows.
        int last = mAdapter.getItemCount() - 1;
        if (smooth) {
            mRecyclerView.smoothScrollToPosition(last);
        } else {
            mRecyclerView.scrollToPosition(last);
        }
    }
}

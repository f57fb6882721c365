package sdk.core.base.mvp.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import base.mvp.presenter.BasePresenter;
import core.lib.base.ui.fragment.list.BaseListFragment;
import sdk.core.base.mvp.view.MessageView;

/** A list of members that arrive whole (no paging by default). */
public abstract class BaseMemberListFragment<P extends BasePresenter, V extends MessageView, T, VH extends BaseViewHolder>
        extends BaseListFragment<P, V, T, VH> {

    /** Shows list in place of the rows. */
    public void setData(List<T> list, boolean hasMore) {
        showData(list, true, hasMore);
    }

    /** Redraws the row at position with payload. */
    public void refreshItem(int position, Object payload) {
        notifyItem(position, payload);
    }

    public void finishActivity() {
        finishPage();
    }
}

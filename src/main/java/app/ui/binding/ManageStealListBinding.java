/*
 * Holds typed references to the views of the manage-steal-list dialog layout: a pull-to-refresh
 * container, a RecyclerView, a title text and a status bar view. inflate builds the tree detached,
 * attaches it if asked, and then calls bind. bind looks up the four children in a fixed order and
 * throws a NullPointerException naming the first one missing. Unlike most bindings here, it offers
 * only the three-argument inflate and exposes the root through both getRoot and getRootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.moyu.chat.R;

public final class ManageStealListBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final cn.lannenia.common.pullrefresh.PullRefreshLayout pullRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final android.widget.TextView titleTxt;

    /**
     * Kept as a plain View, so any view type under view_status_bar satisfies bind.
     */
    @NonNull
    public final android.view.View viewStatusBar;

    public ManageStealListBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull cn.lannenia.common.pullrefresh.PullRefreshLayout pullRefresh,
            @NonNull androidx.recyclerview.widget.RecyclerView rvList,
            @NonNull android.widget.TextView titleTxt,
            @NonNull android.view.View viewStatusBar) {
        this.rootView = rootView;
        this.pullRefresh = pullRefresh;
        this.rvList = rvList;
        this.titleTxt = titleTxt;
        this.viewStatusBar = viewStatusBar;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView, so the two accessors are interchangeable.
     */
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Callers without a container pass null and false here, since no single-argument overload
     * exists.
     */
    @NonNull
    public static ManageStealListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_manage_steal_list, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageStealListBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.pull_refresh;
            missingId = "pullRefresh";
            // The lookups run in field order; the first null ends the block and later ids are
            // never searched.
            cn.lannenia.common.pullrefresh.PullRefreshLayout pullRefresh = rootView.findViewById(id);
            if (pullRefresh == null) {
                break missingId;
            }

            id = R.id.rv_list;
            missingId = "rvList";
            androidx.recyclerview.widget.RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.title_txt;
            missingId = "titleTxt";
            android.widget.TextView titleTxt = rootView.findViewById(id);
            if (titleTxt == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            missingId = "viewStatusBar";
            android.view.View viewStatusBar = rootView.findViewById(id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root and throws ClassCastException for any other
            // type.
            return new ManageStealListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, pullRefresh,
                    rvList, titleTxt, viewStatusBar);
        }
        // If only view_status_bar is missing, the first three lookups pass and the message ends in
        // viewStatusBar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

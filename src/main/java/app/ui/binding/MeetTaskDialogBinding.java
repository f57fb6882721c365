/*
 * Binds the meet task dialog layout: inflate creates the tree and bind looks up four child views
 * in a fixed order, returning the binding only when each is found. Only the three-argument inflate
 * is offered, so callers pass a parent, or null with attachToParent false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.common.pullrefresh.PullRefreshLayout;

public final class MeetTaskDialogBinding {
    public final ConstraintLayout root;

    public final ImageView closeImg;

    public final PullRefreshLayout pullRefresh;

    public final RecyclerView rvList;

    public final TextView titleTxt;

    public MeetTaskDialogBinding(ConstraintLayout root, ImageView closeImg, PullRefreshLayout pullRefresh,
            RecyclerView rvList, TextView titleTxt) {
        this.root = root;
        this.closeImg = closeImg;
        this.pullRefresh = pullRefresh;
        this.rvList = rvList;
        this.titleTxt = titleTxt;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static MeetTaskDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here; the parent, if any, only supplies layout params until addView
        // below attaches the root.
        View root = inflater.inflate(R.layout.dialog_meet_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeetTaskDialogBinding bind(View rootView) {
        String missingId;
        ImageView closeImg = rootView.findViewById(R.id.close_img);
        if (closeImg != null) {
            PullRefreshLayout pullRefresh = rootView.findViewById(R.id.pull_refresh);
            if (pullRefresh != null) {
                RecyclerView rvList = rootView.findViewById(R.id.rv_list);
                if (rvList != null) {
                    TextView titleTxt = rootView.findViewById(R.id.title_txt);
                    if (titleTxt != null) {
                        return new MeetTaskDialogBinding((ConstraintLayout) rootView, closeImg, pullRefresh, rvList, titleTxt);
                    }
                    missingId = "titleTxt";
                } else {
                    missingId = "rvList";
                }
            } else {
                missingId = "pullRefresh";
            }
        } else {
            missingId = "closeImg";
        }
        // Reached when any lookup fails; the message names the first missing view, for example
        // pullRefresh when the refresh layout is gone, whatever follows it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

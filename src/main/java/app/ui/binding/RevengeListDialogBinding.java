/*
 * Binds the dialog_revenge_list layout, whose root must be a ConstraintLayout, to its four
 * required child views. Only the three-argument inflate exists, so callers pass a parent and an
 * attach flag explicitly; the parent may be null when the flag is false.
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

public final class RevengeListDialogBinding {

    public final ConstraintLayout root;

    public final ImageView closeImage;

    /**
     * The view under pull_refresh must be the imported PullRefreshLayout or a subclass.
     */
    public final PullRefreshLayout pullRefresh;

    /**
     * Stored without an adapter; the caller supplies one.
     */
    public final RecyclerView list;

    public final TextView titleText;

    public RevengeListDialogBinding(ConstraintLayout root,
                                    ImageView closeIv, PullRefreshLayout pullRefresh,
                                    RecyclerView rvList, TextView titleTxt) {
        this.root = root;
        this.closeImage = closeIv;
        this.pullRefresh = pullRefresh;
        this.list = rvList;
        this.titleText = titleTxt;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RevengeListDialogBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned and bound. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_revenge_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RevengeListDialogBinding bind(View rootView) {
        // Name of the first view found missing, used in the exception message
        String missingId;
        missingId: {
            // close_iv is also looked up in the member-title dialog. Each lookup is scoped to its
            // own rootView, so the two do not clash.
            missingId = "closeIv";
            ImageView closeIv = rootView.findViewById(R.id.close_iv);
            if (closeIv == null) {
                break missingId;
            }

            missingId = "pullRefresh";
            PullRefreshLayout pullRefresh = rootView.findViewById(R.id.pull_refresh);
            if (pullRefresh == null) {
                break missingId;
            }

            missingId = "rvList";
            RecyclerView rvList = rootView.findViewById(R.id.rv_list);
            if (rvList == null) {
                break missingId;
            }

            missingId = "titleTxt";
            TextView titleTxt = rootView.findViewById(R.id.title_txt);
            if (titleTxt == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed.
            return new RevengeListDialogBinding((ConstraintLayout) rootView,
                    closeIv, pullRefresh, rvList,
                    titleTxt);
        }
        // Reached only through a break, with missingId naming the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the about-us layout so callers reach them without looking
 * each one up. Both inflate overloads build the tree, optionally attach it, and then call bind; a
 * caller with an already inflated root can call bind directly. bind looks up each child by id in a
 * fixed order and wraps the two info rows and the title bar in their own binding objects. It
 * throws a NullPointerException naming the first view it cannot find. Every field is final and set
 * once, so one binding describes one view tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.moyu.chat.R;

public final class AboutUsBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * A nested binding rather than a view: InfoItemBinding.bind ran over the view found under
     * layout_common_problem, and the row's children are reached through it.
     */
    @NonNull
    public final InfoItemBinding layoutCommonProblem;

    @NonNull
    public final android.widget.LinearLayout layoutItem;

    @NonNull
    public final InfoItemBinding layoutVerName;

    @NonNull
    public final cn.lannenia.common.view.LoadingView loadingView;

    @NonNull
    public final android.widget.ImageView logoImg;

    @NonNull
    public final app.ui.common.binding.TitleBarBinding titleBar;

    public AboutUsBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull InfoItemBinding layoutCommonProblem,
            @NonNull android.widget.LinearLayout layoutItem,
            @NonNull InfoItemBinding layoutVerName,
            @NonNull cn.lannenia.common.view.LoadingView loadingView,
            @NonNull android.widget.ImageView logoImg,
            @NonNull app.ui.common.binding.TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.layoutCommonProblem = layoutCommonProblem;
        this.layoutItem = layoutItem;
        this.layoutVerName = layoutVerName;
        this.loadingView = loadingView;
        this.logoImg = logoImg;
        this.titleBar = titleBar;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout's own root rather than the
        // parent; the parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        // Passing true with a null parent makes addView throw a NullPointerException, so a caller
        // that passes true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing view fails the call even though the
        // root may already sit inside the parent.
        return bind(root);
    }

    @NonNull
    public static AboutUsBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.layout_common_problem;
            missingId = "layoutCommonProblem";
            View layout_common_problem_1 = rootView.findViewById(id);
            if (layout_common_problem_1 == null) {
                break missingId;
            }
            // The nested binding is built only once the include itself is found, and its own bind
            // can still throw for a view missing inside the include.
            InfoItemBinding layoutCommonProblem = InfoItemBinding.bind(layout_common_problem_1);

            id = R.id.layout_item;
            missingId = "layoutItem";
            android.widget.LinearLayout layoutItem = rootView.findViewById(id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.layout_ver_name;
            missingId = "layoutVerName";
            View layout_ver_name_1 = rootView.findViewById(id);
            if (layout_ver_name_1 == null) {
                break missingId;
            }
            InfoItemBinding layoutVerName = InfoItemBinding.bind(layout_ver_name_1);

            id = R.id.loading_view;
            missingId = "loadingView";
            cn.lannenia.common.view.LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.logo_img;
            missingId = "logoImg";
            android.widget.ImageView logoImg = rootView.findViewById(id);
            if (logoImg == null) {
                break missingId;
            }

            id = R.id.title_bar;
            missingId = "titleBar";
            View title_bar_1 = rootView.findViewById(id);
            if (title_bar_1 == null) {
                break missingId;
            }
            app.ui.common.binding.TitleBarBinding titleBar = app.ui.common.binding.TitleBarBinding.bind(title_bar_1);

            // The cast expects the layout root to be a ConstraintLayout; a root of another type
            // throws ClassCastException even when every child was found.
            return new AboutUsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, layoutCommonProblem,
                    layoutItem, layoutVerName, loadingView, logoImg, titleBar);
        }
        // Reached only by a break, so missingId holds the name set just before the failed lookup;
        // a layout lacking only logo_img gives a message ending in logoImg.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the trend tab fragment layout: a tab bar
 * ConstraintLayout, a MagicIndicator, a post text view, a ViewPager and a status bar view. inflate
 * builds the tree detached, attaches it to a parent when asked, and passes it to bind. bind looks
 * up the five children in field order and throws a NullPointerException naming the first one
 * missing. The indicator and pager are only stored here; pairing them is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.moyu.chat.R;

public final class TrendTabBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested under the root; it is separate from rootView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTabLayout;

    /**
     * Found under R.id.indicator, the same id constant that BlockListSetBinding uses; ids are
     * shared across layouts and resolved within each tree.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

    @NonNull
    public final android.widget.TextView tvPost;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * A plain View field, so bind only checks that the id exists.
     */
    @NonNull
    public final android.view.View viewStatusBar;

    public TrendTabBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clTabLayout,
            @NonNull net.lucode.hackware.magicindicator.MagicIndicator indicator,
            @NonNull android.widget.TextView tvPost,
            @NonNull androidx.viewpager.widget.ViewPager viewPager,
            @NonNull android.view.View viewStatusBar) {
        this.rootView = rootView;
        this.clTabLayout = clTabLayout;
        this.indicator = indicator;
        this.tvPost = tvPost;
        this.viewPager = viewPager;
        this.viewStatusBar = viewStatusBar;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TrendTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrendTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the fragment root comes back; the parent, if any, supplies
        // layout params only.
        View root = inflater.inflate(R.layout.fragment_trend_tab, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrendTabBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.cl_tab_layout;
            missingId = "clTabLayout";
            // A view of another type under this id throws ClassCastException at this typed
            // assignment.
            androidx.constraintlayout.widget.ConstraintLayout clTabLayout = rootView.findViewById(id);
            if (clTabLayout == null) {
                break missingId;
            }

            id = R.id.indicator;
            missingId = "indicator";
            net.lucode.hackware.magicindicator.MagicIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.tv_post;
            missingId = "tvPost";
            android.widget.TextView tvPost = rootView.findViewById(id);
            if (tvPost == null) {
                break missingId;
            }

            id = R.id.view_pager;
            missingId = "viewPager";
            androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            missingId = "viewStatusBar";
            android.view.View viewStatusBar = rootView.findViewById(id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException.
            return new TrendTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clTabLayout,
                    indicator, tvPost, viewPager, viewStatusBar);
        }
        // For a layout missing only tv_post, the first two lookups pass and the message ends in
        // tvPost.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the block-list settings layout, whose root is a
 * LinearLayout. inflate builds the tree detached from any parent, adds it to the parent if asked,
 * and hands it to bind. bind looks up the title bar include, the indicator, an inner layout and
 * the view pager in that order, wrapping the include in a TitleBarBinding. It throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.moyu.chat.R;

public final class BlockListSetBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final app.ui.common.binding.TitleBarBinding titleBar;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public BlockListSetBinding(
            @NonNull android.widget.LinearLayout rootView,
            @NonNull app.ui.common.binding.TitleBarBinding titleBar,
            @NonNull net.lucode.hackware.magicindicator.MagicIndicator indicator,
            @NonNull android.widget.LinearLayout rootLayout,
            @NonNull androidx.viewpager.widget.ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.indicator = indicator;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static BlockListSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockListSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself; attaching
        // happens next, and only when asked.
        View root = inflater.inflate(R.layout.layout_activity_block_list_set, parent, false);
        // A true flag with a null parent fails with a NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockListSetBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.include_title_bar;
            // The reported name follows the include id rather than the field, so a missing include
            // gives a message ending in includeTitleBar, not titleBar.
            missingId = "includeTitleBar";
            View include_title_bar_1 = rootView.findViewById(id);
            if (include_title_bar_1 == null) {
                break missingId;
            }
            app.ui.common.binding.TitleBarBinding titleBar = app.ui.common.binding.TitleBarBinding.bind(include_title_bar_1);

            id = R.id.indicator;
            missingId = "indicator";
            net.lucode.hackware.magicindicator.MagicIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            // findViewById also tests the root itself, so if the root carried this id, rootLayout
            // would be the same view as rootView.
            id = R.id.rootView;
            missingId = "rootView";
            android.widget.LinearLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            missingId = "viewPager";
            androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root and throws ClassCastException for any other
            // root type.
            return new BlockListSetBinding((android.widget.LinearLayout) rootView, titleBar, indicator, rootLayout,
                    viewPager);
        }
        // Only a break reaches here, carrying the name set just before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

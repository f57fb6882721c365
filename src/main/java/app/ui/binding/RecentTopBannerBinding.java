/*
 * Wraps the layout_recent_top_banner2 tree, whose single required child is the banner view.
 * inflate builds the tree and bind checks that the banner exists before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.base.view.banner.Banner;

public final class RecentTopBannerBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    public RecentTopBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentTopBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout's own root; a true attachToParent requires
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_recent_top_banner2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming "banner" if no view with that id is under rootView;
     * otherwise it casts rootView to ConstraintLayout and returns.
     */
    @NonNull
    public static RecentTopBannerBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                missingId = "banner";
                break missingId;
            }

            return new RecentTopBannerBinding((ConstraintLayout) rootView, banner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

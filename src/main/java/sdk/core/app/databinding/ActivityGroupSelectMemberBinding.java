/*
 * Looks up the views of the group member selection layout by ID and holds them in final fields,
 * with the back button and title of the included title bar grouped in a nested holder. inflate
 * inflates the layout with no parent and hands the root to bind. bind checks each required ID in
 * turn and builds the holder only when all of them are found.
 */
package sdk.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import cn.moyu.chat.R;

/** Holds the views of R.layout.activity_group_select_member. */
public final class ActivityGroupSelectMemberBinding {
    /** The included title bar: back and title. */
    public static final class TitleBar {
        public final ImageView back;
        public final TextView tvTitle;

        TitleBar(ImageView back, TextView tvTitle) {
            this.back = back;
            this.tvTitle = tvTitle;
        }
    }

    public final LinearLayout root;
    public final TitleBar includeTitleBar;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;
    public final TextView confirmTxt;

    private ActivityGroupSelectMemberBinding(LinearLayout root, TitleBar includeTitleBar, MagicIndicator magicIndicator,
                                             ViewPager viewPager, TextView confirmTxt) {
        this.root = root;
        this.includeTitleBar = includeTitleBar;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.confirmTxt = confirmTxt;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityGroupSelectMemberBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root is attached to nothing, so the caller must add
        // getRoot() to a window or container itself.
        return bind(inflater.inflate(R.layout.activity_group_select_member, null, false));
    }

    public static ActivityGroupSelectMemberBinding bind(View rootView) {
        String missingId;
        // Each missing view breaks out of this labeled block with missingId naming its field, so
        // the throw after the block reports the first absent view. A complete set returns from
        // inside the block and never reaches the throw.
        missingId: {
            missingId = "back";
            ImageView back = rootView.findViewById(R.id.iv_back);
            if (back == null) {
                break missingId;
            }
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            missingId = "magicIndicator";
            MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
            if (magicIndicator == null) {
                break missingId;
            }
            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }
            missingId = "confirmTxt";
            TextView confirmTxt = rootView.findViewById(R.id.confirm_txt);
            if (confirmTxt == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's root element must be one or this
            // throws ClassCastException.
            return new ActivityGroupSelectMemberBinding((LinearLayout) rootView, new TitleBar(back, tvTitle),
                    magicIndicator, viewPager, confirmTxt);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

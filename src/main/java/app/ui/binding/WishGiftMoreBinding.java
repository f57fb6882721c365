/*
 * Holds typed references to the three required child views of the popup_wish_gift_more layout.
 * inflate builds the tree and hands its root to bind, which looks up each id in order and
 * constructs the binding only if none is missing. All fields are final and set once, in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class WishGiftMoreBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout moreLayout;

    @NonNull
    public final TextView rulesText;

    @NonNull
    public final TextView switchWishGiftText;

    /**
     * Stores the arguments unchecked; bind calls it only after all three lookups returned views.
     */
    public WishGiftMoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout moreLayout,
            @NonNull TextView rulesText, @NonNull TextView switchWishGiftText) {
        this.rootView = rootView;
        this.moreLayout = moreLayout;
        this.rulesText = rulesText;
        this.switchWishGiftText = switchWishGiftText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WishGiftMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the layout's root reaches bind; attaching happens
     * through addView, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static WishGiftMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_wish_gift_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs inside a labelled block; the first null records the camel-case id name and
     * breaks to the throw, and full success returns from inside the block.
     */
    @NonNull
    public static WishGiftMoreBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = R.id.more_ll;
            LinearLayout moreLayout = rootView.findViewById(id);
            if (moreLayout == null) {
                missingId = "moreLl";
                break missingId;
            }

            id = R.id.rules_tv;
            TextView rulesText = rootView.findViewById(id);
            if (rulesText == null) {
                missingId = "rulesTv";
                break missingId;
            }

            id = R.id.switch_wish_gift_tv;
            TextView switchWishGiftText = rootView.findViewById(id);
            if (switchWishGiftText == null) {
                missingId = "switchWishGiftTv";
                break missingId;
            }

            // Reached only when all three views were found; the cast fails with ClassCastException
            // if rootView is not a ConstraintLayout.
            return new WishGiftMoreBinding((ConstraintLayout) rootView, moreLayout, rulesText,
                    switchWishGiftText);
        }
        // Only reached via break, e.g. a tree lacking rules_tv gives "Missing required view with
        // ID: rulesTv", and switch_wish_gift_tv is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

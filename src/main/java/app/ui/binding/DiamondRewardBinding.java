/*
 * Holds typed references to the three views of the diamond reward dialog layout: two text views
 * and a NetImageView. inflate builds the tree detached from any parent, attaches it if asked, and
 * then calls bind. bind finds each view by id in a fixed order and throws a NullPointerException
 * naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.moyu.chat.R;

public final class DiamondRewardBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView buttonTxt;

    @NonNull
    public final android.widget.TextView rewardDescTxt;

    @NonNull
    public final cn.lannenia.common.image.NetImageView rewardImg;

    /**
     * Assigns the arguments as given; bind is the only code shown that checks them for null before
     * calling this.
     */
    public DiamondRewardBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.TextView buttonTxt,
            @NonNull android.widget.TextView rewardDescTxt,
            @NonNull cn.lannenia.common.image.NetImageView rewardImg) {
        this.rootView = rootView;
        this.buttonTxt = buttonTxt;
        this.rewardDescTxt = rewardDescTxt;
        this.rewardImg = rewardImg;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static DiamondRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiamondRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the root is added to it
        // separately below.
        View root = inflater.inflate(R.layout.dialog_diamond_reward, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiamondRewardBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.button_txt;
            missingId = "buttonTxt";
            // The declared type comes from the assignment; if the view found under this id is not
            // a TextView, the assignment throws ClassCastException.
            android.widget.TextView buttonTxt = rootView.findViewById(id);
            if (buttonTxt == null) {
                break missingId;
            }

            id = R.id.reward_desc_txt;
            missingId = "rewardDescTxt";
            android.widget.TextView rewardDescTxt = rootView.findViewById(id);
            if (rewardDescTxt == null) {
                break missingId;
            }

            id = R.id.reward_img;
            missingId = "rewardImg";
            cn.lannenia.common.image.NetImageView rewardImg = rootView.findViewById(id);
            if (rewardImg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
            // three lookups have passed.
            return new DiamondRewardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, buttonTxt,
                    rewardDescTxt, rewardImg);
        }
        // For a layout missing only reward_img, the first two lookups succeed and the message ends
        // in rewardImg.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a layout with a ConstraintLayout root and a single required NetImageView child. inflate
 * builds the tree detached, attaches it to the parent when asked, and passes it to bind. bind
 * finds the image view by id and throws a NullPointerException naming it when it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.moyu.chat.R;

public final class LandGatherBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Found under the id image_img; it is the only child this binding keeps.
     */
    @NonNull
    public final cn.lannenia.common.image.NetImageView imageImg;

    public LandGatherBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull cn.lannenia.common.image.NetImageView imageImg) {
        this.rootView = rootView;
        this.imageImg = imageImg;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LandGatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LandGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only shapes layout params here; with attachToParent true it must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.layout_land_gather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandGatherBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the required view when it is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.image_img;
            missingId = "imageImg";
            // If the view found under this id is not a NetImageView, the assignment throws
            // ClassCastException.
            cn.lannenia.common.image.NetImageView imageImg = rootView.findViewById(id);
            if (imageImg == null) {
                break missingId;
            }

            // Both lookup success and a ConstraintLayout root are needed; any other root type
            // throws ClassCastException.
            return new LandGatherBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imageImg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Root-only holder for item_info: inflate produces one row, and bind stores it as a
 * ConstraintLayout without finding anything beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

/**
 * Binding for item_info, the info row that activity_about_us includes twice.
 * It binds no child views, only the root.
 */
public final class InfoItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public InfoItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but attach is false, so the row itself comes back.
        // With true the inflater would return the parent instead, and the cast in bind would hit
        // the wrong view.
        View root = inflater.inflate(R.layout.item_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoItemBinding bind(@NonNull View rootView) {
        // Rejects null up front, since the annotation alone does not stop it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InfoItemBinding((ConstraintLayout) rootView);
    }
}

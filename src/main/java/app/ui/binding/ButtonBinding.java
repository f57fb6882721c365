/*
 * Wraps an include_button view typed as TextView. Both inflate forms end in bind, which
 * null-checks the view and casts it, so a layout whose root is not a TextView throws
 * ClassCastException there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.moyu.chat.R;

/**
 * Binding for include_button, the button that dialog_manor_treasure includes.
 * It binds no child views, only the root.
 */
public final class ButtonBinding {
    @NonNull
    public final TextView rootView;

    public ButtonBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive layout params, with attach false, so the inflater
        // returns the new view itself. Attaching happens by hand below, and true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.include_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ButtonBinding((TextView) rootView);
    }
}

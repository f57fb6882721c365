/*
 * Wraps the ConstraintLayout root of include_user_auth. The inflate overloads inflate the layout,
 * optionally add it to a parent, and call bind. bind checks the root for null and casts it, and
 * looks up no child views.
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
 * Binding for include_user_auth, the auth block of activity_user_auth.
 * It binds no child views, only the root.
 */
public final class UserAuthBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Keeps the root as given; only bind checks it.
     */
    public UserAuthBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately by addView, so that the value bound is the block's root
        // rather than the parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.include_user_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserAuthBinding bind(@NonNull View rootView) {
        // null fails here with the message "rootView". A non-ConstraintLayout root fails with
        // ClassCastException at the cast that follows.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new UserAuthBinding((ConstraintLayout) rootView);
    }
}

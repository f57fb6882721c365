/*
 * Wraps the ConstraintLayout root of view_video_invite. inflate builds the layout, may add it to a
 * parent, and passes it to bind. bind rejects null, casts the root and looks up nothing else.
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
 * Binding for view_video_invite, the video invite bar of fragment_find.
 * It binds no child views, only the root.
 */
public final class ViewVideoInviteBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the root without checking it; bind is the checked path.
     */
    public ViewVideoInviteBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. Attaching happens through addView, so bind
        // receives the bar's root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_video_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoInviteBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView". A root that is not
        // a ConstraintLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewVideoInviteBinding((ConstraintLayout) rootView);
    }
}

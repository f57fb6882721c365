/*
 * View binding for layout_emotion. It either inflates the layout or wraps an existing root view,
 * which must be a ConstraintLayout, and exposes it as rootView.
 */
package app.emotion.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

/**
 * Binding for layout_emotion, the emotion panel that popup_emotion_seat includes.
 * It binds no child views, only the root.
 */
public final class EmotionBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public EmotionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; the addView below
        // does any attaching.
        View root = inflater.inflate(R.layout.layout_emotion, parent, false);
        if (attachToParent) {
            // Passing true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmotionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is anything other than a
        // ConstraintLayout.
        return new EmotionBinding((ConstraintLayout) rootView);
    }
}

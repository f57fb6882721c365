/*
 * Binds the emotion seat popup layout, whose one required child is an included emotion layout.
 * inflate builds the tree detached, optionally attaches it to a parent, and then calls bind. bind
 * finds the include, wraps it in an EmotionBinding, and throws a NullPointerException naming it if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.emotion.binding.EmotionBinding;

import cn.moyu.chat.R;

public final class EmotionSeatBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The emotion views are reached through this nested binding, not through fields of this class.
     */
    @NonNull
    public final EmotionBinding emotion;

    public EmotionSeatBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull EmotionBinding emotion) {
        this.rootView = rootView;
        this.emotion = emotion;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static EmotionSeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmotionSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root itself comes back; attaching, when asked, is
        // done next and needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_emotion_seat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmotionSeatBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the required view when it is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.include_emotion;
            // The reported name follows the include id, so a missing include gives a message
            // ending in includeEmotion rather than emotion.
            missingId = "includeEmotion";
            View include_emotion = rootView.findViewById(id);
            if (include_emotion == null) {
                break missingId;
            }
            // EmotionBinding.bind runs only after the include is found and may throw for views
            // missing inside it.
            EmotionBinding emotion = EmotionBinding.bind(include_emotion);

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new EmotionSeatBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, emotion);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

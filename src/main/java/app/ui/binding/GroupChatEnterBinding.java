/*
 * Wraps layout_group_chat_enter's ConstraintLayout root with no child lookups. Both inflate forms
 * end in bind, which only null-checks and casts.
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
 * Binding for layout_group_chat_enter, the group chat entrance of the recent contact header.
 * It binds no child views, only the root.
 */
public final class GroupChatEnterBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public GroupChatEnterBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupChatEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupChatEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view the entrance itself rather than the parent.
        View root = inflater.inflate(R.layout.layout_group_chat_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupChatEnterBinding bind(@NonNull View rootView) {
        // @NonNull isn't enforced at runtime. Without this test a null would pass the cast and be
        // stored, surfacing only when getRoot is used.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        return new GroupChatEnterBinding((ConstraintLayout) rootView);
    }
}

/*
 * Holds the inflated item_manor_energy root as a ConstraintLayout and nothing else. Apart from the
 * public constructor, every path to an instance runs through bind's null check and cast.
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
 * Binding for item_manor_energy, the energy row of dialog_manor_task_reward.
 * It binds no child views, only the root.
 */
public final class ManorEnergyItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ManorEnergyItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManorEnergyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row's own layout_ attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManorEnergyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_manor_energy, parent, false);
        // attachToParent true requires a non-null parent, or addView below throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManorEnergyItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is some other type.
        return new ManorEnergyItemBinding((ConstraintLayout) rootView);
    }
}

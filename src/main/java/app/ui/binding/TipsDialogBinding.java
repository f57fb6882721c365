/*
 * Binds the tips dialog layout, whose only required child is a text view; bind returns the binding
 * when that view is found and otherwise throws a NullPointerException naming tipsTv.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class TipsDialogBinding {
    public final ConstraintLayout root;

    public final TextView tipsTv;

    public TipsDialogBinding(ConstraintLayout root, TextView tipsTv) {
        this.root = root;
        this.tipsTv = tipsTv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static TipsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TipsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand when asked; true with a null parent throws from
        // addView.
        View root = inflater.inflate(R.layout.layout_dialog_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TipsDialogBinding bind(View rootView) {
        TextView tipsTv = rootView.findViewById(R.id.tips_tv);
        if (tipsTv != null) {
            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException.
            return new TipsDialogBinding((ConstraintLayout) rootView, tipsTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("tipsTv"));
    }
}

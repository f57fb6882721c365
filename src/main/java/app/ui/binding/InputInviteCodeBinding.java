/*
 * Binds the invite code input layout, whose only required child is the invite code text field;
 * bind returns the binding when that field is found and throws a NullPointerException naming
 * etInviteCode when it is not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class InputInviteCodeBinding {
    public final ConstraintLayout root;

    public final EditText etInviteCode;

    public InputInviteCodeBinding(ConstraintLayout root, EditText etInviteCode) {
        this.root = root;
        this.etInviteCode = etInviteCode;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static InputInviteCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputInviteCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaches by hand only when asked; passing true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.include_input_invite_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputInviteCodeBinding bind(View rootView) {
        EditText etInviteCode = rootView.findViewById(R.id.et_invite_code);
        if (etInviteCode != null) {
            // The root view is cast to ConstraintLayout, so a root of a different type throws
            // ClassCastException.
            return new InputInviteCodeBinding((ConstraintLayout) rootView, etInviteCode);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("etInviteCode"));
    }
}

/*
 * Binds the dialog_member_title_edit layout, whose root must be a ConstraintLayout, to typed
 * references for its eight required child views. inflate creates the tree and passes its root to
 * bind. bind looks up each ID in order and either constructs the binding or throws, naming the
 * first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class MemberTitleEditDialogBinding {

    public final ConstraintLayout root;

    /**
     * container and editLayout are ConstraintLayout fields held separately from root, each found
     * by its own ID.
     */
    public final ConstraintLayout container;

    public final ImageView closeImage;

    public final ConstraintLayout editLayout;

    public final ImageView clearImage;

    public final TextView saveText;

    public final TextView tipsText;

    /**
     * bind stores this EditText as found and neither reads nor sets its text.
     */
    public final EditText titleEdit;

    public final TextView titleText;

    /**
     * Arguments are stored by position with no null checks; their order must match the call in
     * bind.
     */
    public MemberTitleEditDialogBinding(ConstraintLayout root,
                                        ConstraintLayout clContainer, ImageView closeIv, ConstraintLayout editCs,
                                        ImageView ivClear, TextView saveTv, TextView tipsTv,
                                        EditText titleEt, TextView titleTv) {
        this.root = root;
        this.container = clContainer;
        this.closeImage = closeIv;
        this.editLayout = editCs;
        this.clearImage = ivClear;
        this.saveText = saveTv;
        this.tipsText = tipsTv;
        this.titleEdit = titleEt;
        this.titleText = titleTv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, layout_ attributes on the XML root are not applied as layout params.
     */
    public static MemberTitleEditDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberTitleEditDialogBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind casts to
        // ConstraintLayout. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_member_title_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberTitleEditDialogBinding bind(View rootView) {
        // Name of the first view found missing, used in the exception message
        String missingId;
        // The first null lookup breaks out with missingId naming that view. For example, an absent
        // close_iv yields "Missing required view with ID: closeIv".
        missingId: {
            missingId = "clContainer";
            ConstraintLayout clContainer = rootView.findViewById(R.id.cl_container);
            if (clContainer == null) {
                break missingId;
            }

            missingId = "closeIv";
            ImageView closeIv = rootView.findViewById(R.id.close_iv);
            if (closeIv == null) {
                break missingId;
            }

            missingId = "editCs";
            ConstraintLayout editCs = rootView.findViewById(R.id.edit_cs);
            if (editCs == null) {
                break missingId;
            }

            missingId = "ivClear";
            ImageView ivClear = rootView.findViewById(R.id.iv_clear);
            if (ivClear == null) {
                break missingId;
            }

            missingId = "saveTv";
            TextView saveTv = rootView.findViewById(R.id.save_tv);
            if (saveTv == null) {
                break missingId;
            }

            missingId = "tipsTv";
            TextView tipsTv = rootView.findViewById(R.id.tips_tv);
            if (tipsTv == null) {
                break missingId;
            }

            missingId = "titleEt";
            // The view under title_et must be an EditText or a subclass, or the assignment throws
            // ClassCastException.
            EditText titleEt = rootView.findViewById(R.id.title_et);
            if (titleEt == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups succeed, so a non-ConstraintLayout
            // root fails with ClassCastException.
            return new MemberTitleEditDialogBinding((ConstraintLayout) rootView,
                    clContainer, closeIv, editCs,
                    ivClear, saveTv, tipsTv,
                    titleEt, titleTv);
        }
        // Reached only through a break, never after a successful return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

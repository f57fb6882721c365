/*
 * Binds the red book unlock dialog layout, whose only required child is an SVGA player view; bind
 * builds the binding when that view is found and throws a NullPointerException naming flowSvga
 * otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class RedBookUnlockDialogBinding {
    public final ConstraintLayout root;

    public final SVGAImageView flowSvga;

    public RedBookUnlockDialogBinding(ConstraintLayout root, SVGAImageView flowSvga) {
        this.root = root;
        this.flowSvga = flowSvga;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RedBookUnlockDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RedBookUnlockDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaches by hand only when asked; true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.dialog_red_book_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RedBookUnlockDialogBinding bind(View rootView) {
        SVGAImageView flowSvga = rootView.findViewById(R.id.flow_svga);
        if (flowSvga != null) {
            // Casts the root to ConstraintLayout; a root of any other type throws
            // ClassCastException.
            return new RedBookUnlockDialogBinding((ConstraintLayout) rootView, flowSvga);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("flowSvga"));
    }
}

/*
 * Binds the garage preview dialog layout: inflate builds the view tree and passes it to bind,
 * which finds four child views in a fixed order and returns the binding only if all four exist.
 * The first id not found stops the lookups and raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

import com.opensource.svgaplayer.SVGAImageView;

public final class GaragePreviewDialogBinding {
    public final ConstraintLayout root;

    public final NetImageView actionIv;

    public final ImageView closeIv;

    /**
     * Player view from the SVGA library; the binding only holds the reference and starts no
     * animation.
     */
    public final SVGAImageView ivSvga;

    public final NetImageView titleIv;

    public GaragePreviewDialogBinding(ConstraintLayout root, NetImageView actionIv, ImageView closeIv,
            SVGAImageView ivSvga, NetImageView titleIv) {
        this.root = root;
        this.actionIv = actionIv;
        this.closeIv = closeIv;
        this.ivSvga = ivSvga;
        this.titleIv = titleIv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static GaragePreviewDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GaragePreviewDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false and adds the root itself when asked; attachToParent
        // true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.dialog_garage_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GaragePreviewDialogBinding bind(View rootView) {
        String missingId;
        NetImageView actionIv = rootView.findViewById(R.id.action_iv);
        if (actionIv != null) {
            ImageView closeIv = rootView.findViewById(R.id.close_iv);
            if (closeIv != null) {
                SVGAImageView ivSvga = rootView.findViewById(R.id.iv_svga);
                if (ivSvga != null) {
                    NetImageView titleIv = rootView.findViewById(R.id.title_iv);
                    if (titleIv != null) {
                        // The root is cast to ConstraintLayout, so bind also throws
                        // ClassCastException if it is handed a root of another type.
                        return new GaragePreviewDialogBinding((ConstraintLayout) rootView, actionIv, closeIv, ivSvga, titleIv);
                    }
                    missingId = "titleIv";
                } else {
                    missingId = "ivSvga";
                }
            } else {
                missingId = "closeIv";
            }
        } else {
            missingId = "actionIv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

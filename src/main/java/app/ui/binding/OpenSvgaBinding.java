/*
 * Binds the SVGA dialog layout, a ConstraintLayout holding a close image and an SVGAImageView from
 * the svgaplayer library. inflate builds the tree detached, attaches it to a parent when asked,
 * and calls bind. bind finds the close image first and then the SVGA view, and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.moyu.chat.R;

public final class OpenSvgaBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView closeImg;

    /**
     * The animation view itself; this class only stores it and does not start or stop any
     * playback.
     */
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaImg;

    public OpenSvgaBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView closeImg,
            @NonNull com.opensource.svgaplayer.SVGAImageView svgaImg) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.svgaImg = svgaImg;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static OpenSvgaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenSvgaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the dialog root comes back; the parent, if given, supplies
        // layout params only.
        View root = inflater.inflate(R.layout.dialog_open_svga, parent, false);
        // Passing true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenSvgaBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.close_img;
            missingId = "closeImg";
            android.widget.ImageView closeImg = rootView.findViewById(id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.svga_img;
            missingId = "svgaImg";
            // If the view under svga_img is not an SVGAImageView, the assignment throws
            // ClassCastException.
            com.opensource.svgaplayer.SVGAImageView svgaImg = rootView.findViewById(id);
            if (svgaImg == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException.
            return new OpenSvgaBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeImg, svgaImg);
        }
        // With close_img present but svga_img absent, the message ends in svgaImg.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the eleven required children of the video-or-photo selection screen
 * layout. inflate builds the tree detached, adds it to the parent when asked, and passes it to
 * bind. bind looks up every child by id in field order: a bottom ConstraintLayout, a FrameLayout
 * container, a close image, four text views, and four plain views. A NullPointerException naming
 * the first missing one stops the lookup, so a layout change that drops or renames an id fails
 * here instead of later at a use site. Fields are final and refer to views of one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.moyu.chat.R;

public final class SelectVideoPhotoBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the root ConstraintLayout; it is distinct from rootView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout csBottom;

    /**
     * Held as a FrameLayout, so the view under fl_container must be that type or a subclass.
     */
    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.TextView tvPhoto;

    @NonNull
    public final android.widget.TextView tvSelectVideo;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvVideo;

    /**
     * These four are plain View fields, so bind accepts any view type under their ids and checks
     * only that they exist.
     */
    @NonNull
    public final android.view.View viewPhoto;

    @NonNull
    public final android.view.View viewSelectPhoto;

    @NonNull
    public final android.view.View viewStatusBar;

    @NonNull
    public final android.view.View viewVideo;

    /**
     * Argument order must match the order bind passes them; several share the TextView or View
     * type, so a swapped pair would still compile.
     */
    public SelectVideoPhotoBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout csBottom,
            @NonNull android.widget.FrameLayout flContainer,
            @NonNull android.widget.ImageView ivClose,
            @NonNull android.widget.TextView tvPhoto,
            @NonNull android.widget.TextView tvSelectVideo,
            @NonNull android.widget.TextView tvTitle,
            @NonNull android.widget.TextView tvVideo,
            @NonNull android.view.View viewPhoto,
            @NonNull android.view.View viewSelectPhoto,
            @NonNull android.view.View viewStatusBar,
            @NonNull android.view.View viewVideo) {
        this.rootView = rootView;
        this.csBottom = csBottom;
        this.flContainer = flContainer;
        this.ivClose = ivClose;
        this.tvPhoto = tvPhoto;
        this.tvSelectVideo = tvSelectVideo;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
        this.viewPhoto = viewPhoto;
        this.viewSelectPhoto = viewSelectPhoto;
        this.viewStatusBar = viewStatusBar;
        this.viewVideo = viewVideo;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SelectVideoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectVideoPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; the parent, if given, supplies
        // layout params only.
        View root = inflater.inflate(R.layout.activity_select_video_photo, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a failed lookup can leave the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static SelectVideoPhotoBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.cs_bottom;
            missingId = "csBottom";
            // findViewById is generic, so the type comes from this declaration; a view of another
            // type under the id throws ClassCastException here.
            androidx.constraintlayout.widget.ConstraintLayout csBottom = rootView.findViewById(id);
            if (csBottom == null) {
                break missingId;
            }

            id = R.id.fl_container;
            missingId = "flContainer";
            android.widget.FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            missingId = "ivClose";
            android.widget.ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            missingId = "tvPhoto";
            android.widget.TextView tvPhoto = rootView.findViewById(id);
            if (tvPhoto == null) {
                break missingId;
            }

            // Both tvSelectVideo and tvVideo must be found; a layout holding only one of them
            // still fails bind.
            id = R.id.tv_select_video;
            missingId = "tvSelectVideo";
            android.widget.TextView tvSelectVideo = rootView.findViewById(id);
            if (tvSelectVideo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            android.widget.TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_video;
            missingId = "tvVideo";
            android.widget.TextView tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.view_photo;
            missingId = "viewPhoto";
            android.view.View viewPhoto = rootView.findViewById(id);
            if (viewPhoto == null) {
                break missingId;
            }

            id = R.id.view_select_photo;
            missingId = "viewSelectPhoto";
            android.view.View viewSelectPhoto = rootView.findViewById(id);
            if (viewSelectPhoto == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            missingId = "viewStatusBar";
            android.view.View viewStatusBar = rootView.findViewById(id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.view_video;
            missingId = "viewVideo";
            android.view.View viewVideo = rootView.findViewById(id);
            if (viewVideo == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root and throws ClassCastException for any other
            // root type.
            return new SelectVideoPhotoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, csBottom,
                    flContainer, ivClose, tvPhoto, tvSelectVideo, tvTitle, tvVideo, viewPhoto, viewSelectPhoto,
                    viewStatusBar, viewVideo);
        }
        // Reached only through a break; if only view_video is missing, all ten earlier lookups
        // pass and the message ends in viewVideo.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the child views of an already inflated ConstraintLayout that shows two
 * avatars with side images. The static bind method looks up five children by ID and stops at the
 * first one that is absent; otherwise it passes them, with the root, to the constructor, and
 * getRoot returns that root. There is no inflate method here, so callers must supply a view that
 * was inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

public final class CouplesWingsBinding {
    public final ConstraintLayout rootView;
    public final NetImageView avatarLeftIv;
    public final NetImageView avatarRightIv;
    public final ImageView couplesLoveIv;
    public final ImageView wingsLeftIv;
    public final ImageView wingsRightIv;

    public CouplesWingsBinding(ConstraintLayout constraintLayout, NetImageView netImageView, NetImageView netImageView2, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.avatarLeftIv = netImageView;
        this.avatarRightIv = netImageView2;
        this.couplesLoveIv = imageView;
        this.wingsLeftIv = imageView2;
        this.wingsRightIv = imageView3;
    }

    /**
     * Looks children up in a fixed order: left avatar, right avatar, centre image, then the left
     * and right wings. If both avatars are missing, the message names only avatarLeftIv, because
     * the first miss ends the search.
     */
    public static CouplesWingsBinding bind(View view) {
        String str;
        NetImageView netImageView = (NetImageView) view.findViewById(R.id.avatar_left_iv);
        if (netImageView != null) {
            NetImageView netImageView2 = (NetImageView) view.findViewById(R.id.avatar_right_iv);
            if (netImageView2 != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.couples_love_iv);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.wings_left_iv);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) view.findViewById(R.id.wings_right_iv);
                        if (imageView3 != null) {
                            // The view passed in must itself be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            return new CouplesWingsBinding((ConstraintLayout) view, netImageView, netImageView2, imageView, imageView2, imageView3);
                        }
                        str = "wingsRightIv";
                    } else {
                        str = "wingsLeftIv";
                    }
                } else {
                    str = "couplesLoveIv";
                }
            } else {
                str = "avatarRightIv";
            }
        } else {
            str = "avatarLeftIv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

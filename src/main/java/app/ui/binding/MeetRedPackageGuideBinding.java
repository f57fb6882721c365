/*
 * Binds the red-package guide dialog layout to a holder with its avatar, close and open icons,
 * name text and a top container. Both inflate overloads pass the new view to bind, which resolves
 * all five children by id before building the holder and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

public final class MeetRedPackageGuideBinding {
    public final ConstraintLayout root;
    public final NetImageView avatarIv;
    public final ImageView closeIv;
    public final ConstraintLayout csTop;
    public final TextView nameTv;
    public final ImageView openIv;

    public MeetRedPackageGuideBinding(ConstraintLayout constraintLayout, NetImageView netImageView, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView, ImageView imageView2) {
        this.root = constraintLayout;
        this.avatarIv = netImageView;
        this.closeIv = imageView;
        this.csTop = constraintLayout2;
        this.nameTv = textView;
        this.openIv = imageView2;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static MeetRedPackageGuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params, with attach false; the view is added by hand when z
     * is true, and z true with a null parent fails at addView.
     */
    public static MeetRedPackageGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_meet_red_package_guide, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MeetRedPackageGuideBinding bind(View view) {
        NetImageView netImageView = (NetImageView) view.findViewById(R.id.avatar_iv);
        String str;
        if (netImageView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.close_iv);
            if (imageView != null) {
                // This id is spelled csTop, unlike the snake-case ids around it; the lookup goes
                // by the id as spelled, so renaming it in the layout alone breaks the binding.
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.csTop);
                if (constraintLayout != null) {
                    TextView textView = (TextView) view.findViewById(R.id.name_tv);
                    if (textView != null) {
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.open_iv);
                        if (imageView2 != null) {
                            // Reached only when avatar_iv, close_iv, csTop, name_tv and open_iv
                            // all resolved; the root is then cast to ConstraintLayout, which
                            // throws ClassCastException for any other root type.
                            return new MeetRedPackageGuideBinding((ConstraintLayout) view, netImageView, imageView, constraintLayout, textView, imageView2);
                        }
                        str = "openIv";
                    } else {
                        str = "nameTv";
                    }
                } else {
                    str = "csTop";
                }
            } else {
                str = "closeIv";
            }
        } else {
            str = "avatarIv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}

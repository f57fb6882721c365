/*
 * Holds typed references to the views of the red packet dialog layout, so callers use fields
 * instead of repeated lookups. The inflate overloads build the view tree from that layout and
 * always hand it to bind. bind looks up seven child ids in a fixed order and builds the binding
 * only when each one is present. A missing id ends the lookups at once with a NullPointerException
 * naming it, so a layout edit that drops or renames one of these ids fails at inflation rather
 * than later at use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.common.view.LoadingView;

public final class ActivityRedPacketDialogBinding {
    /**
     * Top view of the layout; bind casts the passed view to LinearLayout, so a root of another
     * type throws ClassCastException there.
     */
    public final LinearLayout root;

    public final ConstraintLayout csTop;

    public final NetImageView ivActivity;

    public final NetImageView ivBg;

    public final NetImageView ivButtonOpen;

    public final ImageView ivClose;

    public final LoadingView loadingView;

    public final TextView tvContent;

    public ActivityRedPacketDialogBinding(LinearLayout root, ConstraintLayout csTop, NetImageView ivActivity,
            NetImageView ivBg, NetImageView ivButtonOpen, ImageView ivClose, LoadingView loadingView,
            TextView tvContent) {
        this.root = root;
        this.csTop = csTop;
        this.ivActivity = ivActivity;
        this.ivBg = ivBg;
        this.ivButtonOpen = ivButtonOpen;
        this.ivClose = ivClose;
        this.loadingView = loadingView;
        this.tvContent = tvContent;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and never attaches, so the root gets no layout params from a
     * parent.
     */
    public static ActivityRedPacketDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRedPacketDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below; a parent, when given,
        // still supplies layout params for the root. With attachToParent true and a null parent,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_activity_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRedPacketDialogBinding bind(View rootView) {
        String missingId;
        ConstraintLayout csTop = rootView.findViewById(R.id.csTop);
        if (csTop != null) {
            NetImageView ivActivity = rootView.findViewById(R.id.ivActivity);
            if (ivActivity != null) {
                NetImageView ivBg = rootView.findViewById(R.id.ivBg);
                if (ivBg != null) {
                    NetImageView ivButtonOpen = rootView.findViewById(R.id.ivButtonOpen);
                    if (ivButtonOpen != null) {
                        ImageView ivClose = rootView.findViewById(R.id.ivClose);
                        if (ivClose != null) {
                            LoadingView loadingView = rootView.findViewById(R.id.loading_view);
                            if (loadingView != null) {
                                TextView tvContent = rootView.findViewById(R.id.tvContent);
                                if (tvContent != null) {
                                    return new ActivityRedPacketDialogBinding((LinearLayout) rootView, csTop, ivActivity, ivBg, ivButtonOpen, ivClose, loadingView, tvContent);
                                }
                                missingId = "tvContent";
                            } else {
                                missingId = "loadingView";
                            }
                        } else {
                            missingId = "ivClose";
                        }
                    } else {
                        missingId = "ivButtonOpen";
                    }
                } else {
                    missingId = "ivBg";
                }
            } else {
                missingId = "ivActivity";
            }
        } else {
            missingId = "csTop";
        }
        // Only the first absent id in lookup order is reported; for example, if both ivBg and
        // tvContent are missing, the message ends in ivBg because the tvContent lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

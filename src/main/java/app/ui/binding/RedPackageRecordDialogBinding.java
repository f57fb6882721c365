/*
 * Binds the red package record dialog layout so callers use typed fields instead of lookups.
 * inflate builds the tree from its layout and passes it to bind, which checks seven child ids in a
 * fixed order. The binding is constructed only when all seven are found. The first missing id
 * stops the checks and raises a NullPointerException naming it. The binding holds references only;
 * it sets no text and starts no Lottie animation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

import com.airbnb.lottie.LottieAnimationView;

public final class RedPackageRecordDialogBinding {
    public final ConstraintLayout root;

    public final ImageView closeIv;

    /**
     * Nested ConstraintLayout found by id; separate from root, which is the layout's top view.
     */
    public final ConstraintLayout csTop;

    public final LottieAnimationView recordAnimationLottieView;

    public final ImageView recordIv;

    public final TextView recordTipsTv;

    public final TextView tipsTv;

    public final TextView titleTv;

    public RedPackageRecordDialogBinding(ConstraintLayout root, ImageView closeIv, ConstraintLayout csTop,
            LottieAnimationView recordAnimationLottieView, ImageView recordIv, TextView recordTipsTv,
            TextView tipsTv, TextView titleTv) {
        this.root = root;
        this.closeIv = closeIv;
        this.csTop = csTop;
        this.recordAnimationLottieView = recordAnimationLottieView;
        this.recordIv = recordIv;
        this.recordTipsTv = recordTipsTv;
        this.tipsTv = tipsTv;
        this.titleTv = titleTv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Overload without a parent: the root gets no layout params from a parent and is never
     * attached.
     */
    public static RedPackageRecordDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RedPackageRecordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, then attached by hand when requested; passing true with a null parent
        // throws from addView.
        View root = inflater.inflate(R.layout.dialog_meet_red_package_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RedPackageRecordDialogBinding bind(View rootView) {
        String missingId;
        ImageView closeIv = rootView.findViewById(R.id.close_iv);
        if (closeIv != null) {
            ConstraintLayout csTop = rootView.findViewById(R.id.csTop);
            if (csTop != null) {
                LottieAnimationView recordAnimationLottieView = rootView.findViewById(R.id.record_animation_lottie_view);
                if (recordAnimationLottieView != null) {
                    ImageView recordIv = rootView.findViewById(R.id.record_iv);
                    if (recordIv != null) {
                        TextView recordTipsTv = rootView.findViewById(R.id.record_tips_tv);
                        if (recordTipsTv != null) {
                            TextView tipsTv = rootView.findViewById(R.id.tips_tv);
                            if (tipsTv != null) {
                                TextView titleTv = rootView.findViewById(R.id.title_tv);
                                if (titleTv != null) {
                                    // Succeeds only once all seven lookups have returned views;
                                    // the root is cast to ConstraintLayout, so a root of a
                                    // different type throws ClassCastException.
                                    return new RedPackageRecordDialogBinding((ConstraintLayout) rootView, closeIv, csTop, recordAnimationLottieView, recordIv, recordTipsTv, tipsTv, titleTv);
                                }
                                missingId = "titleTv";
                            } else {
                                missingId = "tipsTv";
                            }
                        } else {
                            missingId = "recordTipsTv";
                        }
                    } else {
                        missingId = "recordIv";
                    }
                } else {
                    missingId = "recordAnimationLottieView";
                }
            } else {
                missingId = "csTop";
            }
        } else {
            missingId = "closeIv";
        }
        // Reports one name even when several views are absent; for example, missing recordIv and
        // titleTv gives a message ending in recordIv, since the lookups stop at the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

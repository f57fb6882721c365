/*
 * Binds the recharge discount dialog layout. inflate builds the view tree and passes it to bind,
 * which checks five child ids in order and returns the binding only if all are present. Any absent
 * id stops the checks and throws a NullPointerException naming it, so changes to these ids in the
 * layout show up at inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class RechargeDiscountDialogBinding {
    public final ConstraintLayout root;

    public final ImageView closeIv;

    /**
     * A ConstraintLayout found by id inside the root, separate from root itself.
     */
    public final ConstraintLayout csTop;

    public final ImageView openIv;

    public final TextView tipsTv;

    public final TextView titleTv;

    public RechargeDiscountDialogBinding(ConstraintLayout root, ImageView closeIv, ConstraintLayout csTop,
            ImageView openIv, TextView tipsTv, TextView titleTv) {
        this.root = root;
        this.closeIv = closeIv;
        this.csTop = csTop;
        this.openIv = openIv;
        this.tipsTv = tipsTv;
        this.titleTv = titleTv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent; the root is neither attached nor given layout params from a
     * parent.
     */
    public static RechargeDiscountDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RechargeDiscountDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches by hand when requested; true with a null parent throws
        // NullPointerException from addView.
        View root = inflater.inflate(R.layout.dialog_recharge_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RechargeDiscountDialogBinding bind(View rootView) {
        String missingId;
        ImageView closeIv = rootView.findViewById(R.id.close_iv);
        if (closeIv != null) {
            ConstraintLayout csTop = rootView.findViewById(R.id.csTop);
            if (csTop != null) {
                ImageView openIv = rootView.findViewById(R.id.open_iv);
                if (openIv != null) {
                    TextView tipsTv = rootView.findViewById(R.id.tips_tv);
                    if (tipsTv != null) {
                        TextView titleTv = rootView.findViewById(R.id.title_tv);
                        if (titleTv != null) {
                            return new RechargeDiscountDialogBinding((ConstraintLayout) rootView, closeIv, csTop, openIv, tipsTv, titleTv);
                        }
                        missingId = "titleTv";
                    } else {
                        missingId = "tipsTv";
                    }
                } else {
                    missingId = "openIv";
                }
            } else {
                missingId = "csTop";
            }
        } else {
            missingId = "closeIv";
        }
        // Only the first missing id in lookup order is named; for example, missing openIv and
        // titleTv yields a message ending in openIv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

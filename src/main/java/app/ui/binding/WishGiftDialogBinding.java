/*
 * Binds the wish gift dialog layout, which holds an indicator, a view pager, a count list, text
 * views and a close view. inflate builds the view tree and passes it to bind, which checks seven
 * child ids in a fixed order. The binding is constructed only when every one of them is found. The
 * first missing id stops the checks and raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.moyu.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WishGiftDialogBinding {
    /**
     * Top view of the layout; bind casts the passed view to LinearLayout, so a root of another
     * type throws ClassCastException.
     */
    public final LinearLayout root;

    public final ImageView closeIv;

    public final TextView confirmTv;

    /**
     * Indicator from the MagicIndicator library; the binding holds it next to viewPager but does
     * not connect the two.
     */
    public final MagicIndicator indicator;

    public final RecyclerView rvCount;

    public final TextView titleTv;

    public final TextView tvElse;

    public final ViewPager viewPager;

    public WishGiftDialogBinding(LinearLayout root, ImageView closeIv, TextView confirmTv, MagicIndicator indicator,
            RecyclerView rvCount, TextView titleTv, TextView tvElse, ViewPager viewPager) {
        this.root = root;
        this.closeIv = closeIv;
        this.confirmTv = confirmTv;
        this.indicator = indicator;
        this.rvCount = rvCount;
        this.titleTv = titleTv;
        this.tvElse = tvElse;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Overload without a parent: the root gets no layout params from a parent and is never
     * attached.
     */
    public static WishGiftDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WishGiftDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand; attachToParent true with a null parent throws from
        // addView.
        View root = inflater.inflate(R.layout.dialog_wish_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WishGiftDialogBinding bind(View rootView) {
        String missingId;
        ImageView closeIv = rootView.findViewById(R.id.close_iv);
        if (closeIv != null) {
            TextView confirmTv = rootView.findViewById(R.id.confirm_tv);
            if (confirmTv != null) {
                MagicIndicator indicator = rootView.findViewById(R.id.indicator);
                if (indicator != null) {
                    RecyclerView rvCount = rootView.findViewById(R.id.rv_count);
                    if (rvCount != null) {
                        TextView titleTv = rootView.findViewById(R.id.title_tv);
                        if (titleTv != null) {
                            TextView tvElse = rootView.findViewById(R.id.tv_else);
                            if (tvElse != null) {
                                ViewPager viewPager = rootView.findViewById(R.id.view_pager);
                                if (viewPager != null) {
                                    return new WishGiftDialogBinding((LinearLayout) rootView, closeIv, confirmTv, indicator, rvCount, titleTv, tvElse, viewPager);
                                }
                                missingId = "viewPager";
                            } else {
                                missingId = "tvElse";
                            }
                        } else {
                            missingId = "titleTv";
                        }
                    } else {
                        missingId = "rvCount";
                    }
                } else {
                    missingId = "indicator";
                }
            } else {
                missingId = "confirmTv";
            }
        } else {
            missingId = "closeIv";
        }
        // Only the first gap is named; for example, a layout missing tv_else and view_pager
        // reports tvElse.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

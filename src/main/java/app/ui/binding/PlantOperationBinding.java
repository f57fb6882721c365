/*
 * Gives typed access to the five children of the dialog_plant_operation layout: a buy text, a
 * close image, a network image, a tips text and a top background image. Either inflate variant
 * loads the layout and defers to bind. bind checks each ID in field order and builds the binding
 * only when all five are present.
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

public final class PlantOperationBinding {
    public final ConstraintLayout rootView;
    public final TextView buyTv;
    public final ImageView closeIv;
    public final NetImageView operationIv;
    public final TextView tipsTv;
    public final ImageView topBgIv;

    public PlantOperationBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, NetImageView netImageView, TextView textView2, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.buyTv = textView;
        this.closeIv = imageView;
        this.operationIv = netImageView;
        this.tipsTv = textView2;
        this.topBgIv = imageView2;
    }

    /**
     * buy_tv is looked up first and top_bg_iv last. If several are absent, the error names only
     * the earliest; for example, it names buyTv when buy_tv and tips_tv are both missing.
     */
    public static PlantOperationBinding bind(View view) {
        String str;
        TextView textView = (TextView) view.findViewById(R.id.buy_tv);
        if (textView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.close_iv);
            if (imageView != null) {
                NetImageView netImageView = (NetImageView) view.findViewById(R.id.operation_iv);
                if (netImageView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tips_tv);
                    if (textView2 != null) {
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.top_bg_iv);
                        if (imageView2 != null) {
                            // The root view is cast without a check, so bind works only on a view
                            // that is a ConstraintLayout or a subclass of it.
                            return new PlantOperationBinding((ConstraintLayout) view, textView, imageView, netImageView, textView2, imageView2);
                        }
                        str = "topBgIv";
                    } else {
                        str = "tipsTv";
                    }
                } else {
                    str = "operationIv";
                }
            } else {
                str = "closeIv";
            }
        } else {
            str = "buyTv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static PlantOperationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing the parent lets it supply layout params, while attaching is left to addView. This
     * keeps the binding's root equal to the inflated view.
     */
    public static PlantOperationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_plant_operation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

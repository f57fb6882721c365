/*
 * Binds the dialog_manor_task_reward layout, which holds a close image, title, description and
 * button texts, an inner ConstraintLayout and an included energy item. inflate loads the layout
 * and calls bind. bind finds the six children by ID in turn, wraps the included item through
 * ManorEnergyItemBinding.bind, and throws an exception naming the first missing field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class ManorTaskRewardBinding {
    public final ConstraintLayout rootView;
    public final TextView buttonTxt;
    public final ImageView closeImg;
    /**
     * Inner container, distinct from rootView. Both are ConstraintLayout, so callers must pick the
     * right one when changing the layout.
     */
    public final ConstraintLayout csContent;
    public final TextView descTxt;
    /**
     * Nested binding built from the include's root view rather than a plain View.
     */
    public final ManorEnergyItemBinding itemManorEnergy;
    public final TextView titleTxt;

    public ManorTaskRewardBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView2, ManorEnergyItemBinding manorEnergyItem, TextView textView3) {
        this.rootView = constraintLayout;
        this.buttonTxt = textView;
        this.closeImg = imageView;
        this.csContent = constraintLayout2;
        this.descTxt = textView2;
        this.itemManorEnergy = manorEnergyItem;
        this.titleTxt = textView3;
    }

    public static ManorTaskRewardBinding bind(View view) {
        String str;
        TextView textView = (TextView) view.findViewById(R.id.button_txt);
        if (textView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.close_img);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cs_content);
                if (constraintLayout != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.desc_txt);
                    if (textView2 != null) {
                        // The include is fetched as a plain View first so its presence can be
                        // checked before it is passed to the nested bind.
                        View findViewById = view.findViewById(R.id.item_manor_energy);
                        if (findViewById != null) {
                            ManorEnergyItemBinding manorEnergyItem = ManorEnergyItemBinding.bind(findViewById);
                            TextView textView3 = (TextView) view.findViewById(R.id.title_txt);
                            if (textView3 != null) {
                                // rootView is the view given to bind and csContent is the inner
                                // container. These two arguments have the same type, so they must
                                // stay in this order.
                                return new ManorTaskRewardBinding((ConstraintLayout) view, textView, imageView, constraintLayout, textView2, manorEnergyItem, textView3);
                            }
                            str = "titleTxt";
                        } else {
                            str = "itemManorEnergy";
                        }
                    } else {
                        str = "descTxt";
                    }
                } else {
                    str = "csContent";
                }
            } else {
                str = "closeImg";
            }
        } else {
            str = "buttonTxt";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static ManorTaskRewardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view to the parent afterwards, so bind always
     * gets the dialog root itself. A true z with a null parent fails at addView.
     */
    public static ManorTaskRewardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_manor_task_reward, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

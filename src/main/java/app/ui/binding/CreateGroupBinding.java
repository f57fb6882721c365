/*
 * Wraps a layout with two text inputs, an included title bar, a picture inside a RelativeLayout
 * and five text views. inflate builds the layout from activity_create_group and forwards it to
 * bind. bind looks up each child by ID in field order, turns the included title bar into its own
 * nested binding, and throws if any child is missing. The one-argument inflate is the no-parent,
 * no-attach case of the three-argument form, and getRoot returns the root the constructor stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.common.binding.TitleBarBinding;
import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

public final class CreateGroupBinding {
    public final ConstraintLayout rootView;
    public final EditText etFlockManifesto;
    public final EditText etFlockName;
    /**
     * Nested binding for the included title bar, not a View; the title bar's children are reached
     * through this object.
     */
    public final TitleBarBinding includeTitleBar;
    public final NetImageView ivFlockPic;
    public final RelativeLayout rlFlockPic;
    public final TextView tvChangeImg;
    public final TextView tvFlockCount;
    public final TextView tvFlockCountTxt;
    public final TextView tvFlockOpen;
    public final TextView tvGroupTitle;

    public CreateGroupBinding(ConstraintLayout constraintLayout, EditText editText, EditText editText2, TitleBarBinding titleBarBinding, NetImageView netImageView, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.etFlockManifesto = editText;
        this.etFlockName = editText2;
        this.includeTitleBar = titleBarBinding;
        this.ivFlockPic = netImageView;
        this.rlFlockPic = relativeLayout;
        this.tvChangeImg = textView;
        this.tvFlockCount = textView2;
        this.tvFlockCountTxt = textView3;
        this.tvFlockOpen = textView4;
        this.tvGroupTitle = textView5;
    }

    /**
     * Checks run in order from etFlockManifesto, etFlockName and includeTitleBar through
     * ivFlockPic down to tvGroupTitle. The first absent ID decides the exception message, and a
     * partly filled binding is never returned.
     */
    public static CreateGroupBinding bind(View view) {
        String str;
        EditText editText = (EditText) view.findViewById(R.id.et_flock_manifesto);
        if (editText != null) {
            EditText editText2 = (EditText) view.findViewById(R.id.et_flock_name);
            if (editText2 != null) {
                View findViewById = view.findViewById(R.id.include_title_bar);
                if (findViewById != null) {
                    // The include's presence is checked here, but its contents are handed to
                    // TitleBarBinding.bind. Anything that call throws propagates out of this
                    // method before ivFlockPic is looked up.
                    TitleBarBinding bind = TitleBarBinding.bind(findViewById);
                    NetImageView netImageView = (NetImageView) view.findViewById(R.id.iv_flock_pic);
                    if (netImageView != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_flock_pic);
                        if (relativeLayout != null) {
                            TextView textView = (TextView) view.findViewById(R.id.tv_change_img);
                            if (textView != null) {
                                TextView textView2 = (TextView) view.findViewById(R.id.tv_flock_count);
                                if (textView2 != null) {
                                    TextView textView3 = (TextView) view.findViewById(R.id.tv_flock_count_txt);
                                    if (textView3 != null) {
                                        TextView textView4 = (TextView) view.findViewById(R.id.tv_flock_open);
                                        if (textView4 != null) {
                                            TextView textView5 = (TextView) view.findViewById(R.id.tv_group_title);
                                            if (textView5 != null) {
                                                return new CreateGroupBinding((ConstraintLayout) view, editText, editText2, bind, netImageView, relativeLayout, textView, textView2, textView3, textView4, textView5);
                                            }
                                            str = "tvGroupTitle";
                                        } else {
                                            str = "tvFlockOpen";
                                        }
                                    } else {
                                        str = "tvFlockCountTxt";
                                    }
                                } else {
                                    str = "tvFlockCount";
                                }
                            } else {
                                str = "tvChangeImg";
                            }
                        } else {
                            str = "rlFlockPic";
                        }
                    } else {
                        str = "ivFlockPic";
                    }
                } else {
                    str = "includeTitleBar";
                }
            } else {
                str = "etFlockName";
            }
        } else {
            str = "etFlockManifesto";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Inflates without a parent, so the XML root's layout params are not resolved against any
     * container and nothing is attached.
     */
    public static CreateGroupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CreateGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. The parent only supplies layout params, and attaching
        // is left to the addView below, so bind receives the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_create_group, viewGroup, false);
        // When z is true the parent must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

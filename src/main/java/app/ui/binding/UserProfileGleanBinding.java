/*
 * Binds dialog_user_profile_glean, a ConstraintLayout with a close image, a network icon and four
 * text views for title, name, hint and button. bind looks up the six children in the order
 * closeIv, gleanButtonTv, gleanHintTv, gleanIconIv, gleanNameTv, gleanTitleTv, and returns a
 * binding only if all of them exist. Either inflate overload loads the layout and defers to bind.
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

public final class UserProfileGleanBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeIv;
    public final TextView gleanButtonTv;
    public final TextView gleanHintTv;
    public final NetImageView gleanIconIv;
    public final TextView gleanNameTv;
    public final TextView gleanTitleTv;

    /**
     * Four of the parameters are TextViews, and they are matched to fields by position only, so
     * the order here and in bind must agree.
     */
    public UserProfileGleanBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, NetImageView netImageView, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.closeIv = imageView;
        this.gleanButtonTv = textView;
        this.gleanHintTv = textView2;
        this.gleanIconIv = netImageView;
        this.gleanNameTv = textView3;
        this.gleanTitleTv = textView4;
    }

    /**
     * A missing ID throws NullPointerException carrying the field name. If glean_hint_tv and
     * glean_name_tv are both absent, the message ends in gleanHintTv, because that check comes
     * first.
     */
    public static UserProfileGleanBinding bind(View view) {
        String str;
        ImageView imageView = (ImageView) view.findViewById(R.id.close_iv);
        if (imageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.glean_button_tv);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.glean_hint_tv);
                if (textView2 != null) {
                    NetImageView netImageView = (NetImageView) view.findViewById(R.id.glean_icon_iv);
                    if (netImageView != null) {
                        TextView textView3 = (TextView) view.findViewById(R.id.glean_name_tv);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) view.findViewById(R.id.glean_title_tv);
                            if (textView4 != null) {
                                return new UserProfileGleanBinding((ConstraintLayout) view, imageView, textView, textView2, netImageView, textView3, textView4);
                            }
                            str = "gleanTitleTv";
                        } else {
                            str = "gleanNameTv";
                        }
                    } else {
                        str = "gleanIconIv";
                    }
                } else {
                    str = "gleanHintTv";
                }
            } else {
                str = "gleanButtonTv";
            }
        } else {
            str = "closeIv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Shortcut for no parent and no attach; the caller must place getRoot() into a container
     * itself.
     */
    public static UserProfileGleanBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static UserProfileGleanBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_user_profile_glean, viewGroup, false);
        // A true z needs a non-null viewGroup, which then receives the inflated root before bind
        // runs.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

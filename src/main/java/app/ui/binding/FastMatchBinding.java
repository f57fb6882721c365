/*
 * Binds the fast-match screen layout to a holder with typed references to its two inner
 * containers, app tag, nine avatar slots, mask, minimize button, Lottie animation, cancel control
 * and three text views. Callers inflate the layout through either inflate overload, which both
 * pass the new view to bind, or call bind directly on an existing view. bind resolves every child
 * by id before the constructor runs, so a holder only exists when all nineteen child lookups
 * succeeded. The fields are final, so each reference stays fixed to the view found at bind time.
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

import com.airbnb.lottie.LottieAnimationView;

public final class FastMatchBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout csAvatar;
    public final ConstraintLayout csRoot;
    public final ImageView ivAppTag;
    /**
     * The nine avatar slots are separate fields, one per id from iv_avatar_1 to iv_avatar_9, so
     * code that fills them by position has to map an index to the matching field itself.
     */
    public final NetImageView ivAvatar1;
    public final NetImageView ivAvatar2;
    public final NetImageView ivAvatar3;
    public final NetImageView ivAvatar4;
    public final NetImageView ivAvatar5;
    public final NetImageView ivAvatar6;
    public final NetImageView ivAvatar7;
    public final NetImageView ivAvatar8;
    public final NetImageView ivAvatar9;
    public final ImageView ivMatchMask;
    public final ImageView ivMinimize;
    public final LottieAnimationView lottieView;
    /**
     * Typed as ImageView despite the tv prefix, matching the cast in bind, so it offers no text
     * methods without a further cast.
     */
    public final ImageView tvCancelMatch;
    public final TextView tvCostNotice;
    public final TextView tvMatching;
    public final TextView tvReward;

    /**
     * Assigns the twenty arguments in declaration order with no checks; positional mix-ups between
     * the many same-typed NetImageView or ImageView parameters compile silently, so direct callers
     * must keep the order bind uses.
     */
    public FastMatchBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, NetImageView netImageView, NetImageView netImageView2, NetImageView netImageView3, NetImageView netImageView4, NetImageView netImageView5, NetImageView netImageView6, NetImageView netImageView7, NetImageView netImageView8, NetImageView netImageView9, ImageView imageView2, ImageView imageView3, LottieAnimationView lottieAnimationView, ImageView imageView4, TextView textView, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.csAvatar = constraintLayout2;
        this.csRoot = constraintLayout3;
        this.ivAppTag = imageView;
        this.ivAvatar1 = netImageView;
        this.ivAvatar2 = netImageView2;
        this.ivAvatar3 = netImageView3;
        this.ivAvatar4 = netImageView4;
        this.ivAvatar5 = netImageView5;
        this.ivAvatar6 = netImageView6;
        this.ivAvatar7 = netImageView7;
        this.ivAvatar8 = netImageView8;
        this.ivAvatar9 = netImageView9;
        this.ivMatchMask = imageView2;
        this.ivMinimize = imageView3;
        this.lottieView = lottieAnimationView;
        this.tvCancelMatch = imageView4;
        this.tvCostNotice = textView;
        this.tvMatching = textView2;
        this.tvReward = textView3;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attach, so the caller must add getRoot() to a container
     * itself.
     */
    public static FastMatchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is only given to the inflater for layout params, with attach false, and the view
     * is added by hand when z is true; z true with a null parent fails at addView.
     */
    public static FastMatchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_fast_match, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * findViewById matches the view itself or any descendant, so the ids may sit at any depth; the
     * first id that finds nothing sets str and skips the rest of the lookups.
     */
    public static FastMatchBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cs_avatar);
        String str;
        if (constraintLayout != null) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.cs_root);
            if (constraintLayout2 != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_app_tag);
                if (imageView != null) {
                    NetImageView netImageView = (NetImageView) view.findViewById(R.id.iv_avatar_1);
                    if (netImageView != null) {
                        NetImageView netImageView2 = (NetImageView) view.findViewById(R.id.iv_avatar_2);
                        if (netImageView2 != null) {
                            NetImageView netImageView3 = (NetImageView) view.findViewById(R.id.iv_avatar_3);
                            if (netImageView3 != null) {
                                NetImageView netImageView4 = (NetImageView) view.findViewById(R.id.iv_avatar_4);
                                if (netImageView4 != null) {
                                    NetImageView netImageView5 = (NetImageView) view.findViewById(R.id.iv_avatar_5);
                                    if (netImageView5 != null) {
                                        NetImageView netImageView6 = (NetImageView) view.findViewById(R.id.iv_avatar_6);
                                        if (netImageView6 != null) {
                                            NetImageView netImageView7 = (NetImageView) view.findViewById(R.id.iv_avatar_7);
                                            if (netImageView7 != null) {
                                                NetImageView netImageView8 = (NetImageView) view.findViewById(R.id.iv_avatar_8);
                                                if (netImageView8 != null) {
                                                    NetImageView netImageView9 = (NetImageView) view.findViewById(R.id.iv_avatar_9);
                                                    if (netImageView9 != null) {
                                                        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_match_mask);
                                                        if (imageView2 != null) {
                                                            ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_minimize);
                                                            if (imageView3 != null) {
                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.lottie_view);
                                                                if (lottieAnimationView != null) {
                                                                    // The tv_cancel_match id is cast to ImageView; if
                                                                    // the layout declares a TextView under this id, the
                                                                    // cast throws ClassCastException rather than
                                                                    // reaching the missing-view branch.
                                                                    ImageView imageView4 = (ImageView) view.findViewById(R.id.tv_cancel_match);
                                                                    if (imageView4 != null) {
                                                                        TextView textView = (TextView) view.findViewById(R.id.tv_cost_notice);
                                                                        if (textView != null) {
                                                                            TextView textView2 = (TextView) view.findViewById(R.id.tv_matching);
                                                                            if (textView2 != null) {
                                                                                TextView textView3 = (TextView) view.findViewById(R.id.tv_reward);
                                                                                if (textView3 != null) {
                                                                                    // The root is cast to ConstraintLayout only after
                                                                                    // every child is found, so a wrong root type
                                                                                    // surfaces as ClassCastException here, not as the
                                                                                    // missing-view exception.
                                                                                    return new FastMatchBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, imageView, netImageView, netImageView2, netImageView3, netImageView4, netImageView5, netImageView6, netImageView7, netImageView8, netImageView9, imageView2, imageView3, lottieAnimationView, imageView4, textView, textView2, textView3);
                                                                                }
                                                                                str = "tvReward";
                                                                            } else {
                                                                                str = "tvMatching";
                                                                            }
                                                                        } else {
                                                                            str = "tvCostNotice";
                                                                        }
                                                                    } else {
                                                                        str = "tvCancelMatch";
                                                                    }
                                                                } else {
                                                                    str = "lottieView";
                                                                }
                                                            } else {
                                                                str = "ivMinimize";
                                                            }
                                                        } else {
                                                            str = "ivMatchMask";
                                                        }
                                                    } else {
                                                        // Reached when csAvatar through ivAvatar8 all
                                                        // resolve but iv_avatar_9 does not; the mask,
                                                        // minimize, animation, cancel and text views after
                                                        // it are never searched.
                                                        str = "ivAvatar9";
                                                    }
                                                } else {
                                                    str = "ivAvatar8";
                                                }
                                            } else {
                                                str = "ivAvatar7";
                                            }
                                        } else {
                                            str = "ivAvatar6";
                                        }
                                    } else {
                                        str = "ivAvatar5";
                                    }
                                } else {
                                    str = "ivAvatar4";
                                }
                            } else {
                                str = "ivAvatar3";
                            }
                        } else {
                            str = "ivAvatar2";
                        }
                    } else {
                        str = "ivAvatar1";
                    }
                } else {
                    str = "ivAppTag";
                }
            } else {
                str = "csRoot";
            }
        } else {
            str = "csAvatar";
        }
        // The message is the fixed prefix plus the field name held in str, for example "Missing
        // required view with ID: csAvatar" when the first lookup fails, so it names only the first
        // missing view even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}

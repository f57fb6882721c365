/*
 * Collects the twelve child views of a ConstraintLayout that pairs two avatars, each with an
 * animation view, a circle image and a light image, plus three text fields and a list of props.
 * bind runs twelve nested lookups by ID in declaration order and builds the binding only when
 * every one is found. Callers then reach each view through the public final fields without
 * casting, and getRoot returns the same root. The class has no inflate method, so the layout must
 * already be inflated by its owner.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class CpPropsBinding {
    public final ConstraintLayout rootView;
    public final NetImageView avatarLeftIv;
    /**
     * Lottie animation views paired with each avatar. Nothing in this class starts, stops or
     * configures them.
     */
    public final LottieAnimationView avatarLeftLottieView;
    public final NetImageView avatarRightIv;
    public final LottieAnimationView avatarRightLottieView;
    public final ImageView circleLeftIv;
    public final ImageView circleRightIv;
    public final TextView cpDurationTipsTv;
    public final TextView cpDurationTv;
    public final TextView cpValueTv;
    public final ImageView lightLeftIv;
    public final ImageView lightRightIv;
    /**
     * List of props. No adapter or layout manager is set here, so the owner must attach both
     * before any items can be shown.
     */
    public final RecyclerView propsRecycleView;

    /**
     * Stores references only and does no null checks. Code that calls it directly instead of going
     * through bind can therefore leave fields null.
     */
    public CpPropsBinding(ConstraintLayout constraintLayout, NetImageView netImageView, LottieAnimationView lottieAnimationView, NetImageView netImageView2, LottieAnimationView lottieAnimationView2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, ImageView imageView3, ImageView imageView4, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.avatarLeftIv = netImageView;
        this.avatarLeftLottieView = lottieAnimationView;
        this.avatarRightIv = netImageView2;
        this.avatarRightLottieView = lottieAnimationView2;
        this.circleLeftIv = imageView;
        this.circleRightIv = imageView2;
        this.cpDurationTipsTv = textView;
        this.cpDurationTv = textView2;
        this.cpValueTv = textView3;
        this.lightLeftIv = imageView3;
        this.lightRightIv = imageView4;
        this.propsRecycleView = recyclerView;
    }

    /**
     * Each lookup searches the view and its descendants, and the chain stops at the first missing
     * ID. For example, if cp_value_tv and light_left_iv are both absent, the exception names only
     * cpValueTv. The message carries the field name, not the layout ID.
     */
    public static CpPropsBinding bind(View view) {
        String str;
        NetImageView netImageView = (NetImageView) view.findViewById(R.id.avatar_left_iv);
        if (netImageView != null) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.avatar_left_lottie_view);
            if (lottieAnimationView != null) {
                NetImageView netImageView2 = (NetImageView) view.findViewById(R.id.avatar_right_iv);
                if (netImageView2 != null) {
                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) view.findViewById(R.id.avatar_right_lottie_view);
                    if (lottieAnimationView2 != null) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.circle_left_iv);
                        if (imageView != null) {
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.circle_right_iv);
                            if (imageView2 != null) {
                                TextView textView = (TextView) view.findViewById(R.id.cp_duration_tips_tv);
                                if (textView != null) {
                                    TextView textView2 = (TextView) view.findViewById(R.id.cp_duration_tv);
                                    if (textView2 != null) {
                                        TextView textView3 = (TextView) view.findViewById(R.id.cp_value_tv);
                                        if (textView3 != null) {
                                            ImageView imageView3 = (ImageView) view.findViewById(R.id.light_left_iv);
                                            if (imageView3 != null) {
                                                ImageView imageView4 = (ImageView) view.findViewById(R.id.light_right_iv);
                                                if (imageView4 != null) {
                                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.props_recycle_view);
                                                    if (recyclerView != null) {
                                                        // Arguments follow the constructor's order, which
                                                        // pairs each avatar with its animation view.
                                                        // Swapping two arguments of the same type would
                                                        // still compile but would bind the wrong views.
                                                        return new CpPropsBinding((ConstraintLayout) view, netImageView, lottieAnimationView, netImageView2, lottieAnimationView2, imageView, imageView2, textView, textView2, textView3, imageView3, imageView4, recyclerView);
                                                    }
                                                    str = "propsRecycleView";
                                                } else {
                                                    str = "lightRightIv";
                                                }
                                            } else {
                                                str = "lightLeftIv";
                                            }
                                        } else {
                                            str = "cpValueTv";
                                        }
                                    } else {
                                        str = "cpDurationTv";
                                    }
                                } else {
                                    str = "cpDurationTipsTv";
                                }
                            } else {
                                str = "circleRightIv";
                            }
                        } else {
                            str = "circleLeftIv";
                        }
                    } else {
                        str = "avatarRightLottieView";
                    }
                } else {
                    str = "avatarRightIv";
                }
            } else {
                str = "avatarLeftLottieView";
            }
        } else {
            str = "avatarLeftIv";
        }
        // A missing view raises NullPointerException instead of returning null, so the failure
        // shows up at bind time rather than at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

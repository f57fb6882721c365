/*
 * Binds the single chat bottom layout and exposes each of its nine child views under two names.
 * bind looks up the nine ids in a fixed order and throws a NullPointerException naming the first
 * one missing; otherwise it builds the binding through the constructor. The constructor stores
 * each view in its layout-named field, then copies the same reference into an alias field. Both
 * names therefore always point at one view object, and a change made through either is seen
 * through the other. Inflating builds the tree from the layout and always goes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;

public final class SingleChatBottomBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout newbieRewardCs;

    public final ImageView newbieRewardRedPackageIv;

    public final ConstraintLayout payNoticeCs;

    public final TextView payNoticeDescTxt;

    public final TextView payNoticeTitleTxt;

    public final ProgressBar progressbar;

    public final RecyclerView quickChatRecyclerView;

    public final TextView redPackageTipsTv;

    public final TextView timeTv;

    /** The single chat's names of the same views. */
    public final ConstraintLayout redPackageLayout, payTipLayout;
    /**
     * Same object as newbieRewardRedPackageIv.
     */
    public final ImageView redPackageIndicator;
    /**
     * costTipText holds payNoticeTitleTxt and refundTipText holds payNoticeDescTxt, so the alias
     * order here does not follow the order of the layout fields; redPackageDesc is
     * redPackageTipsTv and redPackageCountdown is timeTv.
     */
    public final TextView costTipText, refundTipText, redPackageDesc, redPackageCountdown;
    /**
     * Same object as progressbar.
     */
    public final ProgressBar redPackageProgress;
    /**
     * Same object as quickChatRecyclerView.
     */
    public final RecyclerView quickChatList;

    public SingleChatBottomBinding(ConstraintLayout root, ConstraintLayout newbieRewardCs,
            ImageView newbieRewardRedPackageIv, ConstraintLayout payNoticeCs, TextView payNoticeDescTxt,
            TextView payNoticeTitleTxt, ProgressBar progressbar, RecyclerView quickChatRecyclerView,
            TextView redPackageTipsTv, TextView timeTv) {
        this.root = root;
        this.newbieRewardCs = newbieRewardCs;
        this.newbieRewardRedPackageIv = newbieRewardRedPackageIv;
        this.payNoticeCs = payNoticeCs;
        this.payNoticeDescTxt = payNoticeDescTxt;
        this.payNoticeTitleTxt = payNoticeTitleTxt;
        this.progressbar = progressbar;
        this.quickChatRecyclerView = quickChatRecyclerView;
        this.redPackageTipsTv = redPackageTipsTv;
        this.timeTv = timeTv;
        // Aliases are assigned from the constructor parameters, not looked up again, so they stay
        // identical to the fields above even when the binding is built directly rather than
        // through bind; because they are final, this is the only place they can be set.
        redPackageLayout = newbieRewardCs;
        redPackageIndicator = newbieRewardRedPackageIv;
        payTipLayout = payNoticeCs;
        // The title text becomes the cost tip and the description text the refund tip; swapping
        // these two lines would swap which text each alias edits.
        costTipText = payNoticeTitleTxt;
        refundTipText = payNoticeDescTxt;
        redPackageProgress = progressbar;
        quickChatList = quickChatRecyclerView;
        redPackageDesc = redPackageTipsTv;
        redPackageCountdown = timeTv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SingleChatBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleChatBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and attached by hand; attachToParent true with a null parent throws
        // from addView.
        View root = inflater.inflate(R.layout.layout_single_chat_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleChatBottomBinding bind(View rootView) {
        String missingId;
        ConstraintLayout newbieRewardCs = rootView.findViewById(R.id.newbie_reward_cs);
        if (newbieRewardCs != null) {
            ImageView newbieRewardRedPackageIv = rootView.findViewById(R.id.newbie_reward_red_package_iv);
            if (newbieRewardRedPackageIv != null) {
                ConstraintLayout payNoticeCs = rootView.findViewById(R.id.pay_notice_cs);
                if (payNoticeCs != null) {
                    TextView payNoticeDescTxt = rootView.findViewById(R.id.pay_notice_desc_txt);
                    if (payNoticeDescTxt != null) {
                        TextView payNoticeTitleTxt = rootView.findViewById(R.id.pay_notice_title_txt);
                        if (payNoticeTitleTxt != null) {
                            ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
                            if (progressbar != null) {
                                RecyclerView quickChatRecyclerView = rootView.findViewById(R.id.quick_chat_recycler_view);
                                if (quickChatRecyclerView != null) {
                                    TextView redPackageTipsTv = rootView.findViewById(R.id.red_package_tips_tv);
                                    if (redPackageTipsTv != null) {
                                        TextView timeTv = rootView.findViewById(R.id.time_tv);
                                        if (timeTv != null) {
                                            // Reached only after all nine lookups succeed; the
                                            // root is cast to ConstraintLayout, so a root of
                                            // another type throws ClassCastException.
                                            return new SingleChatBottomBinding((ConstraintLayout) rootView, newbieRewardCs, newbieRewardRedPackageIv, payNoticeCs, payNoticeDescTxt, payNoticeTitleTxt, progressbar, quickChatRecyclerView, redPackageTipsTv, timeTv);
                                        }
                                        missingId = "timeTv";
                                    } else {
                                        missingId = "redPackageTipsTv";
                                    }
                                } else {
                                    missingId = "quickChatRecyclerView";
                                }
                            } else {
                                missingId = "progressbar";
                            }
                        } else {
                            missingId = "payNoticeTitleTxt";
                        }
                    } else {
                        missingId = "payNoticeDescTxt";
                    }
                } else {
                    missingId = "payNoticeCs";
                }
            } else {
                missingId = "newbieRewardRedPackageIv";
            }
        } else {
            missingId = "newbieRewardCs";
        }
        // The message names only the first gap; a layout without both pay_notice_cs and time_tv
        // reports payNoticeCs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

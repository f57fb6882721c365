/*
 * Binds the recharge dialog layout to a holder with its countdown, more-goods, privacy and
 * recharge texts, goods list, two loading views, a payment radio group and two radio buttons. Both
 * inflate overloads pass the new view to bind, which looks up all ten children by id in a fixed
 * order and builds the holder only when every lookup succeeds. The first missing child stops the
 * search and throws NullPointerException naming that field. The root must be a ConstraintLayout or
 * the final cast fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.common.view.LoadingView;

public final class RechargeDialogBinding {
    public final ConstraintLayout root;
    public final TextView downTimeTxt;
    public final TextView goodsMoreTxt;
    public final RecyclerView goodsRv;
    /**
     * Two separate LoadingView fields exist, bound from loadingView and payment_loading_view; code
     * that toggles one leaves the other untouched.
     */
    public final LoadingView loadingView;
    public final RadioGroup payWayRg;
    public final LoadingView paymentLoadingView;
    public final RadioButton rbAlipay;
    public final RadioButton rbWechat;
    public final TextView rechargePrivacyTxt;
    public final TextView rechargeTxt;

    /**
     * Assigns the eleven arguments in order with no checks; several parameters share the TextView
     * or LoadingView type, so swapped arguments compile silently.
     */
    public RechargeDialogBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, RecyclerView recyclerView, LoadingView loadingView, RadioGroup radioGroup, LoadingView loadingView2, RadioButton radioButton, RadioButton radioButton2, TextView textView3, TextView textView4) {
        this.root = constraintLayout;
        this.downTimeTxt = textView;
        this.goodsMoreTxt = textView2;
        this.goodsRv = recyclerView;
        this.loadingView = loadingView;
        this.payWayRg = radioGroup;
        this.paymentLoadingView = loadingView2;
        this.rbAlipay = radioButton;
        this.rbWechat = radioButton2;
        this.rechargePrivacyTxt = textView3;
        this.rechargeTxt = textView4;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RechargeDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false so the parent only shapes layout params; the view is added by hand when z is
     * true, and z true with a null parent fails at addView.
     */
    public static RechargeDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_recharge_av_chat, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * For example, if every view through payment_loading_view resolves but rb_alipay is missing,
     * str becomes rbAlipay and rb_wechat and the three later lookups are skipped.
     */
    public static RechargeDialogBinding bind(View view) {
        TextView textView = (TextView) view.findViewById(R.id.down_time_txt);
        String str;
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.goods_more_txt);
            if (textView2 != null) {
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.goods_rv);
                if (recyclerView != null) {
                    // Unlike its neighbours this id is camel-case, loadingView, so it must match
                    // the layout exactly as written.
                    LoadingView loadingView = (LoadingView) view.findViewById(R.id.loadingView);
                    if (loadingView != null) {
                        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.pay_way_rg);
                        if (radioGroup != null) {
                            LoadingView loadingView2 = (LoadingView) view.findViewById(R.id.payment_loading_view);
                            if (loadingView2 != null) {
                                // The two radio buttons are found from the root by id, not from
                                // the radio group, so bind does not check which parent holds them.
                                RadioButton radioButton = (RadioButton) view.findViewById(R.id.rb_alipay);
                                if (radioButton != null) {
                                    RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.rb_wechat);
                                    if (radioButton2 != null) {
                                        TextView textView3 = (TextView) view.findViewById(R.id.recharge_privacy_txt);
                                        if (textView3 != null) {
                                            TextView textView4 = (TextView) view.findViewById(R.id.recharge_txt);
                                            if (textView4 != null) {
                                                // Every child passed its null check by here; the
                                                // root cast then throws ClassCastException if the
                                                // layout root is not a ConstraintLayout.
                                                return new RechargeDialogBinding((ConstraintLayout) view, textView, textView2, recyclerView, loadingView, radioGroup, loadingView2, radioButton, radioButton2, textView3, textView4);
                                            }
                                            str = "rechargeTxt";
                                        } else {
                                            str = "rechargePrivacyTxt";
                                        }
                                    } else {
                                        str = "rbWechat";
                                    }
                                } else {
                                    str = "rbAlipay";
                                }
                            } else {
                                str = "paymentLoadingView";
                            }
                        } else {
                            str = "payWayRg";
                        }
                    } else {
                        str = "loadingView";
                    }
                } else {
                    str = "goodsRv";
                }
            } else {
                str = "goodsMoreTxt";
            }
        } else {
            str = "downTimeTxt";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}

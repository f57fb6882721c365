/*
 * Binds dialog_fragment_webview: back and close icon buttons, a no-data container, a text view and
 * a RoseWebView, all under a ConstraintLayout root. The only inflate form takes a parent and an
 * attach flag. Like the other inflate methods, it inflates without attaching, optionally adds the
 * view to the parent, and then calls bind, which throws at the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.base.view.IconButtonTextView;
import cn.lannenia.maybe.view.webview.RoseWebView;

public final class WebviewDialogBinding {
    public final ConstraintLayout rootView;
    public final IconButtonTextView ivBack;
    public final IconButtonTextView ivClose;
    public final LinearLayout llNodata;
    public final TextView textView;
    public final RoseWebView webView1;

    public WebviewDialogBinding(ConstraintLayout constraintLayout, IconButtonTextView iconButtonTextView, IconButtonTextView iconButtonTextView2, LinearLayout linearLayout, TextView textView, RoseWebView roseWebView) {
        this.rootView = constraintLayout;
        this.ivBack = iconButtonTextView;
        this.ivClose = iconButtonTextView2;
        this.llNodata = linearLayout;
        // The parameter has the same name as the field and shadows it, so this.textView is needed
        // for the assignment.
        this.textView = textView;
        this.webView1 = roseWebView;
    }

    /**
     * Checks iv_back, iv_close, ll_nodata, textView and webView1 in that order. A layout missing
     * only the web view fails with webView1 after the four earlier lookups succeed.
     */
    public static WebviewDialogBinding bind(View view) {
        String str;
        IconButtonTextView iconButtonTextView = (IconButtonTextView) view.findViewById(R.id.iv_back);
        if (iconButtonTextView != null) {
            IconButtonTextView iconButtonTextView2 = (IconButtonTextView) view.findViewById(R.id.iv_close);
            if (iconButtonTextView2 != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_nodata);
                if (linearLayout != null) {
                    TextView textView = (TextView) view.findViewById(R.id.textView);
                    if (textView != null) {
                        RoseWebView roseWebView = (RoseWebView) view.findViewById(R.id.webView1);
                        if (roseWebView != null) {
                            return new WebviewDialogBinding((ConstraintLayout) view, iconButtonTextView, iconButtonTextView2, linearLayout, textView, roseWebView);
                        }
                        str = "webView1";
                    } else {
                        str = "textView";
                    }
                } else {
                    str = "llNodata";
                }
            } else {
                str = "ivClose";
            }
        } else {
            str = "ivBack";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * There is no single-argument overload here, so callers without a parent pass null with z
     * false. Passing z true with a null parent fails at addView.
     */
    public static WebviewDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_webview, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Fills the view fields of a BaseFragmentActivity from a source view tree, with a required lookup
 * for each id. Only the back button gets a click listener, which calls clickBack. unbind nulls the
 * fields and detaches that listener, and a second call throws.
 */
package cn.lannenia.maybe.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.moyu.chat.R;
import cn.lannenia.base.view.IconButtonTextView;
import cn.lannenia.common.image.NetImageView;

/**
 * 标题和Fragment基activity ForBinding
 */
public class BaseFragmentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null when unbind runs; the null value marks the binding as cleared.
     */
    public BaseFragmentActivity target;

    /**
     * Kept only so that unbind can remove the back button's listener.
     */
    public View btnBackView;

    public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'clickBack'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", IconButtonTextView.class);
        btnBackView = view;
        // The debouncing listener drops rapid repeat taps before calling the activity's clickBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack(p0);
            }
        });
        // btnMore is looked up without a listener, so tapping it does nothing unless other code
        // sets one.
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", IconButtonTextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvTitleRight'", TextView.class);
        target.mBgTopImg = Utils.findRequiredViewAsType(source, R.id.bg_top_img, "field 'mBgTopImg'", ImageView.class);
        target.mBgFullScreenImg = Utils.findRequiredViewAsType(source, R.id.bg_full_screen_img, "field 'mBgFullScreenImg'", NetImageView.class);
    }

    @Override
    public void unbind() {
        // target is nulled first, so a repeated unbind throws instead of clearing fields twice.
        BaseFragmentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.statusBar = null;
        target.btnBack = null;
        target.btnMore = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mBgTopImg = null;
        target.mBgFullScreenImg = null;

        // Removing the listener releases the activity that the anonymous listener captured.
        btnBackView.setOnClickListener(null);
        btnBackView = null;

    }
}

/*
 * Fills the view fields of a BaseAppFragmentActivity from a source view tree and routes back and
 * more button clicks to its onClick. Each lookup uses ButterKnife's required-view helpers, which
 * throw if the id is missing or the view has the wrong type. The quoted description is used in
 * that error message. unbind reverses the work, and it can run only once.
 */
package cn.lannenia.maybe.main;

import android.view.View;
import android.widget.FrameLayout;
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
public class BaseAppFragmentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public BaseAppFragmentActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    public View btnBackView;
    public View btnMoreView;

    public BaseAppFragmentActivity_ViewBinding(BaseAppFragmentActivity target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'statusBar'");
        // One lookup serves both the btnBack field and the click listener, so the listener sits on
        // the same view that the field refers to.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", IconButtonTextView.class);
        btnBackView = view;
        // The debouncing listener drops rapid repeat clicks, then passes the view to the
        // activity's onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", IconButtonTextView.class);
        btnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBgTopImg = Utils.findRequiredViewAsType(source, R.id.bg_top_img, "field 'mBgTopImg'", ImageView.class);
        target.mBgFullScreenImg = Utils.findRequiredViewAsType(source, R.id.bg_full_screen_img, "field 'mBgFullScreenImg'", NetImageView.class);
        target.flContainerRight = Utils.findRequiredViewAsType(source, R.id.fl_container_right, "field 'flContainerRight'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Clears target before anything else, so a second call fails at the null check instead of
        // running partway.
        BaseAppFragmentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.statusBar = null;
        target.btnBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.btnMore = null;
        target.mBgTopImg = null;
        target.mBgFullScreenImg = null;
        target.flContainerRight = null;

        // Removing the listeners drops the activity reference that the anonymous listeners hold
        // through the captured target.
        btnBackView.setOnClickListener(null);
        btnBackView = null;

        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
    }
}

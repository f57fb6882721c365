/*
 * Binds the views of a message fragment. The constructor looks up each view by id in the given
 * root, stores it in a field of the fragment, and then gives three of the views one shared
 * debounced click handler. unbind undoes this: it removes those listeners and sets every bound
 * field back to null. The two calls must pair up, because a null target marks a binding that is
 * already cleared, and a second unbind throws.
 */
package cn.lannenia.maybe.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.moyu.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of fragment_message; the notice, status and one-key pickup icons go to clickToFriend.
 */
public class MessageFragment_ViewBinding implements Unbinder {

    public MessageFragment target;
    /**
     * Kept so that unbind removes exactly the listeners the constructor set.
     */
    public View[] clickViews;

    public MessageFragment_ViewBinding(final MessageFragment fragment, View view) {
        target = fragment;
        // The findRequired helpers throw when the id is missing from the layout; the quoted text
        // names the field in that error.
        fragment.clLayout = Utils.findRequiredViewAsType(view, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
        fragment.mViewStatusBar = Utils.findRequiredView(view, R.id.view_status_bar, "field 'mViewStatusBar'");
        fragment.mIvStatus = Utils.findRequiredViewAsType(view, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        fragment.mIvStatusGuide = Utils.findRequiredViewAsType(view, R.id.iv_status_guide, "field 'mIvStatusGuide'", ImageView.class);
        fragment.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        fragment.view_pager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        fragment.ivOneKeyPickup = Utils.findRequiredViewAsType(view, R.id.iv_one_key_pickup, "field 'ivOneKeyPickup'", ImageView.class);
        fragment.ivInformClose = Utils.findRequiredViewAsType(view, R.id.iv_inform_close, "field 'ivInformClose'", ImageView.class);
        fragment.tvInformOpen = Utils.findRequiredViewAsType(view, R.id.tv_inform_open, "field 'tvInformOpen'", TextView.class);
        fragment.tvInformTitle = Utils.findRequiredViewAsType(view, R.id.tv_inform_title, "field 'tvInformTitle'", TextView.class);
        fragment.tvInformContent = Utils.findRequiredViewAsType(view, R.id.tv_inform_content, "field 'tvInformContent'", TextView.class);
        fragment.tv_notice_count = Utils.findRequiredViewAsType(view, R.id.tv_notice_count, "field 'tv_notice_count'", TextView.class);
        // The notice icon is looked up only for its click; it is stored in no field of the
        // fragment.
        clickViews = new View[]{fragment.ivOneKeyPickup, fragment.mIvStatus,
                Utils.findRequiredView(view, R.id.iv_notice, "method 'clickToFriend'")};
        for (View clickView : clickViews) {
            // The debouncing listener lets a quick double tap run the handler once. All three
            // views share the same handler, which receives the tapped view so it can tell them
            // apart.
            clickView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    fragment.clickToFriend(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MessageFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // The listeners are removed first, while clickViews still holds the views.
        for (View clickView : clickViews) {
            clickView.setOnClickListener(null);
        }
        clickViews = null;
        // After this, the fragment must not touch these fields until a new binding is made.
        fragment.clLayout = null;
        fragment.mViewStatusBar = null;
        fragment.mIvStatus = null;
        fragment.mIvStatusGuide = null;
        fragment.indicator = null;
        fragment.view_pager = null;
        fragment.ivOneKeyPickup = null;
        fragment.ivInformClose = null;
        fragment.tvInformOpen = null;
        fragment.tvInformTitle = null;
        fragment.tvInformContent = null;
        fragment.tv_notice_count = null;
    }
}

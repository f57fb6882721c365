/*
 * An abstract base activity that hosts one fragment under a shared title bar layout. onCreate
 * calls initFragment, which sets the layout, shows or hides the title bar through
 * isTitleBarVisible, and places the subclass's createFragment result in the frame with the intent
 * extras as its arguments. The title bar view fields are filled by the matching _ViewBinding
 * class, and the setters here change them afterwards. Back and more clicks go through onClick to
 * onBackClick and the overridable onMoreClick. The full-screen background image is shown only
 * after a load succeeds.
 */
package cn.lannenia.maybe.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.ui.BaseFragment;
import base.mvp.presenter.BasePresenter;
import sdk.core.base.mvp.view.MessageView;
import app.core.common.ActivityStateUtil;

import cn.moyu.chat.R;
import cn.lannenia.base.mvp.ui.activity.BaseAppActivity;
import cn.lannenia.base.view.IconButtonTextView;
import cn.lannenia.common.image.NetImageView;

/**
 * 标题和Fragment基activity
 */
public abstract class BaseAppFragmentActivity<T extends BasePresenter, K extends MessageView> extends BaseAppActivity<T, K> {
    @BindView(R.id.view_status_bar)
    public View statusBar;
    @BindView(R.id.btn_back)
    public IconButtonTextView btnBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    public TextView mTvTitleRight;
    @BindView(R.id.btn_more)
    public IconButtonTextView btnMore;
    @BindView(R.id.bg_top_img)
    public ImageView mBgTopImg;
    @BindView(R.id.bg_full_screen_img)
    public NetImageView mBgFullScreenImg;
    @BindView(R.id.fl_container_right)
    public FrameLayout flContainerRight;

    /**
     * 实例化
     */
    public abstract BaseFragment createFragment();

    /**
     * The content view is set first so that both the title bar lookup and the frame_layout
     * container exist. If createFragment returns null, the layout is still set but no fragment is
     * added. The intent extras are passed to setArguments as they are, which replaces any
     * arguments the fragment already had. The fragment is tagged with its class name, so it can
     * later be found through findFragmentByTag.
     */
    public void initFragment() {
        int frameLayoutId = R.id.frame_layout;
        setContentView(R.layout.activity_framelayout);
        // 按需隐藏标题栏
        View titleBar = findViewById(R.id.include_title_bar);
        // A layout without the include_title_bar view is allowed; the visibility step is then
        // skipped.
        if (titleBar != null) {
            titleBar.setVisibility(isTitleBarVisible() ? View.VISIBLE : View.GONE);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = createFragment();
        if (fragment != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                fragment.setArguments(extras);
            }
            ft.replace(frameLayoutId, fragment, fragment.getClass().getName());
            // commit only schedules the transaction, so the fragment is not attached yet when this
            // method returns.
            ft.commit();
        }
    }

    /**
     * 是否显示标题栏
     */
    public boolean isTitleBarVisible() {
        // Subclasses return false to hide the title bar. It is read only inside initFragment, so
        // changing the answer after onCreate has no effect.
        return true;
    }

    /**
     * Shows the status bar placeholder and writes the system status bar height into its existing
     * layout params. statusBar must already be bound when this runs.
     */
    public void initStatusBar() {
        statusBar.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        lp.height = ActivityStateUtil.getStatusBarHeight(this);
    }

    public void setTitleWithGravity(String title, int gravity) {
        mTvTitle.setText(title);
        mTvTitle.setGravity(gravity);
    }

    /**
     * Calling this is the step that makes the more button visible, along with its new icon.
     */
    public void setMoreIcon(int moreIcon) {
        btnMore.setImageResource(moreIcon);
        btnMore.setVisibility(View.VISIBLE);
    }

    /**
     * Both buttons reach this method through the debouncing listeners that the binding class sets.
     * A view with any other id does nothing.
     */
    @OnClick({R.id.btn_back, R.id.btn_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackClick();
                break;
            case R.id.btn_more:
                this.onMoreClick();
                break;
            default:
                break;
        }
    }

    /**
     * An empty hook; override it to react to the more button.
     */
    public void onMoreClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs directly after super.onCreate, so any state that createFragment or
        // isTitleBarVisible depends on must be ready by this point.
        initFragment();
    }

    /**
     * A null view is ignored, so the container keeps what it had. Otherwise any earlier right-hand
     * view is removed first, so the container holds only this one.
     */
    public void setRightView(View rightView) {
        if (rightView == null) {
            return;
        }
        flContainerRight.removeAllViews();
        flContainerRight.addView(rightView);
        flContainerRight.setVisibility(View.VISIBLE);
    }

    /**
     * A null listener is ignored, so this method cannot clear a listener that was set earlier.
     */
    public void onTitleRightClick(View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        mTvTitleRight.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 页面背景变更
     */
    public void setBackgroundImage(String imageUrl) {
        // A null or empty URL hides and clears the background. Otherwise the view keeps its
        // current visibility until a load callback sets it: VISIBLE on success, GONE on failure.
        if (TextUtils.isEmpty(imageUrl)) {
            mBgFullScreenImg.setVisibility(View.GONE);
            mBgFullScreenImg.clear();
        } else {
            mBgFullScreenImg.load(imageUrl, 0, new NetImageView.LoadListener() {
                @Override
                public void onFailed() {
                    mBgFullScreenImg.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    mBgFullScreenImg.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}

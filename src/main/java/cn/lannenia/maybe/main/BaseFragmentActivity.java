/*
 * An abstract base activity with a title bar that hosts one fragment. onCreate calls initFragment,
 * which sets the shared layout, applies isTitleBarVisible, and places the createFragment result
 * with the intent extras as its arguments. showFragment repeats the same steps for a fragment the
 * caller provides. The view fields come from the matching _ViewBinding class, and only the back
 * button is wired: clickBack calls clickBackToFinish, which finishes the activity. The remaining
 * methods are pass-through setters and getters for the title bar views and the full-screen
 * background.
 */
package cn.lannenia.maybe.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.ui.BaseFragment;
import app.core.common.ActivityStateUtil;

import cn.moyu.chat.R;
import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.base.view.IconButtonTextView;
import cn.lannenia.common.image.NetImageView;

/**
 * 标题和Fragment基activity
 */
public abstract class BaseFragmentActivity extends BaseActivity {
    @BindView(R.id.view_status_bar)
    public View statusBar;
    @BindView(R.id.btn_back)
    public IconButtonTextView btnBack;
    @BindView(R.id.btn_more)
    public IconButtonTextView btnMore;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    public TextView mTvTitleRight;
    @BindView(R.id.bg_top_img)
    public ImageView mBgTopImg;
    @BindView(R.id.bg_full_screen_img)
    public NetImageView mBgFullScreenImg;

    /**
     * 实例化
     */
    public abstract BaseFragment createFragment();

    /**
     * The fragment is tagged with its class name so it can be found later. A null result from
     * createFragment leaves the layout with an empty frame. The extras replace any arguments the
     * fragment had set itself.
     */
    public void initFragment() {
        int frameLayoutId = R.id.frame_layout;
        setContentView(R.layout.activity_framelayout);
        // 按需隐藏标题栏
        View titleBar = findViewById(R.id.include_title_bar);
        // The null check lets layouts without include_title_bar skip the visibility step.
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
            ft.commit();
        }
    }

    /**
     * 是否显示标题栏
     */
    public boolean isTitleBarVisible() {
        // Override to return false to hide the title bar. It is checked each time initFragment or
        // showFragment rebuilds the layout.
        return true;
    }

    /**
     * The height is written into the existing layout params of the placeholder. statusBar must be
     * bound before this is called.
     */
    public void initStatusBar() {
        statusBar.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        lp.height = ActivityStateUtil.getStatusBarHeight(this);
    }

    /**
     * Same steps as initFragment, but with a caller-supplied fragment. It calls setContentView
     * again, which replaces the whole content view, title bar included. A null fragment still
     * rebuilds the layout but adds nothing. The intent extras are added to the fragment's arguments.
     */
    public void showFragment(BaseFragment fragment) {
        int frameLayoutId = R.id.frame_layout;
        setContentView(R.layout.activity_framelayout);
        // 按需隐藏标题栏
        View titleBar = findViewById(R.id.include_title_bar);
        if (titleBar != null) {
            titleBar.setVisibility(isTitleBarVisible() ? View.VISIBLE : View.GONE);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The fragment's own arguments are put into the extras bundle, so on a shared key
                // the fragment's value wins. When the intent has no extras, the fragment keeps its
                // arguments unchanged.
                if (fragment.getArguments() != null) {
                    extras.putAll(fragment.getArguments());
                }
                fragment.setArguments(extras);
            }
            ft.replace(frameLayoutId, fragment, fragment.getClass().getName());
            ft.commit();
        }
    }

    /**
     * The binding class wires this through a debouncing listener. Override clickBackToFinish, not
     * this method, to change what back does.
     */
    @OnClick(R.id.btn_back)
    public void clickBack(View v) {
        clickBackToFinish(v);
    }

    public void clickBackToFinish(View v) {
        finish();
    }

    public void setTitleWithGravity(String title, int gravity) {
        mTvTitle.setText(title);
        mTvTitle.setGravity(gravity);
    }

    /**
     * The value is passed to IconButtonTextView as it is.
     */
    public void setBackButtonType(int type) {
        btnBack.setButtonType(type);
    }

    public void setBackVisibility(int visibility) {
        btnBack.setVisibility(visibility);
    }

    /**
     * Only btnBack gets a click listener from the binding, so callers that want the more button to
     * react set their own listener on the view returned here.
     */
    public IconButtonTextView getMoreButton() {
        return btnMore;
    }

    /**
     * colorId is a color resource id, not a color value. It is resolved through
     * getResources().getColor before it is applied.
     */
    public void setTitleRightColor(int colorId) {
        mTvTitleRight.setTextColor(getResources().getColor(colorId));
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public void setTitleColor(int colorId) {
        mTvTitle.setTextColor(getResources().getColor(colorId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is set up right after super.onCreate, so subclass state that createFragment
        // uses must be ready by then.
        initFragment();
    }

    public void onTitleRightClick(View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        // A null listener returns early, so an existing listener cannot be removed here.
        mTvTitleRight.setOnClickListener(listener);
    }

    /**
     * Empty or null text is ignored, so this method neither clears the right title nor hides it.
     * Non-empty text also makes the right title visible.
     */
    public void setTitleRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText(text);
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 页面背景变更
     */
    public void setBackgroundImage(String imageUrl) {
        // A null or empty URL hides and clears the image. A URL leaves the visibility as it is
        // until the load callback sets it to VISIBLE on success or GONE on failure.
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

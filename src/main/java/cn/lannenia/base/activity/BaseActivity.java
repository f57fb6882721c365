package cn.lannenia.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import c.c.d.p0.StatisticsUtils;
import cn.moyu.chat.R;

/**
 * Base of the app's screens: no action bar (screens draw their own title bar), page tracking from
 * getTrackProperties while resumed, and the cancelable / fitsSystemWindows switches.
 */
public class BaseActivity extends RxAppCompatActivity {
    public BaseActivity mActivity;
    public Activity activity;
    protected final String TAG = getClass().getSimpleName();
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mActivity = this;
        activity = this;
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setFinishOnTouchOutside(isCancelable());
    }

    /** Sets the content and binds the @BindView/@OnClick members (the *_ViewBinding classes). */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bind();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bind();
    }

    private void bind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (openActivityDurationTrack()) {
            StatisticsUtils.trackPageStart(this, getTrackProperties());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (openActivityDurationTrack()) {
            StatisticsUtils.trackPageEnd(this, getTrackProperties());
        }
    }

    @Override
    public void onBackPressed() {
        if (isCancelable()) {
            super.onBackPressed();
        }
    }

    /** Whether back and a touch outside close the screen. */
    public boolean isCancelable() {
        return true;
    }

    public boolean fitsSystemWindows() {
        return true;
    }

    /** Whether the page's stay is tracked. */
    public boolean openActivityDurationTrack() {
        return getTrackProperties() != null;
    }

    /** Page properties for tracking; null means the page is not tracked. */
    public JSONObject getTrackProperties() {
        return getPageParams();
    }

    public JSONObject getPageParams() {
        return null;
    }

    /** Parameters of the screen's list request; none unless the screen gives them. */
    public JSONObject getRequestParams() throws JSONException {
        return new JSONObject();
    }

    /** Shows title in the screen's title bar (tv_title). */
    public void setPageTitle(String title) {
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public View getTitleBarView() {
        return null;
    }

    /** Sets the window background to a colour resource. */
    public void setBackgroundDrawable(int colorRes) {
        getWindow().setBackgroundDrawableResource(colorRes);
    }

    public void finishActivity() {
        finish();
    }

    public void closeActivity() {
        finish();
    }
}

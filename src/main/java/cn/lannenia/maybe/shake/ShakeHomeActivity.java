/*
 * Builds its layout in code as a vertical title, a tip and a shake button, then creates a
 * ShakePresenter that holds this view. The presenter answers through the ShakeView callbacks: home
 * info sets the tip and may start a shake, and a result or an error turns the button back on.
 */
package cn.lannenia.maybe.shake;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.quarirex.CommonUtils;
import app.shake.home.ShakePresenter;
import app.shake.model.bean.HomeBean;
import app.shake.model.bean.ShakeResult;
import app.shake.view.ShakeView;
import cn.lannenia.base.activity.BaseActivity;
import core.net.exception.ApiException;

/**
 * The shake screen: ShakePresenter loads its tip; the shake button asks for a match (at once when
 * opened with IS_DIRECT "1") and is off while that request runs.
 */
@Route(path = "/shake/home")
public class ShakeHomeActivity extends BaseActivity implements ShakeView {
    public ShakePresenter presenter;
    public TextView tipView;
    public TextView shakeView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText("摇一摇");
        tipView = new TextView(this);
        shakeView = new TextView(this);
        shakeView.setText("摇一摇");
        shakeView.setPadding(60, 30, 60, 30);
        shakeView.setOnClickListener(v -> shake());
        root.addView(title);
        root.addView(tipView);
        root.addView(shakeView);
        setContentView(root);
        // Created only after tipView and shakeView exist, because showHomeInfo can set the tip and
        // call shake straight away.
        presenter = new ShakePresenter(this);
        presenter.initData();
    }

    private void shake() {
        // Disabling the button first blocks repeat taps. Only showShakeResult or showShakeError
        // turn it back on, so a request that never answers leaves it off.
        shakeView.setEnabled(false);
        presenter.getShakeResult();
    }

    @Override public void showHomeInfo(HomeBean bean, boolean isDirect) {
        tipView.setText(bean.home_tip2);
        // A direct open starts the first shake without a tap.
        if (isDirect) shake();
    }

    @Override public void showShakeResult(ShakeResult result) {
        shakeView.setEnabled(true);
        // The tip changes only when the result carries text. A null keeps the home tip.
        if (result.home_tip2 != null) tipView.setText(result.home_tip2);
    }

    @Override public void showShakeError(ApiException e) {
        // An error only turns the button back on, and no message is shown.
        shakeView.setEnabled(true);
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public Activity getCurrentActivity() {
        return this;
    }

    @Override public void finishPage() {
        finish();
    }

    @Override public void showErrorMessage(String message) {
        CommonUtils.showToast(this, message);
    }

    @Override public void showErrorResource(int resId) {
        CommonUtils.showToast(this, resId);
    }

    /**
     * This screen shows no loading view, so there is nothing to hide.
     */
    @Override public void hideLoading() {
    }
}

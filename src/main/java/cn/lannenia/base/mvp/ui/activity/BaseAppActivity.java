/*
 * Base screen that builds its presenter by reflection and serves as the presenter's MessageView.
 * onCreate creates the presenter before the base class sets up. Subclasses reach it through the
 * public field or getPresenter(). onDestroy detaches it. Errors reported through the view appear
 * as toasts, and closing the page maps to finish().
 */
package cn.lannenia.base.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.quarirex.CommonUtils;
import base.mvp.presenter.BasePresenter;
import cn.lannenia.base.activity.BaseActivity;
import sdk.core.base.mvp.view.MessageView;

/**
 * A screen with a presenter: the presenter class is built with this screen as its view (the
 * constructor taking getViewClass()).
 */
public abstract class BaseAppActivity<P extends BasePresenter, V extends MessageView> extends BaseActivity implements MessageView {
    public P presenter;

    public abstract Class<P> getPresenterClass();

    public abstract Class<V> getViewClass();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // getConstructor finds only a public constructor whose single parameter is exactly
            // getViewClass(), and this screen must be an instance of that class. Creating the
            // presenter before super.onCreate means it is already set for anything the base
            // onCreate calls.
            presenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this);
        } catch (ReflectiveOperationException e) {
            // A missing or failing presenter constructor stops the screen at creation rather than
            // leaving presenter null.
            throw new IllegalStateException(e);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching runs after the base teardown; presenter is never null here because onCreate
        // either set it or threw.
        presenter.detach();
    }

    /** The title bar's back button: closes the screen. */
    public void onBackClick() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        CommonUtils.showToast(this, message);
    }

    @Override
    public void showErrorResource(int resId) {
        CommonUtils.showToast(this, resId);
    }

    @Override
    public void hideLoading() {
    }
}

/*
 * Declares what a presenter may ask of its screen: context, activity, closing, error display and
 * hiding loading.
 */
package sdk.core.base.mvp.view;

import android.app.Activity;
import android.content.Context;

/** The screen side of a presenter. */
public interface MessageView {
    Context getContext();

    Activity getCurrentActivity();

    void finishPage();

    void showErrorMessage(String message);

    void showErrorResource(int resId);

    void hideLoading();
}

package app.base.ui;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.components.support.RxFragment;

/** Base of the app's fragments, with track hooks while resumed. */
public class BaseFragment extends RxFragment {
    public Context mContext;
    public Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeTrack();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseTrack();
    }

    public void onResumeTrack() {
    }

    public void onPauseTrack() {
    }

    public int getPageMode() {
        return 0;
    }
}

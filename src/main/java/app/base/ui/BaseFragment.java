/*
 * Base of the app's fragments: it keeps the attached context and activity, inflates and binds a
 * subclass's layout, and turns resume, pause and hide changes into visible and invisible
 * callbacks. Subclasses override getLayoutId for their view, onFragmentVisible and
 * onFragmentInvisible for visibility, and the track hooks, which run on every resume and pause
 * whether or not the fragment is hidden.
 */
package app.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base of the app's fragments, with track hooks while resumed. */
public class BaseFragment extends RxFragment {
    /**
     * mContext and context both hold the context given to onAttach; they stay null until the first
     * attach.
     */
    public Context mContext;
    public Context context;
    public Activity mActivity;
    /** The view inflated from getLayoutId, with its @BindView/@OnClick members bound. */
    public View rootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
        // Read after super.onAttach, so the host activity is already set.
        mActivity = getActivity();
    }

    /** The layout of the fragment's view; 0 when the subclass makes its view itself. */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Zero means no layout: the base fragment's view is returned and nothing is bound, so
        // rootView and unbinder stay null.
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding must follow inflation, since it looks up the annotated views inside rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the bound view references with the view; clearing the field keeps a
        // later call from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentInvisible();
        } else {
            onFragmentVisible();
        }
    }

    /** The fragment came into view: resumed and not hidden. */
    public void onFragmentVisible() {
    }

    public void onFragmentInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeTrack();
        // A hidden fragment resumes without turning visible; it becomes visible later through
        // onHiddenChanged(false).
        if (!isHidden()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseTrack();
        // Mirrors onResume, so a shown fragment that pauses reports invisible.
        if (!isHidden()) {
            onFragmentInvisible();
        }
    }

    public void onResumeTrack() {
    }

    public void onPauseTrack() {
    }

    public int getPageMode() {
        return 0;
    }
}

package app.core.feature.popup;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The popups of the home screen: tells whether one of them is on screen, so that another waits.
 */
public class PopupQueueManager {
    private static final PopupQueueManager INSTANCE = new PopupQueueManager();
    private FragmentManager fragmentManager;

    public static PopupQueueManager getInstance() {
        return INSTANCE;
    }

    /** first: the main screen's first start; onEnd (may be null) runs when no popup is left. */
    public void start(Activity activity, FragmentManager fragmentManager, boolean first, Runnable onEnd) {
        this.fragmentManager = fragmentManager;
        if (onEnd == null) return;
        if (!isShowingPopup()) {
            onEnd.run();
            return;
        }
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                if (f instanceof DialogFragment && !isShowingPopup()) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    onEnd.run();
                }
            }
        }, false);
    }

    public boolean isShowingPopup() {
        if (fragmentManager == null || fragmentManager.isDestroyed()) return false;
        for (Fragment f : fragmentManager.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing()) {
                return true;
            }
        }
        return false;
    }
}

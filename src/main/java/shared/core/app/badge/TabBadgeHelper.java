package shared.core.app.badge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.moyu.chat.R;

/**
 * The unread count on a bottom tab: hidden at 0, "99+" above 99.
 */
public class TabBadgeHelper {
    private final TextView badge;

    public TabBadgeHelper(ViewGroup tab) {
        badge = tab.findViewById(R.id.tv_tab_badge);
    }

    /** hasPressed: the user is on another tab than this one; the count shows either way. */
    public void update(int count, boolean hasPressed) {
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}

package app.core.feature.social.group.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.ui.BaseFragment;

/**
 * The square tab (the tab host; its group list comes with the group chat part).
 */
public class GroupChatFragment extends BaseFragment {

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setPadding(0, 60, 0, 0);
        title.setTextSize(18);
        title.setText("广场");
        return title;
    }
}

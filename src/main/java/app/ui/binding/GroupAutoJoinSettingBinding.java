/*
 * Binds the group auto-join setting screen layout, including a nested title bar. inflate creates
 * the tree and passes it to bind, which looks up five ids in order. For the title bar, bind wraps
 * the found view in its own TitleBarBinding. The binding is built only when all five are present;
 * otherwise a NullPointerException names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.binding.TitleBarBinding;

import cn.moyu.chat.R;

public final class GroupAutoJoinSettingBinding {
    public final LinearLayout root;

    public final Switch autoJoinSwitch;

    public final LinearLayoutCompat autoJoinSwitchLayout;

    public final RecyclerView conditionsRecycleView;

    public final TextView conditionsTitle;

    /**
     * A nested binding rather than a View: bind calls TitleBarBinding.bind on the included view,
     * so the title bar's child views are reached through this field.
     */
    public final TitleBarBinding includeTitleBar;

    public GroupAutoJoinSettingBinding(LinearLayout root, Switch autoJoinSwitch,
            LinearLayoutCompat autoJoinSwitchLayout, RecyclerView conditionsRecycleView,
            TextView conditionsTitle, TitleBarBinding includeTitleBar) {
        this.root = root;
        this.autoJoinSwitch = autoJoinSwitch;
        this.autoJoinSwitchLayout = autoJoinSwitchLayout;
        this.conditionsRecycleView = conditionsRecycleView;
        this.conditionsTitle = conditionsTitle;
        this.includeTitleBar = includeTitleBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static GroupAutoJoinSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupAutoJoinSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_auto_join_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupAutoJoinSettingBinding bind(View rootView) {
        String missingId;
        Switch autoJoinSwitch = rootView.findViewById(R.id.auto_join_switch);
        if (autoJoinSwitch != null) {
            LinearLayoutCompat autoJoinSwitchLayout = rootView.findViewById(R.id.auto_join_switch_ll);
            if (autoJoinSwitchLayout != null) {
                RecyclerView conditionsRecycleView = rootView.findViewById(R.id.conditions_recycle_view);
                if (conditionsRecycleView != null) {
                    TextView conditionsTitle = rootView.findViewById(R.id.conditions_title);
                    if (conditionsTitle != null) {
                        // The include is found as a plain View and only then bound, so any lookups
                        // inside the title bar happen after the four views above are confirmed.
                        View includeTitleBar = rootView.findViewById(R.id.include_title_bar);
                        if (includeTitleBar != null) {
                            TitleBarBinding binding = TitleBarBinding.bind(includeTitleBar);
                            return new GroupAutoJoinSettingBinding((LinearLayout) rootView, autoJoinSwitch, autoJoinSwitchLayout, conditionsRecycleView, conditionsTitle, binding);
                        }
                        missingId = "includeTitleBar";
                    } else {
                        missingId = "conditionsTitle";
                    }
                } else {
                    missingId = "conditionsRecycleView";
                }
            } else {
                // The reported name follows the id auto_join_switch_ll rather than the field name,
                // so search for autoJoinSwitchLl when matching this message.
                missingId = "autoJoinSwitchLl";
            }
        } else {
            missingId = "autoJoinSwitch";
        }
        // Only the first absent view is named; a layout lacking both the switch and the title bar
        // reports autoJoinSwitch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the group profile layout, which has a LinearLayout root, an included title
 * bar and a container frame. inflate inflates the layout without a parent and hands it to bind.
 * bind looks up each required child in turn and either builds the binding or throws, naming the
 * first view it could not find.
 */
package core.lib.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.common.binding.TitleBarBinding;
import cn.moyu.chat.R;

/** Holds the views of R.layout.activity_group_profile. */
public final class ActivityGroupProfileBinding {
    public final LinearLayout root;
    public final TitleBarBinding includeTitleBar;
    public final FrameLayout flContainer;

    private ActivityGroupProfileBinding(LinearLayout root, TitleBarBinding includeTitleBar, FrameLayout flContainer) {
        this.root = root;
        this.includeTitleBar = includeTitleBar;
        this.flContainer = flContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityGroupProfileBinding inflate(LayoutInflater inflater) {
        // There is no parent and no attachment, so the root's layout params are left for the
        // caller to supply when adding it.
        return bind(inflater.inflate(R.layout.activity_group_profile, null, false));
    }

    public static ActivityGroupProfileBinding bind(View rootView) {
        String missingId;
        // Each lookup sets missingId before its check, so breaking out of the labelled block
        // reports exactly which ID was absent. For example, if the title bar is found but
        // fl_container is not, the message ends in flContainer.
        missingId: {
            missingId = "includeTitleBar";
            View includeTitleBar = rootView.findViewById(R.id.include_title_bar);
            if (includeTitleBar == null) {
                break missingId;
            }
            missingId = "flContainer";
            FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
            if (flContainer == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout whose root is not a LinearLayout fails
            // here with ClassCastException.
            return new ActivityGroupProfileBinding((LinearLayout) rootView, TitleBarBinding.bind(includeTitleBar), flContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

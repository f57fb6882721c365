/*
 * Binds popup_window_voice_room_accnoucements, a ConstraintLayout whose one required child is the
 * announcements text view. inflate loads the layout, and bind checks for that child and stores it
 * with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class VoiceRoomAnnouncementsBinding {
    public final ConstraintLayout rootView;
    public final TextView tvAnnouncements;

    public VoiceRoomAnnouncementsBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.tvAnnouncements = textView;
    }

    /**
     * With a single child there is no chain of checks: if tv_announcements is absent, the
     * exception names tvAnnouncements directly.
     */
    public static VoiceRoomAnnouncementsBinding bind(View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_announcements);
        if (textView != null) {
            return new VoiceRoomAnnouncementsBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("tvAnnouncements"));
    }

    public static VoiceRoomAnnouncementsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches by itself. The root is added to viewGroup only when z is true, and
     * then viewGroup must be non-null.
     */
    public static VoiceRoomAnnouncementsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.popup_window_voice_room_accnoucements, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds a popup layout with two text options, one for audio and one for video, by finding both by
 * ID under a ConstraintLayout root. inflate creates the layout from
 * layout_popup_window_select_video_and_audio and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class SelectVideoAudioPopupBinding {
    public final ConstraintLayout rootView;
    public final TextView tvAudioRequest;
    public final TextView tvVideoRequest;

    public SelectVideoAudioPopupBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.tvAudioRequest = textView;
        this.tvVideoRequest = textView2;
    }

    /**
     * The IDs here match the field names exactly. tvAudioRequest is checked before tvVideoRequest,
     * so if both are missing the message names tvAudioRequest.
     */
    public static SelectVideoAudioPopupBinding bind(View view) {
        String str;
        TextView textView = (TextView) view.findViewById(R.id.tvAudioRequest);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.tvVideoRequest);
            if (textView2 != null) {
                return new SelectVideoAudioPopupBinding((ConstraintLayout) view, textView, textView2);
            }
            str = "tvVideoRequest";
        } else {
            str = "tvAudioRequest";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * With no parent, the XML root's layout params are not applied until the root is added to a
     * container.
     */
    public static SelectVideoAudioPopupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SelectVideoAudioPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_popup_window_select_video_and_audio, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

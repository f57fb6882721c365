/*
 * Binds the game-unlock animation dialog layout to a holder with a PAGView and an ExoMedia
 * VideoView. Both inflate overloads end in bind, which builds the holder only when both children
 * are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import org.libpag.PAGView;

public final class GameUnlockAnimatorBinding {
    public final ConstraintLayout root;
    public final PAGView pagView;
    public final VideoView videoView;

    public GameUnlockAnimatorBinding(ConstraintLayout constraintLayout, PAGView pagView, VideoView videoView2) {
        this.root = constraintLayout;
        this.pagView = pagView;
        this.videoView = videoView2;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static GameUnlockAnimatorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static GameUnlockAnimatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_game_unlock_animator, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The PAG view is checked first, so if both are missing the message names only pagView; a root
     * that is not a ConstraintLayout throws ClassCastException after both lookups succeed.
     */
    public static GameUnlockAnimatorBinding bind(View view) {
        PAGView pagView = (PAGView) view.findViewById(R.id.pag_view);
        String str;
        if (pagView != null) {
            VideoView videoView = (VideoView) view.findViewById(R.id.video_view);
            if (videoView != null) {
                return new GameUnlockAnimatorBinding((ConstraintLayout) view, pagView, videoView);
            }
            str = "videoView";
        } else {
            str = "pagView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}

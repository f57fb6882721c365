// Stand-in for the ExoMedia player library's video view: it accepts the calls, plays nothing and
// so never reports prepared.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setRepeatMode(int repeatMode) {
    }

    public void setVideoPath(String path) {
    }

    public void setVolume(float volume) {
    }

    public void release() {
    }

    public void start() {
    }
}

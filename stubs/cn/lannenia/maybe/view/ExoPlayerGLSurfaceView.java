// Stand-in for the video surface of the ExoPlayer library (not served): keeps the video it is
// given and its play state, and shows nothing.
package cn.lannenia.maybe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ExoPlayerGLSurfaceView extends View {
    public String url;
    public boolean looping;
    public boolean playing;

    public ExoPlayerGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(String url, boolean looping) {
        this.url = url;
        this.looping = looping;
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public void release() {
        url = null;
        playing = false;
    }
}

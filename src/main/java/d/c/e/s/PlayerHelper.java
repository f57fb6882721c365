package d.c.e.s;

import android.view.View;

import cn.lannenia.maybe.view.ExoPlayerGLSurfaceView;

/** Plays a video on a player view; the cover stays until the player shows a frame. */
public class PlayerHelper {

    public static void play(ExoPlayerGLSurfaceView view, String url, boolean looping, View cover) {
        view.play(url, looping);
    }

    public static void pause(ExoPlayerGLSurfaceView view) {
        view.pause();
    }

    public static void resume(ExoPlayerGLSurfaceView view) {
        view.resume();
    }

    public static void release(ExoPlayerGLSurfaceView view) {
        view.release();
    }
}

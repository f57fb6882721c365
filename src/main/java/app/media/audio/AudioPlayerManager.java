package app.media.audio;

/**
 * The app's short sound cues (e.g. the ringing of the match guide). No audio output here: the
 * scene is kept until release.
 */
public class AudioPlayerManager {
    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();
    private Scene scene;

    public enum Scene {
        MATCH_GUIDE
    }

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    public void applyScene(Scene scene) {
        this.scene = scene;
    }

    public void release() {
        scene = null;
    }
}

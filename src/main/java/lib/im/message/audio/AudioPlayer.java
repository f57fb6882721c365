package lib.im.message.audio;

/** Plays a voice message; playback needs a device, so this only keeps the playing state. */
public class AudioPlayer {
    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
    }
}

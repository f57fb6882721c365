package chatkit.player

import android.content.Context
import chatkit.player.option.LiveOption

/**
 * A live audio stream of a group's voice room. No stream SDK is in the build, so it keeps the
 * player's state (playing, paused, muted) and plays no sound.
 */
class LivePlayer(val url: String, val option: LiveOption) {
    private var playing = false
    var isMute = option.mute
        private set

    fun play() {
        playing = true
    }

    fun isPlaying() = playing

    fun pause(keepAlive: Boolean) {
        playing = false
    }

    fun resume(keepAlive: Boolean) {
        playing = true
    }

    fun setMute(mute: Boolean) {
        isMute = mute
    }

    fun release() {
        playing = false
    }
}

object LivePlayerFactory {
    @JvmStatic
    fun create(context: Context, url: String, option: LiveOption) = LivePlayer(url, option)
}

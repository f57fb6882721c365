package app.voiceroom

/** The voice room audio that is being listened to; one plays at a time (getCurrent). */
class RoomAudioPlayer {
    private var playing = false

    fun play() {
        current?.takeIf { it !== this }?.stop()
        playing = true
        current = this
    }

    fun isPlaying() = playing

    fun stop() {
        playing = false
    }

    /** clear: it is no longer the current player. */
    fun release(clear: Boolean) {
        stop()
        if (clear && current === this) current = null
    }

    companion object {
        private var current: RoomAudioPlayer? = null

        @JvmStatic
        fun getCurrent() = current
    }
}

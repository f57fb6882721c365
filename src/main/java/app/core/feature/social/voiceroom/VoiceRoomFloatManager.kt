package app.core.feature.social.voiceroom

/**
 * The bubble that keeps a left voice room reachable; close takes it away. No voice room runs
 * here, so no bubble is shown.
 */
class VoiceRoomFloatManager {
    companion object {
        fun close() {
        }
    }
}

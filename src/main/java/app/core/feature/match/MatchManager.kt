package app.core.feature.match

/**
 * The state of the user's audio/video match: 0 none, 1 matched and joining the call.
 */
class MatchManager {
    var matchState = 0

    companion object {
        @JvmStatic
        val instance by lazy { MatchManager() }
    }
}

package app.core.feature.match

import app.core.common.http.api.ResponseType
import app.core.main.api.ApiUrls
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import core.kit.common.network.api.ApiClient
import core.module.app.avmatch.AVMatchManager
import core.net.observer.ResultObserver

/**
 * The state of the user's audio/video match: 0 none, 1 matched and joining the call. A match goes
 * on in the background when its screen is minimized, until it is stopped.
 */
class MatchManager {
    var matchState = 0
    var isMinimized = false

    /** The user's camera in a video match; the call itself is the AV engine's, which shows nothing here. */
    var isLocalVideoEnabled = true

    /** Ends the match and tells the server; reason 1: the user cancelled. */
    fun stopMatch(reason: Int) {
        isMinimized = false
        matchState = 0
        AVMatchManager.getInstance().endMatch()
        val params = RequestParams.Builder().put("reason", reason).build(null)
        RequestManager.subscribe(ApiClient.getInstance().post(ApiUrls.MATCH_CANCEL, params, HashMap(), ResponseType(Any::class.java)), ResultObserver())
    }

    fun minimizeMatch() {
        isMinimized = true
    }

    /** Turns the camera off or on; returns whether it is now on. */
    fun switchLocalVideo(): Boolean {
        isLocalVideoEnabled = !isLocalVideoEnabled
        return isLocalVideoEnabled
    }

    companion object {
        @JvmStatic
        val instance by lazy { MatchManager() }
    }
}

package core.module.app.avmatch

import cn.lannenia.maybe.bean.AVMatchBean
import core.module.app.match.status.MatchStatusHelper

/**
 * The audio/video match: starting one marks it running and tells the listener.
 */
class AVMatchManager {

    interface AVMatchListener {
        fun onMatchStateChanged(isMatching: Boolean, extra: AVMatchBean?)
    }

    private var listener: AVMatchListener? = null

    fun setListener(listener: AVMatchListener?) {
        this.listener = listener
    }

    fun startMatch(type: String, auto: Boolean) {
        MatchStatusHelper.getInstance().isMatching = true
        listener?.onMatchStateChanged(true, null)
    }

    companion object {
        private val instance = AVMatchManager()

        fun getInstance(): AVMatchManager = instance
    }
}

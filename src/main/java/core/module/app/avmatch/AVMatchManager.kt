package core.module.app.avmatch

import android.os.Bundle
import app.core.common.http.api.ResponseType
import app.core.feature.avchat.state.AvChatState
import app.core.main.api.ApiUrls
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import app.quarirex.CommonUtils
import app.router.ChatRouter
import cn.lannenia.maybe.bean.AVMatchBean
import core.kit.common.network.api.ApiClient
import core.net.exception.ApiException
import core.net.observer.ResultObserver

/**
 * The audio/video match: starting one turns the call state to matching, tells the listener and
 * asks the server; its answer opens the match screen, an error ends the match.
 */
class AVMatchManager {

    interface AVMatchListener {
        fun onMatchStateChanged(isMatching: Boolean, extra: AVMatchBean?)
    }

    private var listener: AVMatchListener? = null

    fun setListener(listener: AVMatchListener?) {
        this.listener = listener
    }

    fun startMatch(type: String, withCamera: Boolean) {
        AvChatState.getInstance().setState(AvChatState.MATCHING)
        listener?.onMatchStateChanged(true, null)
        val params = RequestParams.Builder().put("match_type", type).build(null)
        RequestManager.subscribe(ApiClient.getInstance().post(ApiUrls.MATCH_START, params, HashMap(), ResponseType(AVMatchBean::class.java)), object : ResultObserver<AVMatchBean>() {
            override fun onNext(bean: AVMatchBean) {
                bean.matchType = type
                bean.enableLocalVideo = withCamera
                ChatRouter.navigate("/chat/fast_match", Bundle().apply { putParcelable("fast_match_info", bean) })
            }

            override fun onError(e: ApiException?) {
                CommonUtils.showToast(e?.message)
                endMatch()
            }
        })
    }

    /** The match is over (cancelled, failed or its screen closed): the call state turns idle. */
    fun endMatch() {
        if (AvChatState.getInstance().isMatching) AvChatState.getInstance().setState(AvChatState.IDLE)
        listener?.onMatchStateChanged(false, null)
    }

    companion object {
        private val instance = AVMatchManager()

        fun getInstance(): AVMatchManager = instance
    }
}

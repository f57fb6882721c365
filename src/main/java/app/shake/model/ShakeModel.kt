/*
 * Builds a parameter map from the optional source and type, then passes an ApiClient call to
 * RequestManager.subscribe together with the activity and the caller's observer. requestHomeInfo
 * sends a GET to SHAKE_HOME and parses the reply as HomeBean. requestShake sends a POST to
 * SHAKE_MATCH and parses the reply as ShakeResult.
 */
package app.shake.model

import android.app.Activity
import app.core.common.http.api.ResponseType
import app.core.main.api.ApiUrls
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import app.shake.model.bean.HomeBean
import app.shake.model.bean.ShakeResult
import core.kit.common.network.api.ApiClient
import core.net.observer.ResultObserver

/** The shake requests, bound to the screen; source and type are sent when given. */
class ShakeModel(private val activity: Activity) {

    fun requestHomeInfo(source: String?, type: String?, observer: ResultObserver<HomeBean>) {
        RequestManager.subscribe(activity, ApiClient.getInstance().get(ApiUrls.SHAKE_HOME, params(source, type), ResponseType(HomeBean::class.java)), observer)
    }

    fun requestShake(source: String?, type: String?, observer: ResultObserver<ShakeResult>) {
        RequestManager.subscribe(activity, ApiClient.getInstance().post(ApiUrls.SHAKE_MATCH, params(source, type), HashMap(), ResponseType(ShakeResult::class.java)), observer)
    }

    /**
     * A null value leaves its key out entirely; e.g. a given source with a null type puts only
     * source into the built map.
     */
    private fun params(source: String?, type: String?) = RequestParams.Builder().apply {
        source?.let { put("source", it) }
        type?.let { put("type", it) }
    }.build(activity)
}

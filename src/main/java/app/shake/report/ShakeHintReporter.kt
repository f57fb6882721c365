/*
 * Each report call issues one GET and returns nothing, so callers never learn whether it arrived.
 */
package app.shake.report

import android.content.Context
import app.core.base.net.request.RequestHelper
import app.core.common.http.api.ResponseType
import app.core.feature.net.HttpParams
import app.core.main.api.ApiUrls
import core.kit.common.network.api.ApiClient
import core.net.observer.ResultObserver

/**
 * Reports what became of the shake hint: 0 shown, 1 tapped, 2 swiped away, 3 timed out.
 */
class ShakeHintReporter(private val context: Context) {
    fun report(action: Int) {
        // The action is sent as given, with no range check, and the builder also receives the
        // context.
        val params = HttpParams.Builder().apply { put("action", action) }.build(context)
        RequestHelper.request(context, ApiClient.getInstance().get(ApiUrls.SHAKE_HINT_REPORT, params,
            ResponseType(String::class.java)), ResultObserver<String>())
    }
}

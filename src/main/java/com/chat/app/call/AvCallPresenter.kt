/*
 * Builds the request from the target uid, the call type and the source, then posts it to
 * DIRECT_CALL through RequestHelper. On success onNext stores the returned video_flag on
 * AvChatManager, sets the call state to CALLING and opens the call screen with that same flag. On
 * failure onError toasts the exception message.
 */
package com.chat.app.call

import android.content.Context
import app.chat.common.toast.ToastUtil
import app.core.base.net.request.RequestHelper
import app.core.common.http.api.ResponseType
import app.core.feature.avchat.AvChatManager
import app.core.feature.avchat.state.AvChatState
import app.core.feature.net.HttpParams
import app.core.main.api.ApiUrls
import app.router.ChatRouter
import cn.lannenia.maybe.bean.AVChatIntentWrapperBean
import com.google.gson.JsonObject
import core.kit.common.network.api.ApiClient
import core.net.exception.ApiException
import core.net.observer.ResultObserver

/**
 * Calls a user directly: the server opens the call and names it by its video flag, then the call
 * screen opens; a refusal toasts the server's message.
 */
class AvCallPresenter(private val context: Context) {

    fun call(uid: Long, isVideo: Boolean, source: String) {
        val params = HttpParams.Builder().apply {
            put("target_uid", uid)
            // call_type is sent as the string VIDEO or AUDIO.
            put("call_type", if (isVideo) "VIDEO" else "AUDIO")
            put("source", source)
        }.build(context)
        RequestHelper.request(context, ApiClient.getInstance().post(ApiUrls.DIRECT_CALL, params, HashMap<String, Any>(),
            ResponseType(JsonObject::class.java)), object : ResultObserver<JsonObject>() {
            override fun onNext(value: JsonObject) {
                // A missing video_flag key gives an empty flag instead of null.
                val flag = value.get("video_flag")?.asString ?: ""
                // The same flag goes to AvChatManager and into the intent bean, so both carry one
                // value for this call.
                AvChatManager.instance.currentVideoFlag = flag
                AvChatState.getInstance().setState(AvChatState.CALLING)
                ChatRouter.openAvChat(AVChatIntentWrapperBean(null, null, isVideo, flag, "", source, false, false))
            }

            override fun onError(e: ApiException) {
                ToastUtil.show(context, e.message)
            }
        })
    }
}

package com.chat.app.presenter.shake

import android.content.Context
import app.core.common.http.api.ResponseType
import app.core.main.api.ApiUrls
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import core.kit.common.network.api.ApiClient
import core.net.observer.ResultObserver

/** Sends the shake settings; a request is bound to context when it is a screen. */
class ShakeSettingPresenter(private val context: Context) {

    /** status 1: shake automatically (voice only), 0: off. */
    fun setAutoShake(status: Int, observer: ResultObserver<Any>) {
        val params = RequestParams.Builder().put("auto_shake", status).build(context)
        RequestManager.subscribe(context, ApiClient.getInstance().post(ApiUrls.SHAKE_AUTO_SETTING, params, HashMap(), ResponseType(Any::class.java)), observer)
    }
}

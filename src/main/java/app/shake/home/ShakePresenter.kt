/*
 * Loads a shake screen's home data and performs shake requests through ShakeModel, reporting
 * results to a ShakeView. initData must run first. It reads IS_DIRECT, source and type from the
 * activity's intent and keeps source and type for every later request. Then it fetches home info
 * and caches it in homeBean. getShakeResult reuses those values, patches the cached homeBean with
 * any new tip and popup, and shows the result.
 */
package app.shake.home

import app.shake.model.ShakeModel
import app.shake.model.bean.HomeBean
import app.shake.model.bean.ShakeResult
import app.shake.view.ShakeView
import base.mvp.presenter.BasePresenter
import cn.moyu.chat.R
import core.net.exception.ApiException
import core.net.observer.ResultObserver

class ShakePresenter(val mView: ShakeView) : BasePresenter(mView) {
    private var shakeSource: String? = null
    private var tagType: String? = null

    /**
     * The lazy value is cached even when null, so if the view has no activity on first access,
     * every request here silently does nothing for the presenter's lifetime.
     */
    private val mModel: ShakeModel? by lazy {
        mView.currentActivity?.let { ShakeModel(it) }
    }

    var homeBean: HomeBean? = null

    private fun getHomeInfo(isDirect: Boolean) {
        mModel?.requestHomeInfo(shakeSource, tagType, object : ResultObserver<HomeBean>() {
            override fun onNext(bean: HomeBean?) {
                super.onNext(bean)
                // A null body is routed through onError(null), so the view gets the generic
                // network-error string and loading is hidden.
                if (bean == null) {
                    onError(null)
                    return
                }
                homeBean = bean
                mView.showHomeInfo(bean, isDirect)
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                if (e?.message.isNullOrEmpty()) {
                    mView.showErrorResource(R.string.net_error)
                } else {
                    mView.showErrorMessage(e?.message)
                }
                mView.hideLoading()
            }
        })
    }

    fun getShakeResult() {
        mModel?.requestShake(shakeSource, tagType, object : ResultObserver<ShakeResult>() {
            override fun onNext(bean: ShakeResult?) {
                super.onNext(bean)
                if (bean == null) {
                    onError(null)
                    return
                }
                // Only non-null fields overwrite the cached home data. If home info has not loaded
                // yet, homeBean is null and the patch is skipped, but the result is still shown.
                if (bean.home_tip2 != null)
                    homeBean?.home_tip2 = bean.home_tip2
                if (bean.shake_popup != null)
                    homeBean?.shake_popup = bean.shake_popup
                mView.showShakeResult(bean)
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                if (e?.message.isNullOrEmpty()) {
                    mView.showErrorResource(R.string.net_error)
                } else {
                    mView.showErrorMessage(e?.message)
                }
                // Unlike the home request, this failure path does not hide loading. Instead it
                // hands the exception, possibly null, to showShakeError.
                mView.showShakeError(e)
            }
        })
    }

    fun initData() {
        var isDirect = false
        mView.currentActivity?.intent?.let {
            // Only the exact value "1" turns on direct mode, and a missing extra yields false.
            isDirect = (it.getStringExtra("IS_DIRECT") ?: "") == "1"
            shakeSource = it.getStringExtra("source")
            tagType = it.getStringExtra("type")
        }
        getHomeInfo(isDirect)
    }
}

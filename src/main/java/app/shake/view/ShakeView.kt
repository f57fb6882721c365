/*
 * Shake failures arrive as a nullable ApiException, so implementations must cope with an error
 * that carries no exception.
 */
package app.shake.view

import app.shake.model.bean.HomeBean
import app.shake.model.bean.ShakeResult
import core.net.exception.ApiException
import sdk.core.base.mvp.view.MessageView

/** The shake screen as ShakePresenter drives it. */
interface ShakeView : MessageView {
    fun showHomeInfo(bean: HomeBean, isDirect: Boolean)

    fun showShakeResult(result: ShakeResult)

    fun showShakeError(e: ApiException?)
}

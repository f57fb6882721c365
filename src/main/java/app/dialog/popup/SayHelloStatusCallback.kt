/*
 * Handles the result of changing the say-hello block setting. On success it shows the toast for
 * the status sent (1 for blocked, anything else for allowed), stores that status on the parent's
 * bean and dismisses the popup; an error toasts its message or a server error string.
 */
package app.dialog.popup

import app.quarirex.CommonUtils
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import cn.moyu.chat.R

class SayHelloStatusCallback(private val parent: SayHelloListener, private val status: Int) : ResultObserver<Any>() {

    override fun onError(error: ApiException?) {
        super.onError(error)
        val point = error?.message ?: parent.popup.getContext().getString(R.string.server_error)
        CommonUtils.showToast(point)
    }

    override fun onNext(t: Any?) {
        if (status == 1) {
            CommonUtils.showToast("屏蔽成功，畅聊厅的男生将不可给你打招呼")
        } else {
            CommonUtils.showToast("开启成功，畅聊厅的人男生将可以给你打招呼")
        }
        parent.bean.forbidden_say_hello_status = status
        parent.popup.dismiss()
    }
}

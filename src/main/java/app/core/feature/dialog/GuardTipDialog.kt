package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog
import app.router.RouteHelper
import cn.lannenia.maybe.bean.Guard

/**
 * Shows a guard's tip: the text, and its button opening the guard's scheme. targetUid -1: the
 * signed-in user's own guard.
 */
class GuardTipDialog(context: Context) : CommonDialog(context) {
    fun show(guard: Guard, targetUid: Long) {
        setTitleText("守护")
        setContent(guard.text)
        setCancelVisible(false)
        setConfirmText(guard.btn_text ?: "知道了")
        setListener(object : DialogListener() {
            override fun onConfirm() {
                RouteHelper.open(context, guard.scheme, null)
            }
        })
        showDialog()
    }
}

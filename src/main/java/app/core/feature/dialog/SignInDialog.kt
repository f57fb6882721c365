package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog
import cn.lannenia.maybe.bean.SignWrapperBean

/**
 * Shows the check-in result: its title and text (the result's "title" and "desc").
 */
class SignInDialog(context: Context) : CommonDialog(context) {
    fun show(bean: SignWrapperBean) {
        val result = bean.check_in_result as? Map<*, *>
        setTitleText(result?.get("title")?.toString() ?: "签到成功")
        setContent(result?.get("desc")?.toString())
        setCancelVisible(false)
        setConfirmText("知道了")
        showDialog()
    }
}

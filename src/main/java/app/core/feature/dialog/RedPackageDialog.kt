package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog
import app.router.RouteHelper
import cn.lannenia.maybe.bean.CommonRedPackageBean

/**
 * Shows a red packet: its title, texts and button (opening its scheme). source tells where it came
 * from.
 */
class RedPackageDialog(context: Context) : CommonDialog(context) {
    fun show(redPackage: CommonRedPackageBean, source: String?) {
        setTitleText(redPackage.title)
        setContent(listOfNotNull(redPackage.sub_title, redPackage.tip).joinToString("\n"))
        setCancelVisible(false)
        setConfirmText(redPackage.button_text ?: "打开")
        setListener(object : DialogListener() {
            override fun onConfirm() {
                RouteHelper.open(context, redPackage.scheme, null)
            }
        })
        showDialog()
    }

    companion object {
        val defaultSource = "DEFAULT"
    }
}

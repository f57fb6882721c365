package app.redpacket.dialog

import android.content.Context
import android.content.Intent
import app.core.feature.dialog.DialogListener
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.FloatDialogBean
import cn.lannenia.maybe.my.recharge.RechargeActivity

/**
 * The first-charge offer: its picture; confirm opens the recharge screen.
 */
class GuardDialog(context: Context) : CommonDialog(context) {
    fun show(dialog: FloatDialogBean.FirstChargeDialog) {
        setTitleText("首充特惠")
        setCustomView(NetImageView(context).apply { setImageUrl(dialog.dialog_bg) })
        setCustomViewVisible(true)
        setConfirmText("去充值")
        setListener(object : DialogListener() {
            override fun onConfirm() {
                context.startActivity(Intent(context, RechargeActivity::class.java))
            }
        })
        showDialog()
    }
}

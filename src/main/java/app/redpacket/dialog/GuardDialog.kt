/*
 * Fills the shared CommonDialog with one of two offers and shows it. show sets a title, a
 * NetImageView loaded from dialog_bg and a confirm that starts RechargeActivity. setGuard sets
 * title, text and a confirm that opens guard.scheme through RouteHelper. Each call sets its own
 * title, confirm text and listener before showDialog.
 */
package app.redpacket.dialog

import android.content.Context
import android.content.Intent
import app.core.feature.dialog.DialogListener
import cn.lannenia.common.image.NetImageView
import app.router.RouteHelper
import cn.lannenia.maybe.bean.FloatDialogBean
import cn.lannenia.maybe.bean.Guard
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

    /** A profile's guard (of the user uid): who guards and how to become the guard. */
    fun setGuard(guard: Guard, uid: Long) {
        setTitleText("守护")
        // A null nick becomes an empty string, and a null text adds no second line; nick "A" with
        // text null gives "A正在守护TA".
        setContent("${guard.nick_name ?: ""}正在守护TA${guard.text?.let { "\n$it" } ?: ""}")
        setConfirmText(guard.btn_text ?: "去守护")
        setListener(object : DialogListener() {
            override fun onConfirm() {
                RouteHelper.open(context, guard.scheme, null)
            }
        })
        showDialog()
    }
}

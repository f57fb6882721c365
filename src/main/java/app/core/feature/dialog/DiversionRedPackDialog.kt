package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog
import cn.lannenia.maybe.message.group.bean.DiversionRecommend

/**
 * Shows the red packet of a recommended group; confirm hands over to onOpen (which enters it).
 */
class DiversionRedPackDialog(context: Context) : CommonDialog(context) {
    fun show(redPack: DiversionRecommend.DiversionRedPack, onOpen: () -> Unit) {
        setTitleText("群红包")
        setContent(redPack.group_name)
        setConfirmText("去领取")
        setAutoDismiss(false)
        setListener(object : DialogListener() {
            override fun onConfirm() {
                onOpen()
            }

            override fun onCancel(isConfirm: Boolean) {
                dismiss()
            }
        })
        showDialog()
    }
}

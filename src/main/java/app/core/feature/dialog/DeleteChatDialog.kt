package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog

/**
 * Offers to delete a chat (data: the session, extra: the text to show); confirm hands over to
 * onDelete.
 */
class DeleteChatDialog(context: Context) : CommonDialog(context) {
    fun show(data: Any?, extra: String?, onDelete: () -> Unit) {
        setTitleText("删除会话")
        setContent(extra)
        setConfirmText("删除")
        setAutoDismiss(false)
        setListener(object : DialogListener() {
            override fun onConfirm() {
                onDelete()
            }

            override fun onCancel(isConfirm: Boolean) {
                dismiss()
            }
        })
        showDialog()
    }
}

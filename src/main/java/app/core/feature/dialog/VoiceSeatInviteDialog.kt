package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog

/**
 * An invitation onto a voice room seat; accepting hands over to onAccept.
 */
class VoiceSeatInviteDialog(context: Context) : CommonDialog(context) {
    fun show(invite: Any?, onAccept: () -> Unit) {
        setTitleText("上麦邀请")
        setContent("房主邀请你上麦")
        setConfirmText("上麦")
        setListener(object : DialogListener() {
            override fun onConfirm() {
                onAccept()
            }
        })
        showDialog()
    }
}

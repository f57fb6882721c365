package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * Asks once more before a chat is deleted; confirm removes the session (data, a recent contact)
 * from the recent contacts. keepHistory: the messages stay.
 */
class DeleteChatConfirmDialog(context: Context) : CommonDialog(context) {
    fun show(data: Any?, extra: String?, keepHistory: Boolean) {
        setTitleText("确定删除？")
        setContent(extra)
        setConfirmText("确定")
        setListener(object : DialogListener() {
            override fun onConfirm() {
                (data as? RecentContact)?.let {
                    NIMClient.getService(MsgService::class.java).deleteRecentContact2(it.contactId, it.sessionType)
                    if (!keepHistory) NIMClient.getService(MsgService::class.java).clearChattingHistory(it.contactId, it.sessionType)
                }
            }
        })
        showDialog()
    }
}

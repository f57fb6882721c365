/*
 * Shows an incoming match call and tracks it by its video flag. show must run first, because
 * hangUp and onStopWaitCall read the attachment it stores. Answering sets isConnecting and the
 * manager's current flag, then opens the call screen. After that, a stop-wait command no longer
 * closes the dialog.
 */
package app.core.feature.dialog

import androidx.fragment.app.FragmentActivity
import app.chat.common.toast.ToastUtil
import app.core.feature.avchat.AvChatManager
import app.core.feature.avchat.MatchEventReporter
import app.redpacket.dialog.CommonDialog
import app.router.ChatRouter
import cn.lannenia.im.custom.command.AVMatchCallingAttachment
import cn.lannenia.im.custom.command.AVStopWaitMatchCallAttachment
import cn.lannenia.maybe.bean.AVChatIntentWrapperBean

/**
 * A matched user is calling: answer opens the call screen (connecting), hang up reports and
 * closes; when the caller stops waiting the dialog closes with a toast.
 */
class AvMatchCallingDialog(private val activity: FragmentActivity, private val owner: Any) : CommonDialog(activity) {
    private var attachment: AVMatchCallingAttachment? = null
    var isConnecting = false
        private set

    fun show(attachment: AVMatchCallingAttachment) {
        this.attachment = attachment
        setTitleText(attachment.getDesc(true))
        setContent(attachment.nick)
        setCancelText("挂断")
        setConfirmText("接听")
        setListener(object : DialogListener() {
            override fun onConfirm() {
                isConnecting = true
                AvChatManager.instance.currentVideoFlag = attachment.video_flag
                // The third argument is true only when match_type is "VIDEO", and the call opens
                // as type "MATCH".
                ChatRouter.openAvChat(AVChatIntentWrapperBean(null, null, "VIDEO" == attachment.match_type,
                    attachment.video_flag, "", "MATCH", true, false))
            }

            override fun onCancel(isConfirm: Boolean) {
                hangUp()
            }
        })
        showDialog()
    }

    fun hangUp() {
        // Before show, both fields fall back to "", so a report is still sent, and target_uid is
        // always 0.
        MatchEventReporter(activity, owner).report(activity, "HANG_UP", attachment?.match_type ?: "", 0L, "",
            attachment?.video_flag ?: "")
        dismiss()
    }

    fun onStopWaitCall(data: AVStopWaitMatchCallAttachment) {
        // Ignores commands for another call and any that come after answering. Before show the
        // stored flag is null, so only a command with a null flag gets through.
        if (data.video_flag != attachment?.video_flag || isConnecting) return
        ToastUtil.show(activity, "对方已取消")
        dismiss()
    }
}

package app.core.feature.dialog

import android.content.Context
import cn.lannenia.im.custom.command.CallbackAttachment

/**
 * Shows the call-back reminder that the IM server pushes.
 */
class CallbackDialog(context: Context) : CommandDialog(context) {
    fun show(attachment: CallbackAttachment) = showCommand(attachment)
}

package app.core.feature.dialog

import android.content.Context
import cn.lannenia.im.custom.command.ManorTaskRewardAttachment

/**
 * Shows the manor task reward that the IM server pushes.
 */
class ManorTaskRewardDialog(context: Context) : CommandDialog(context) {
    fun show(attachment: ManorTaskRewardAttachment) = showCommand(attachment)
}

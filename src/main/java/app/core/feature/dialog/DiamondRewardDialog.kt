package app.core.feature.dialog

import android.content.Context
import cn.lannenia.im.custom.command.DiamondRewardDialogAttachment

/**
 * Shows the diamond reward that the IM server pushes.
 */
class DiamondRewardDialog(context: Context) : CommandDialog(context) {
    fun show(attachment: DiamondRewardDialogAttachment) = showCommand(attachment)
}

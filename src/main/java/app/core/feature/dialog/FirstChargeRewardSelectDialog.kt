package app.core.feature.dialog

import android.content.Context
import cn.lannenia.im.custom.command.FirstChargeRewardSelectAttachment

/**
 * Shows the choice of first-charge rewards that the IM server pushes.
 */
class FirstChargeRewardSelectDialog(context: Context) : CommandDialog(context) {
    fun show(attachment: FirstChargeRewardSelectAttachment) = showCommand(attachment)
}

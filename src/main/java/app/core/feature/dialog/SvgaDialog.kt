package app.core.feature.dialog

import android.content.Context
import cn.lannenia.im.custom.command.OpenSvgaAttachment

/**
 * Shows the animation command (the animation itself is not played here) that the IM server pushes.
 */
class SvgaDialog(context: Context) : CommandDialog(context) {
    fun show(attachment: OpenSvgaAttachment) = showCommand(attachment)
}

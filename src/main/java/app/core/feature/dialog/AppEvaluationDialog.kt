package app.core.feature.dialog

import android.content.Context
import cn.lannenia.im.custom.command.AppEvaluationAttachment

/**
 * Shows the request to rate the app that the IM server pushes.
 */
class AppEvaluationDialog(context: Context) : CommandDialog(context) {
    fun show(attachment: AppEvaluationAttachment) = showCommand(attachment)
}

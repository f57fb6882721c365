/*
 * Builds a new one-button common dialog on the activity at each call and lists the tasks in it,
 * one per line.
 */
package app.core.feature.dialog

import android.app.Activity
import app.redpacket.dialog.CommonDialog

/**
 * Shows the newbie tasks, one line each (a task's "title").
 */
class NewbieTaskHelper(private val activity: Activity) {
    fun show(tasks: List<Any?>?) {
        CommonDialog(activity).apply {
            setTitleText("新手任务")
            // A map task shows its "title" entry. A map without a title, or any other object,
            // shows its own toString, and a null task shows "null". A null list gives empty text.
            setContent(tasks.orEmpty().joinToString("\n") { ((it as? Map<*, *>)?.get("title") ?: it).toString() })
            setCancelVisible(false)
            setConfirmText("知道了")
            showDialog()
        }
    }
}

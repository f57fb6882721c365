/*
 * Fills the common dialog with a fixed title, the given result as its text and a single confirm
 * button, then shows it.
 */
package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog

/**
 * Shows the result of the face check.
 */
class FaceCheckResultDialog(context: Context) : CommonDialog(context) {
    fun show(result: String) {
        setTitleText("人脸识别结果")
        setContent(result)
        setCancelVisible(false)
        setConfirmText("知道了")
        showDialog()
    }
}

package app.core.feature.dialog.popup

import android.app.Activity
import app.dialog.popup.AvCallGuidePopup
import cn.lannenia.im.custom.command.ProfileGuideAttachment

/**
 * Shows the profile guide that the IM server pushes: the call guide popup over the screen.
 */
class ProfileGuidePopup(private val activity: Activity) {
    fun show(attachment: ProfileGuideAttachment) {
        AvCallGuidePopup(activity).bind(attachment)
    }
}

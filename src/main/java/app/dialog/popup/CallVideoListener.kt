package app.dialog.popup

import android.view.View
import app.core.common.track.EventTracker
import cn.lannenia.im.custom.command.ProfileGuideAttachment
import com.chat.app.call.AvCallPresenter

/**
 * The video call button of the call guide: tracks the tap, calls the user and closes the popup.
 */
class CallVideoListener(
    private val track: String,
    private val attachment: ProfileGuideAttachment,
    private val popup: AvCallGuidePopup,
    private val data: ProfileGuideAttachment
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.trackClick(v.context, -2967, 10, track)
        AvCallPresenter(v.context).call(data.uid, true, "PROFILE_GUIDE")
        popup.dismiss()
    }
}

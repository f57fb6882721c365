package app.dialog.popup

import android.os.Bundle
import android.view.View
import app.router.RouteHelper
import cn.lannenia.im.custom.command.ProfileGuideAttachment

/**
 * A tap on the guided user's profile opens their profile page and closes the popup.
 */
class AvCallGuideListener(
    private val attachment: ProfileGuideAttachment,
    private val popup: AvCallGuidePopup,
    private val data: ProfileGuideAttachment
) : View.OnClickListener {
    override fun onClick(v: View) {
        RouteHelper.open(v.context, "/me/info", Bundle().apply { putLong("uid", data.uid) })
        popup.dismiss()
    }
}

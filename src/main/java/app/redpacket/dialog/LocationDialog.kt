package app.redpacket.dialog

import android.app.AlertDialog
import android.content.Context
import app.chat.common.LocationUtils

/** Tells that location is off; its button opens the system location settings. */
class LocationDialog(context: Context) : AlertDialog(context) {
    init {
        setTitle("未开启定位")
        setMessage("开启定位后，可以发现附近的人")
        setButton(BUTTON_POSITIVE, "去开启") { _, _ -> LocationUtils.openLocationSettings(context) }
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
    }
}

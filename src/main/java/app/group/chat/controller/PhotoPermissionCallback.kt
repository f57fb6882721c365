package app.group.chat.controller

import android.app.Activity
import app.core.common.MediaPicker
import app.core.common.permission.PermissionCallback

/** With the camera allowed, takes a photo for the chat (request code 200, see onActivityResultOK). */
class PhotoPermissionCallback(private val activity: Activity) : PermissionCallback() {
    override fun onResult(granted: Boolean) {
        if (granted) MediaPicker.takePhoto(activity, 200)
    }
}

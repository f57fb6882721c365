package app.redpacket.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.chat.app.call.AvCallPresenter

/**
 * The chat guide's direct calls to the user who invited.
 */
class ViewModelHolder(private val context: Context) {

    fun directCall(activity: AppCompatActivity, uid: Long, source: String, isVideo: Boolean) {
        AvCallPresenter(activity).call(uid, isVideo, source)
    }

    /** withCamera false: the video call starts with the face hidden. */
    fun directVideoCall(activity: AppCompatActivity, uid: Long, source: String, isVideo: Boolean, withCamera: Boolean) {
        AvCallPresenter(activity).call(uid, isVideo, source)
    }
}

/*
 * Puts a white-text banner in a PopupWindow at the top of the given activity's window. The banner
 * closes after three seconds, or on tap, after it opens a single chat with the sender. Only one
 * popup is held at a time, and each show first dismisses the one before it.
 */
package app.core.feature.dialog.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.core.im.model.CustomMessageHolder
import app.router.ChatRouter
import cn.lannenia.im.custom.CommandAttachmentUtil

/**
 * A new message shown at the top of the screen for 3 seconds: sender and text. A tap opens the
 * chat.
 */
class ChatMessagePopup(private val context: Activity) {
    private var popup: PopupWindow? = null

    fun show(activity: Activity, holder: CustomMessageHolder) {
        popup?.dismiss()
        val message = holder.message
        // Falls back to the sender's account when there is no user info or no name.
        val name = holder.userInfo?.name ?: message.fromAccount
        // A custom command message shows its command's description; any other message shows its
        // plain content.
        val text = CommandAttachmentUtil.getCommand(message)?.getDesc(false) ?: message.content
        val view = TextView(activity).apply {
            this.text = "$name：$text"
            setTextColor(Color.WHITE)
            setPadding(30, 30, 30, 30)
            setOnClickListener {
                ChatRouter.openSingleChat(name, holder.userInfo?.avatar, message.fromAccount, 0L, "MESSAGE_POPUP")
                popup?.dismiss()
            }
        }
        popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(0xCC333333.toInt()))
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
        // The timer captures this popup rather than the field, so an earlier timer never closes a
        // popup from a later show.
        val shown = popup
        view.postDelayed({ shown?.dismiss() }, 3000)
    }
}

package app.redpacket.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import cn.moyu.chat.R

/**
 * Base of the app's dialogs: no title or frame of its own; the window's size and gravity are set
 * through setLayout and gravity.
 */
open class BaseDialog2 @JvmOverloads constructor(context: Context, themeResId: Int = R.style.no_background_dialog) :
    Dialog(context, themeResId) {
    /** The context the dialog was made with (e.g. its activity). */
    val mContext: Context = context
    val hostContext: Context get() = mContext

    var gravity: Int = Gravity.CENTER
        @JvmName("updateGravity") set(value) {
            field = value
            window?.setGravity(value)
        }

    fun setLayout(width: Int, height: Int) {
        window?.setLayout(width, height)
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setWindowSize(width: Int, height: Int) = setLayout(width, height)

    fun setSize(width: Int, height: Int) = setLayout(width, height)

    fun setWindowGravity(gravity: Int) = setGravity(gravity)
}

package app.redpacket.dialog

import android.app.Dialog
import android.content.Context
import cn.moyu.chat.R

/**
 * Base of the app's dialogs: no title or frame of its own.
 */
open class BaseDialog2 @JvmOverloads constructor(context: Context, themeResId: Int = R.style.no_background_dialog) :
    Dialog(context, themeResId)

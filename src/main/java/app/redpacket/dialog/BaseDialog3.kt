package app.redpacket.dialog

import androidx.fragment.app.DialogFragment

/** Base of the app's dialogs that are fragments. */
open class BaseDialog3 : DialogFragment()

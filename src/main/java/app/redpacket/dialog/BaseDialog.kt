package app.redpacket.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs that live as fragments (shown with a FragmentManager).
 */
open class BaseDialog : DialogFragment()

package cn.lannenia.maybe.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Switching the user's online status: shows the statuses to choose from.
 */
object StatusSwitchDialog {

    class StatusDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext()).setTitle("切换状态")
                .setItems(arrayOf("在线", "忙碌", "隐身"), null).create()
    }

    fun show(fragmentManager: FragmentManager, fromGuide: Boolean) {
        StatusDialogFragment().show(fragmentManager, StatusSwitchDialog::class.java.name)
    }

    /** For Java callers that reach it as a companion. */
    object Companion {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, fromGuide: Boolean) = StatusSwitchDialog.show(fragmentManager, fromGuide)
    }
}

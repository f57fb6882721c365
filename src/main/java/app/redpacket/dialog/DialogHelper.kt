/*
 * Shows the recharge prompt as a CommonDialog inside a DialogFragment, with its text chosen by a
 * flag kept in the fragment's arguments; confirming opens RechargeActivity.
 */
package app.redpacket.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.feature.dialog.DialogListener
import cn.lannenia.maybe.my.recharge.RechargeActivity

/**
 * Shows the recharge dialog; isAvCallNoSign tells that a call ran out of balance.
 */
class DialogHelper {

    class ChargeDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = CommonDialog(requireContext()).apply {
            setTitleText("充值")
            // A missing argument counts as false and gives the plain recharge text.
            setContent(if (arguments?.getBoolean("av_call_no_sign") == true) "余额不足，充值后继续通话" else "充值获得钻石")
            setConfirmText("去充值")
            setListener(object : DialogListener() {
                override fun onConfirm() {
                    startActivity(Intent(requireContext(), RechargeActivity::class.java))
                }
            })
        }
    }

    companion object {
        /**
         * The tag the fragment is shown under, so it can be found with findFragmentByTag.
         */
        const val TAG = "charge_dialog"

        @JvmStatic
        @JvmOverloads
        fun showRecharge(fragmentManager: FragmentManager) = show(fragmentManager)

        @JvmStatic
        @JvmOverloads
        fun show(fragmentManager: FragmentManager, isAvCallNoSign: Boolean = false) {
            // The flag goes into arguments rather than a field, so it is still there when the
            // system recreates the fragment.
            ChargeDialogFragment().apply { arguments = Bundle().apply { putBoolean("av_call_no_sign", isAvCallNoSign) } }
                .show(fragmentManager, TAG)
        }
    }
}

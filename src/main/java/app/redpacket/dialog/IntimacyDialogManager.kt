/*
 * A DialogFragment that shows two avatars above a label. show() packs the bean and type into the
 * fragment's arguments, and the lazy bean and type read them back, so the fragment must be created
 * through show(), or with the same keys, before either property is read. The arguments are
 * restored with the fragment, so the dialog can be rebuilt after recreation.
 */
package app.redpacket.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.func.IntimacyDialogBean
import cn.moyu.chat.R

/** The intimacy between the chat's two users: both avatars; type tells which event opened it. */
class IntimacyDialogManager : DialogFragment() {
    /**
     * Cast as nullable: a missing "bean" key gives null instead of a crash, and the loop then
     * passes null avatars to load.
     */
    val bean by lazy { requireArguments().getSerializable("bean") as IntimacyDialogBean? }
    val type by lazy { requireArguments().getInt("type") }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = LinearLayout(requireContext())
        // From-user first, then to-user, side by side, since the LinearLayout keeps its default
        // horizontal orientation.
        for (avatar in listOf(bean?.avatarFrom, bean?.avatarTo)) {
            // 160 by 160 is in pixels, not dp, so the size on screen changes with density.
            root.addView(NetImageView(requireContext()).apply { load(avatar, R.drawable.icon_avatar_default) },
                LinearLayout.LayoutParams(160, 160))
        }
        root.addView(TextView(requireContext()).apply { text = "亲密度" })
        return Dialog(requireContext()).apply { setContentView(root) }
    }

    companion object {
        /**
         * The tag show() uses, so callers can find the shown dialog with findFragmentByTag.
         */
        const val TAG = "intimacy_dialog"

        fun show(manager: FragmentManager, bean: IntimacyDialogBean, type: Int) {
            IntimacyDialogManager().apply {
                arguments = Bundle().apply {
                    putSerializable("bean", bean)
                    putInt("type", type)
                }
            }.show(manager, TAG)
        }
    }
}

package app.redpacket.dialog

import android.view.View
import app.quarirex.CommonUtils
import cn.lannenia.base.activity.BaseActivity
import cn.lannenia.maybe.bean.UserProfileBean

/**
 * The mute row of a member's profile (for group admins): mutes the member, or lifts a mute
 * (mute_button 2); on success the row shows the new state.
 */
class MuteClickListener(
    private val bean: UserProfileBean,
    private val owner: UserProfileDialog,
    private val isFromChat: Boolean,
    private val listener: UserProfileDialog.ProfileActionListener,
    activity: BaseActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val uid = bean.user_info?.uid ?: return
        if (isFromChat) CommonUtils.trackClick(owner, -10374, 14)
        listener.onMuteClick(uid, bean.mute_button != 2) { muted ->
            bean.mute_button = if (muted) 2 else 1
            owner.updateMuteStatus(bean)
        }
    }
}

/*
 * On the answer where isConfirm is true, sends the like request for the profile's uid and hands
 * its result to UnlikeCallback. Any other answer, or a profile with no uid, does nothing.
 */
package app.redpacket.dialog

import app.like.LikeRequest
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.bean.UserProfileBean

/** Asking before unliking a friend: the cancel-side button ("取消喜欢") unlikes. */
class LikeConfirmCallback(private val bean: UserProfileBean, private val listener: UserProfileDialog.LikeClickListener) :
    DialogListener {
    override fun onCancel(isConfirm: Boolean) {
        if (!isConfirm) return
        val uid = bean.user_info?.uid ?: return
        LikeRequest.LikeRequestHelper.sendLikeRequest(MainApplication.getContext(), uid, 0, null, UnlikeCallback(bean, listener))
    }
}

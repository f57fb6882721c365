/*
 * Observer for the like request. On success it writes the returned like_status into the profile's
 * relation, recomputes the like flag from it and toasts the new state. On error it toasts the
 * exception's message, or the net_error string when there is none.
 */
package app.redpacket.dialog

import app.quarirex.CommonUtils
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.bean.LikeStatusBean
import cn.lannenia.maybe.bean.UserProfileBean
import cn.moyu.chat.R
import core.net.exception.ApiException
import core.net.observer.ResultObserver

/** The answer to a like or unlike from a profile: the profile's relation takes the new state. */
class UnlikeCallback(private val bean: UserProfileBean, listener: UserProfileDialog.LikeClickListener) :
    ResultObserver<LikeStatusBean>() {
    override fun onNext(status: LikeStatusBean?) {
        // A profile with no relation gets no update and no toast.
        val relation = bean.relation ?: return
        // A null response is treated as status 0.
        relation.like_status = status?.like_status ?: 0
        // like is derived from the status instead of being set directly, so a mutual like also
        // counts as liked.
        relation.like = relation.isLike() || relation.isLikeEachOther()
        CommonUtils.showToast(if (relation.like) "已喜欢" else "已取消喜欢")
    }

    override fun onError(e: ApiException?) {
        CommonUtils.showToast(e?.message ?: MainApplication.getContext().getString(R.string.net_error))
    }
}

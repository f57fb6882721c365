/*
 * Handles a click on the like button of a profile screen. It first sends a tracking event with the
 * current uid and a mutual-like flag. It then branches on the profile's relation. With no relation
 * it does nothing more. When the relation is a dislike it sends a like request whose result goes
 * to LikeStatusCallback. When the like is mutual it opens a confirmation dialog wired to
 * UnlikeConfirmListener. In any other case it hands the bean to the activity's sendLike.
 */
package cn.lannenia.maybe.my

import android.view.View
import app.redpacket.dialog.CommonDialog
import app.core.common.JsonObjectBuilder
import app.core.common.track.EventTracker
import app.account.AccountManager
import app.like.LikeRequest
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.UserProfileBean

class LikeClickListener(val activity: UserNewProfileActivity, private val bean: UserProfileBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventTracker.track(activity.mActivity, -207, 10, JsonObjectBuilder.create()
                .apply {
                    put("uid", AccountManager.getUid().toString())
                    // The flag is "1" only when the relation is non-null and mutual; a null
                    // relation reports "0".
                    put("relation", if (bean.relation?.isLikeEachOther() == true) "1" else "0")
                }.build().toString())
        with(bean.relation) {
            when {
                // This return leaves onClick after the tracking event has already been sent.
                this == null -> return
                isDisLike() -> {
                    //当前不喜欢
                    bean.user_info?.let {
                        // Passing this listener lets the callback reach the activity through
                        // listener.activity; nothing is sent when user_info is null.
                        LikeRequest.requestLike(activity.mActivity, it.uid, 1, activity, LikeStatusCallback(this@LikeClickListener))
                    }
                }
                isLikeEachOther() -> {
                    //已经喜欢
                    CommonDialog(activity.mActivity, UnlikeConfirmListener(this@LikeClickListener)).apply {
                        setMessage("取消喜欢后你们将不再是好友关系，确认取消喜欢？")
                        setMessageColor(R.color.color_333333)
                        setMessageSize(16)
                        setOutsideCancelable(false)
                        setConfirmText("取消喜欢")
                        setCancelText(activity.getString(R.string.think_again))
                        show()
                    }
                }
                else -> activity.sendLike(bean)
            }
        }
    }
}

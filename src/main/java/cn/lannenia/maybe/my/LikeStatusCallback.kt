/*
 * Receives the result of a like request started by LikeClickListener and applies it to that
 * listener's activity. On a new like it may show a notification-permission notice once, and it
 * records local like flags. Errors surface as a toast.
 */
package cn.lannenia.maybe.my

import app.quarirex.CommonUtils
import app.chat.common.LocationUtils
import app.core.common.SharedPrefs
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.LikeStatusBean

class LikeStatusCallback(private val listener: LikeClickListener) : ResultObserver<LikeStatusBean>() {

    override fun onNext(bean: LikeStatusBean) {
        with(listener.activity) {
            applyLikeStatus(bean)
            // The notice and the flags only apply when the activity did not already count the user
            // as liked.
            if (!isAlreadyLiked()) {
                if (!hasShownLikeNotice() && !LocationUtils.isNotificationEnabled(mActivity)) {
                    // The preference is written before the dialog is shown, so it is persisted
                    // even if the dialog is dismissed straight away.
                    SharedPrefs.putBoolean("HAS_SHOW_NOTIFICATION_PERMISSION_DIALOG_LIKE", true)
                    setLikeNoticeShowing(true)
                    getLikeNoticeDialog().show()
                }
                setLiked(true)
                SharedPrefs.putBoolean("HAS_CLICK_LIKE", true)
            }
        }
    }

    override fun onError(error: ApiException?) {
        super.onError(error)
        listener.activity.apply {
            // Prefers the server's error message and falls back to the generic network error
            // string.
            CommonUtils.showToast(listener.activity, error?.message ?: getString(R.string.net_error))
        }
    }
}

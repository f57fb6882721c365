package cn.lannenia.maybe.my

import app.quarirex.CommonUtils
import core.kit.common.LocationUtils
import core.kit.common.SharedPrefs
import core.kit.common.network.observer.ResultObserver
import core.kit.common.network.error.ApiException
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.LikeStatusBean

/**
 * Handles the like response for LikeClickListener by applying it to that listener's activity.
 */
class LikeStatusCallback(private val listener: LikeClickListener) : ResultObserver<LikeStatusBean>() {

    override fun onNext(bean: LikeStatusBean) {
        with(listener.activity) {
            applyLikeStatus(bean)
            // The notification prompt runs only when isAlreadyLiked() is false after the status is
            // applied. Its pref is written before show(), so a crash in the dialog cannot make it
            // repeat.
            if (!isAlreadyLiked()) {
                if (!hasShownLikeNotice() && !LocationUtils.isNotificationEnabled(mActivity)) {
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
            CommonUtils.showToast(listener.activity, error?.message ?: getString(R.string.net_error))
        }
    }
}

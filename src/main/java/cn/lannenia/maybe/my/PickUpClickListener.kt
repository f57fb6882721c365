/*
 * Handles the pick-up button on a profile homepage. It sends a "pick" click event, then asks the
 * server to unlock the target user with PERSON_HOMEPAGE as source. On success it shows a toast and
 * broadcasts a PickUpEvent on the default EventBus. It then marks the local relation as picked up
 * and lets the activity update its UI. On failure it shows the server message or a retry hint.
 */
package cn.lannenia.maybe.my

import android.view.View
import app.core.common.JsonObjectBuilder
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import core.kit.common.statistics.ClickTracker
import app.account.AccountManager
import app.core.main.event.PickUpEvent
import app.like.LikeRequest
import app.quarirex.CommonUtils
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.UnlockDataBean
import cn.lannenia.maybe.bean.UserProfileBean
import com.example.work.bean.keep.UserInfo
import org.greenrobot.eventbus.EventBus

class PickUpClickListener(private val info: UserInfo, private val activity: UserNewProfileActivity, private val bean: UserProfileBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        JsonObjectBuilder.create().let {
            // A sex value of 0 is sent as "2" and any other value as "1".
            it.put("sex", if (AccountManager.getSex() == 0) "2" else "1")
            it.put("position", "3")
            ClickTracker.track(activity.mActivity, "pick", info.uid, 8, 0, "", it.build().toString())
        }
        LikeRequest.requestUnlock(activity.mActivity, info.uid, "PERSON_HOMEPAGE", "PERSON_HOMEPAGE", activity, object : ResultObserver<UnlockDataBean>() {
            override fun onNext(t: UnlockDataBean?) {
                CommonUtils.showToast(activity, R.string.pickup_success)
                // A null response still posts the event, with has_pick_up_task defaulting to true.
                EventBus.getDefault().post(PickUpEvent(info.uid, true, t?.has_pick_up_task ?: true))
                // Updates the shared profile bean in place, so later reads of bean.relation see
                // the pick-up; a null relation is left untouched.
                bean.relation?.pick_up = true
                activity.onPickUpSuccess(info)
            }

            override fun onError(error: ApiException?) {
                super.onError(error)
                CommonUtils.showToast(activity, error?.message ?: activity.mActivity.getString(R.string.pickup_failed_retry))
            }
        })
    }
}

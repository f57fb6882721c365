/*
 * Fetches the profile for the intent's uid and binds it onto the window's views through
 * UserProfileFragment.bind. The relation inside profile is the shared state. applyLikeStatus
 * rewrites its like_status and like, and sendLike reads like to choose between liking and taking
 * the like back. UnlikeConfirmListener reaches sendLike through the activity its LikeClickListener
 * holds.
 */
package cn.lannenia.maybe.my

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.account.AccountManager
import app.core.common.SharedPrefs
import app.core.main.api.RequestParams
import app.like.LikeRequest
import app.profile.ui.UserProfileFragment
import app.quarirex.CommonUtils
import app.redpacket.dialog.CommonDialog
import cn.lannenia.base.activity.BaseActivity
import cn.lannenia.maybe.bean.LikeStatusBean
import cn.lannenia.maybe.bean.UserProfileBean
import cn.moyu.chat.R
import com.example.work.bean.keep.UserInfo
import core.kit.app.api.ApiPaths
import core.kit.base.http.executor.HttpExecutor
import core.kit.common.network.api.ApiClient
import core.kit.common.network.api.ResultType
import core.net.exception.ApiException
import core.net.observer.ResultObserver

/**
 * A user's profile (extra "uid") with like and pick-up: taps go through LikeClickListener and
 * PickUpClickListener, whose answers come back here. One's own profile has neither.
 */
class UserNewProfileActivity : BaseActivity() {
    /**
     * Public so that listeners holding this activity can read it. It is null until the request
     * answers.
     */
    var profile: UserProfileBean? = null
    private var likeClickListener: LikeClickListener? = null
    private var liked = false
    private var likeNoticeShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_user_profile_page)
        // A missing uid extra is sent as target 0.
        val params = RequestParams.Builder().put("need_user_info", 1).put("target_uid", intent.getLongExtra("uid", 0))
        HttpExecutor.execute(this, ApiClient.instance().request(ApiPaths.USER_PROFILE, params.build(this),
                ResultType(UserProfileBean::class.java)), object : ResultObserver<UserProfileBean>() {
            override fun onNext(t: UserProfileBean) {
                show(t)
            }

            override fun onError(e: ApiException) {
                CommonUtils.showToast(mActivity, e.message ?: getString(R.string.server_error))
            }
        })
    }

    private fun show(bean: UserProfileBean) {
        profile = bean
        UserProfileFragment.bind(window.decorView, bean)
        // Without user_info only the bound profile shows, and the like and pick-up controls stay
        // hidden.
        val info = bean.user_info ?: return
        if (info.uid == AccountManager.getUid()) return
        likeClickListener = LikeClickListener(this, bean)
        findViewById<View>(R.id.iv_like).apply {
            visibility = View.VISIBLE
            setOnClickListener(likeClickListener)
        }
        // A relation without like_status passes null, which applyLikeStatus stores as 0.
        applyLikeStatus(LikeStatusBean().apply { like_status = bean.relation?.like_status })
        findViewById<View>(R.id.tv_pick_up).visibility = View.VISIBLE
        // An earlier pick-up shows the done state at once and sets no listener, so the button does
        // nothing when tapped.
        if (bean.relation?.pick_up == true) {
            onPickUpSuccess(info)
        } else {
            findViewById<View>(R.id.tv_pick_up).setOnClickListener(PickUpClickListener(info, this, bean))
        }
    }

    /** Likes the user, or takes a like back (like_status 0 asks for no like). */
    fun sendLike(bean: UserProfileBean) {
        val uid = bean.user_info?.uid ?: return
        // When like is true it sends 0, otherwise 1. If show has not yet created
        // likeClickListener, the elvis return exits before any request is made.
        LikeRequest.requestLike(mActivity, uid, if (bean.relation?.like == true) 0 else 1, this,
                LikeStatusCallback(likeClickListener ?: return))
    }

    /** Keeps the answered like_status (none counts as 0) and shows it on the like button. */
    fun applyLikeStatus(bean: LikeStatusBean) {
        // Does nothing until a profile with a relation has been stored.
        profile?.relation?.let {
            it.like_status = bean.like_status ?: 0
            // like is recomputed from the new status: it is true for a one-way like or a mutual
            // like, and the button's selected state follows it.
            it.like = it.isLike() || it.isLikeEachOther()
            findViewById<View>(R.id.iv_like).isSelected = it.like
        }
    }

    /** Whether a like was already answered on this page. */
    fun isAlreadyLiked(): Boolean = liked

    fun setLiked(liked: Boolean) {
        this.liked = liked
    }

    fun hasShownLikeNotice(): Boolean = SharedPrefs.getBoolean("HAS_SHOW_NOTIFICATION_PERMISSION_DIALOG_LIKE", false)

    fun setLikeNoticeShowing(showing: Boolean) {
        likeNoticeShowing = showing
    }

    /**
     * Each call builds a new dialog. Dismissing it sets the showing flag back to false.
     */
    fun getLikeNoticeDialog(): Dialog = CommonDialog(this).apply {
        setContent("打开通知，TA回应你的喜欢时第一时间告诉你")
        setConfirmText("知道了")
        setOnDismissListener { likeNoticeShowing = false }
    }

    fun onPickUpSuccess(info: UserInfo) {
        findViewById<TextView>(R.id.tv_pick_up).apply {
            text = "已搭讪"
            // Clearing the listener stops the user from picking up the same person again.
            setOnClickListener(null)
        }
    }
}

/*
 * Shows another user's or the current user's profile as a full-width dialog anchored to the bottom
 * of the screen. bindAndShow is the single entry point: it stores the bean, works out isSelf and
 * sameSex, fills every view, wires the click handlers and finally calls show(). The helper methods
 * read that shared state afterwards. bindWealthAndCharm relies on isSelf, openGuardDialog relies
 * on isSelf and sameSex, and applyLikeStatus changes the stored relation in place. Like and unlike
 * requests go through LikeRequest with a ResultObserver. The like button's behaviour is decided in
 * LikeClickListener from the entry point and the current relation.
 */
package app.redpacket.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import app.account.AccountManager
import app.quarirex.CommonUtils
import app.like.LikeRequest
import app.router.ChatRouter
import app.ui.binding.UserProfileDialogBinding
import app.core.common.ColorUtils
import base.DensityUtils
import common.JSONObjectBuilder
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import cn.moyu.chat.R
import cn.lannenia.base.activity.BaseActivity
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.Charm
import cn.lannenia.maybe.bean.Guard
import cn.lannenia.maybe.bean.LikeStatusBean
import cn.lannenia.maybe.bean.UserProfileBean
import cn.lannenia.maybe.bean.Wealth

class UserProfileDialog(context: Context) : BaseDialog2(context) {
    /**
     * Inflated when the dialog is constructed, but only attached as the content view in onCreate.
     */
    private val binding = UserProfileDialogBinding.inflate(layoutInflater)
    /**
     * Set by bindAndShow and read later by the guard click handlers and applyLikeStatus, so those
     * only work after bindAndShow has run.
     */
    private var userProfile: UserProfileBean? = null
    /**
     * True when the profile's uid equals AccountManager.getUid().
     */
    private var isSelf = false

    // 和自己同性别
    private var sameSex = false

    /**
     * Lazy, so a GuardDialog is only created on the first guard click that passes the check in
     * openGuardDialog.
     */
    val guardDialogLazy by lazy {
        GuardDialog(mContext)
    }

    init {
        // Width and gravity are set in init so they already apply when show() is called from
        // bindAndShow.
        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.BOTTOM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(true)
    }

    @SuppressLint("SetTextI18n")
    fun bindAndShow(
        bean: UserProfileBean,
        activity: BaseActivity,
        isFromChat: Boolean,
        listener: ProfileActionListener
    ) {
        // The same isFromChat flag picks the tracking ids used by every click handler below, so
        // the chat ids and the profile ids must stay paired.
        if (isFromChat) {
            CommonUtils.trackEvent(this, -1037, 14)
        } else {
            CommonUtils.trackEvent(this, -213, 13)
        }

        userProfile = bean
        userProfile?.apply {
            // A JSON string holding the current uid and relation "1" for mutual like, otherwise
            // "0". It is sent as extra data with the like tracking events, and LikeClickListener
            // receives it as its text.
            val jsonObject = JSONObjectBuilder.build().apply {
                put("uid", AccountManager.getUid().toString())
                put("relation", if (relation?.isLikeEachOther() == true) "1" else "0")
            }.create().toString()
            // isSelf has to be set here, before bindWealthAndCharm runs, because that method reads
            // it to decide whether to attach the explanation dialogs.
            isSelf = user_info?.uid == AccountManager.getUid()
            // 和自己同性别
            sameSex = user_info?.sex == AccountManager.getSex()
            // From chat, tvLike is relabelled "资料" and becomes a link to the profile page. It is
            // shown unless both users have the same sex, and isSelf is not checked here.
            if (isFromChat) {
                binding.tvAt.visibility = View.VISIBLE
                binding.tvLike.text = "资料"
                binding.tvLike.visibility = if (sameSex) View.GONE else View.VISIBLE
            } else {
                binding.tvAt.visibility = View.GONE
                // Outside chat, only a profile of someone else makes tvSendGift visible and shows
                // tvLike, and it is shown only to the opposite sex.
                if (isSelf) {
                    binding.tvLike.visibility = View.GONE
                } else {
                    CommonUtils.trackEvent(this@UserProfileDialog, -2132, 13)
                    binding.tvSendGift.visibility = View.VISIBLE
                    CommonUtils.trackEvent(this@UserProfileDialog, -2131, 13, jsonObject)
                    binding.tvLike.visibility = if (sameSex) View.GONE else View.VISIBLE
                }
                // The label is only set when relation is non-null; otherwise tvLike keeps whatever
                // text it already had.
                relation?.run {
                    if (like) {
                        binding.tvLike.text = "已喜欢"
                    } else {
                        binding.tvLike.text = "喜欢"
                    }
                }
            }
            /**
             * 设置禁言情况
             * **/
            updateMuteStatus(bean)
            binding.tvAt.setOnClickListener {
                if (isFromChat) {
                    CommonUtils.trackClick(this@UserProfileDialog, -10371, 14)
                }
                // The dialog is dismissed before the listener is told, so the listener acts with
                // the dialog already closed.
                dismiss()
                listener.onAtClick()
            }

            binding.tvSendGift.setOnClickListener {
                if (isFromChat) {
                    CommonUtils.trackClick(this@UserProfileDialog, -10373, 14)
                } else {
                    CommonUtils.trackClick(this@UserProfileDialog, -2132, 13)
                }
                dismiss()
                listener.onGiftClick()
            }

            // All like and unlike decisions are made in LikeClickListener.onClick at click time,
            // not here.
            binding.tvLike.setOnClickListener(
                LikeClickListener(
                    jsonObject,
                    bean,
                    this@UserProfileDialog,
                    isFromChat,
                    listener,
                    activity
                )
            )
            binding.muteStatusLl.setOnClickListener(
                MuteClickListener(
                    bean,
                    this@UserProfileDialog,
                    isFromChat,
                    listener,
                    activity
                )
            )
            bindWealthAndCharm(wealth, charm)

            // The guard views are shown only when both the avatar and the avatar_dress are
            // non-blank. A missing guard or either blank field hides both views.
            if (guard != null) {
                if (guard.avatar_dress.isNullOrBlank() || guard.avatar.isNullOrBlank()) {
                    hideGuard()
                } else {
                    bindGuard(guard)
                }
            } else {
                hideGuard()
            }

            // If user_info is null, this whole block is skipped, but show() below still runs and
            // the identity views keep their previous content.
            user_info?.let { userInfo ->
                binding.ivAvatar.loadImage(userInfo.avatar, R.drawable.icon_avatar_default)
                binding.ivAvatar.setOnClickListener {
                    ChatRouter.openUserHome(userInfo.uid)
                }
                // 没特殊id，显示id
                if (special_id_icon.isNullOrBlank()) {
                    binding.tvId.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    binding.tvId.text = "ID:${userInfo.maybe_id ?: ""}"
                    binding.tvId.setPadding(0, 0, 0, 0)
                    binding.specialIdIv.visibility = View.GONE
                    binding.tvId.setTextColor(CommonUtils.getColorRes(R.color.color_999999))
                } else {
                    binding.tvId.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    binding.tvId.setPadding(CommonUtils.dp(24), 0, 0, 0)
                    binding.tvId.text = userInfo.getSpecialMaybeId()
                    if (!TextUtils.isEmpty(special_id_color)) {
                        binding.tvId.setTextColor(ColorUtils.parseColor(special_id_color))
                    }
                    binding.specialIdIv.visibility = View.VISIBLE
                    binding.specialIdIv.load(special_id_icon)
                }

                binding.tvNick.text = userInfo.nick_name
                binding.tvNick.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        userInfo.nick_color,
                        R.color.color_333333
                    )
                )
                if (!userInfo.signature.isNullOrBlank()) {
                    binding.tvSignature.text = userInfo.signature ?: ""
                    binding.tvSignature.visibility = View.VISIBLE
                } else {
                    binding.tvSignature.visibility = View.GONE
                }
                // setTags runs first, and the VIP and real-auth icons are then appended to the end
                // of llTags with addView.
                binding.llTags.setTags(
                    tags,
                    user_info?.uid,
                    user_info?.sex
                )
                if (!userInfo.vip_icon.isNullOrBlank()) {
                    // The VIP icon is fixed at 16dp high, takes its width from the image via
                    // adjustViewBounds, has a 5dp right margin and is centred vertically.
                    val params =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            CommonUtils.dp(16)
                        )
                    params.setMargins(0, 0, CommonUtils.dp(5), 0)
                    params.gravity = Gravity.CENTER_VERTICAL
                    val icon = NetImageView(mContext)
                    icon.load(userInfo.vip_icon)
                    icon.adjustViewBounds = true
                    binding.llTags.addView(icon, params)
                }
                // The real-auth icon uses the same 16dp height but no margin, and only this branch
                // explicitly makes llTags visible.
                if (!TextUtils.isEmpty(userInfo.real_auth_pic)) {
                    val real_icon = NetImageView(mContext)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DensityUtils.dp2px(mContext, 16f)
                    )
                    real_icon.layoutParams = params
                    real_icon.adjustViewBounds = true
                    real_icon.load(userInfo.real_auth_pic)
                    binding.llTags.addView(real_icon)
                    binding.llTags.visibility = View.VISIBLE
                }

            }
            // Called inside apply, so the dialog appears once the bean is set, whether or not
            // user_info was present.
            show()
        }
    }

    private fun hideGuard() {
        binding.ivGuardAvatar.visibility = View.GONE
        binding.ivGuardDress.visibility = View.GONE
    }

    /**
     * A mute_button of 0 or less hides the mute row, 2 shows the mute_cancel text, and any other
     * positive value shows mute. For example, mute_button = 1 shows the mute string. The method is
     * public so the row can be refreshed again after binding.
     */
    fun updateMuteStatus(bean: UserProfileBean) {
        if (bean.mute_button > 0) {
            binding.muteStatusLl.visibility = View.VISIBLE
            binding.muteTxt.text = if (bean.mute_button == 2) {
                mContext.getString(R.string.mute_cancel)
            } else {
                mContext.getString(R.string.mute)
            }
        } else {
            binding.muteStatusLl.visibility = View.GONE
        }
    }

    /**
     * Both guard images open the same handler, which passes the profile uid, or 0 when it is
     * missing.
     */
    fun bindGuard(b: Guard) {
        CommonUtils.trackEvent(this, -255, 6)
        binding.ivGuardAvatar.visibility = View.VISIBLE
        binding.ivGuardDress.visibility = View.VISIBLE
        binding.ivGuardAvatar.loadImage(
            b.avatar,
            R.drawable.img_loading_placeholder
        )
        binding.ivGuardDress.loadDecoration(b.avatar_dress, R.drawable.img_loading_placeholder)
        binding.ivGuardDress.setOnClickListener {
            openGuardDialog(b, userProfile?.user_info?.uid ?: 0L)
        }
        binding.ivGuardAvatar.setOnClickListener {
            openGuardDialog(b, userProfile?.user_info?.uid ?: 0L)
        }
    }


    /**
     * Wealth and charm are each shown only when badge_with_bg is non-empty, and either one makes
     * csWealthAndCharm visible. When neither qualifies, the container's visibility is left
     * untouched. The explanation dialogs are attached only when isSelf is true. Each dialog shows
     * invalid_desc when it is set and a default text otherwise.
     */
    fun bindWealthAndCharm(
        b: Wealth?,
        charm: Charm?
    ) {
        if (b != null) {
            if (!TextUtils.isEmpty(b.badge_with_bg)) {
                // 财富等级显示
                b.name_color?.run {
                    binding.wealthLevelTv.setTextColor(ColorUtils.parseColor(b.name_color))
                }
                binding.csWealthAndCharm.visibility = View.VISIBLE
                // A non-blank invalid_desc replaces the wealth level name with "已失效". The charm
                // level below always shows its name.
                if (b.invalid_desc.isNullOrBlank()) {
                    binding.wealthLevelTv.text = b.name
                } else {
                    binding.wealthLevelTv.text = "已失效"
                }
                if (isSelf) {
                    binding.wealthCs.setOnClickListener {
                        val dialog = CommonDialog(mContext)
                        dialog.setMessage(if (b.invalid_desc.isNullOrBlank()) "财富等级是您在平台中财富实力的直接表现，等级越高越容易获得异性用户的关注～" else b.invalid_desc)
                        dialog.setShowCancel(false)
                        dialog.setConfirmText("知道了")
                        dialog.showDialog()
                    }

                }
            }
        }

        if (charm != null) {
            if (!TextUtils.isEmpty(charm.badge_with_bg)) {
                // 魅力等级显示
                charm.name_color?.run {
                    binding.charmLevelTv.setTextColor(ColorUtils.parseColor(charm.name_color))
                }
                binding.csWealthAndCharm.visibility = View.VISIBLE
                binding.charmLevelTv.text = charm.name
                if (isSelf) {
                    binding.charmCs.setOnClickListener {
                        val dialog = CommonDialog(mContext)
                        dialog.setMessage(if (charm.invalid_desc.isNullOrBlank()) "魅力等级是您在平台魅力的象征，等级越高表示您越受欢迎～" else charm.invalid_desc)
                        dialog.setShowCancel(false)
                        dialog.setConfirmText("知道了")
                        dialog.showDialog()
                    }
                }
            }
        }
    }

    /**
     * 打开守护面板
     */
    fun openGuardDialog(guard: Guard, l: Long) {
        // The guard panel opens only when viewing someone else of the opposite sex. Otherwise the
        // user's home page for uid l opens.
        if (!isSelf && !sameSex) {
            this.guardDialogLazy.setGuard(guard, l)
        } else {
            ChatRouter.openUserHome(l)
        }
    }

    /**
     * 处理喜好状态
     */
    fun applyLikeStatus(bean: LikeStatusBean) {
        // This does nothing when the profile or its relation is null. like_status is converted
        // with toInt(), and null becomes 0. like is then recomputed as one-way or mutual like, and
        // it drives the button label.
        userProfile?.relation?.let {
            it.like_status = bean.like_status?.toInt() ?: 0
            it.like = it.isLike() || it.isLikeEachOther()
            if (it.like) {
                binding.tvLike.text = "已喜欢"
            } else {
                binding.tvLike.text = "喜欢"
            }
        }
    }

    /**
     * 取消喜欢
     */
    fun requestUnlike(bean: UserProfileBean, activity: BaseActivity) {
        // Sends a request with type 0 for the profile's uid and is skipped when the uid is null.
        // On success the returned status is applied and a toast is shown. On error the toast shows
        // the error message, or net_error when there is none.
        bean.user_info?.uid?.let { uid ->
            LikeRequest.LikeRequestHelper.sendLikeRequest(context,
                uid, 0, activity, object : ResultObserver<LikeStatusBean>() {
                    override fun onNext(bean: LikeStatusBean) {
                        applyLikeStatus(bean)
                        CommonUtils.showToast("已取消喜欢")
                    }

                    override fun onError(error: ApiException?) {
                        super.onError(error)
                        val tips = error?.message ?: mContext.getString(R.string.net_error)
                        CommonUtils.showToast(tips)
                    }
                })
        }
    }

    /**
     * Callbacks from the dialog's buttons. toggleLike has an empty default body, so implementers
     * may leave it out.
     */
    interface ProfileActionListener {
        fun onGiftClick()
        fun onAtClick()

        fun toggleLike(uid: Long, requestLike: Boolean, callback: (success: Boolean) -> Unit) {}

        fun onMuteClick(memberUid: Long, mute: Boolean, muteCallback: (success: Boolean) -> Unit)
    }

    /**
     * text carries the tracking JSON built in bindAndShow. From chat, a click opens the user's
     * profile page and returns. Otherwise the current relation decides the action: dislike sends a
     * like request with type 1, mutual like asks for confirmation first, and any other relation
     * unlikes straight away through requestUnlike. A null relation does nothing.
     */
    class LikeClickListener(
        private val text: String,
        private val bean: UserProfileBean,
        private val owner: UserProfileDialog,
        private val isFromChat: Boolean,
        listener: ProfileActionListener,
        private val activity: BaseActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (isFromChat) {
                CommonUtils.trackClick(owner, -10372, 14, text)
            } else {
                CommonUtils.trackClick(owner, -2131, 13, text)
            }
            if (isFromChat) {
                ChatRouter.openUserProfile(bean.user_info?.uid ?: 0L)
                return
            }
            bean.relation?.let { relation ->
                when {
                    // 未喜欢时，发起喜欢
                    relation.isDisLike() -> {
                        bean.user_info?.let { userInfo ->
                            LikeRequest.LikeRequestHelper.sendLikeRequest(
                                owner.context,
                                userInfo.uid,
                                1,
                                activity,
                                UnlikeCallback(bean, this@LikeClickListener)
                            )
                        }
                    }
                    // 取消喜欢
                    relation.isLikeEachOther() -> {
                        // The dialog cannot be closed by touching outside, so the user has to
                        // choose a button. Its cancel button is labelled "取消喜欢" and its confirm
                        // button reads think_again, and LikeConfirmCallback handles both.
                        val confirmDialog = CommonDialog(owner.mContext, LikeConfirmCallback(bean, this))
                        confirmDialog.setTitle("取消喜欢后你们将不再是好友关系，确认取消喜欢？")
                        confirmDialog.setMessageColor(R.color.color_333333)
                        confirmDialog.setMessageSize(16)
                        confirmDialog.setCancelOnTouchOutside(false)
                        confirmDialog.setCancelText("取消喜欢")
                        confirmDialog.setConfirmText(owner.mContext.getString(R.string.think_again))
                        confirmDialog.showDialog()
                    }
                    // 取消喜欢
                    else -> {
                        owner.requestUnlike(bean, activity)
                    }
                }
            }
        }
    }
}

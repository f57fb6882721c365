/*
 * Shows a full-screen "matching in progress" screen for an audio or video match, driven by an
 * AVMatchBean passed in the intent. Control runs onCreate → initMatchData → bindMatchInfo, which
 * fills avatars and texts, sets the global AvStatusManager status to MATCHING, and starts the
 * avatar loop. startAvatarAnimation and cycleRunnable call each other through csAvatar.postDelayed
 * every 3 s until onDestroy sets destroyed and removes the pending callback. Button clicks close
 * the screen and hand control to MatchManager to stop or minimize the match, or toggle the local
 * camera. onDestroy clears the status that bindMatchInfo set.
 */
package cn.lannenia.maybe.match

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import base.DensityUtils
import app.core.common.JsonObjectBuilder
import app.core.common.Logger
import app.core.common.ColorUtils
import app.core.common.SharedPrefs
import app.core.common.track.EventTracker
import c.c.d.p0.StatisticsUtils
import core.shared.chat.state.AvStatusManager
import app.account.RelationUtil
import core.shared.app.media.MediaConfig
import app.core.feature.match.MatchManager

import app.quarirex.CommonUtils
import app.redpacket.dialog.CommonDialog
import app.ui.binding.FastMatchBinding as ActivityFastMatchBinding
import app.ui.binding.TipsDialogBinding as LayoutDialogTipsBinding

import cn.moyu.chat.R
import cn.lannenia.base.activity.BaseActivity
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.AVMatchBean
import cn.lannenia.maybe.dialog.BaseDialog

import com.alibaba.android.arouter.facade.annotation.Route

import org.json.JSONObject

@Route(
        path = "/chat/fast_match"
)
public class FastMatchActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityFastMatchBinding
    private var matchBean: AVMatchBean? = null
    private var isVideo = false
    /**
     * Index into both avatarViews and durations, always taken modulo their sizes; it grows by
     * three per animation round and is never reset.
     */
    private var currentIndex: Int = 0

    /**
     * Start delays in milliseconds for each avatar's pop animation, chosen by currentIndex modulo
     * 5.
     */
    private val durations by lazy { longArrayOf(2200, 3000, 3500, 4500, 5500) }
    private val avatarViews: MutableList<NetImageView> = ArrayList()
    /**
     * Set in onDestroy so that a cycleRunnable already queued, or a late call to
     * startAvatarAnimation, does nothing.
     */
    private var destroyed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFastMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initMatchData()
    }

    override fun getTrackProperties(): JSONObject {
        // isVideo is only set in bindMatchInfo, so before that runs the audio payload is returned.
        return if (isVideo) {
            StatisticsUtils.buildJson(-290, 10)
        } else {
            StatisticsUtils.buildJson(-293, 10)
        }
    }

    override fun fitsSystemWindows(): Boolean = false

    private fun initMatchData() {
        // Without the bean nothing can be shown, so the screen closes straight away and no status
        // or animation is started.
        val matchInfo = intent.getParcelableExtra<AVMatchBean>("fast_match_info")
        if (matchInfo == null) {
            Logger.log(TAG, "数据异常")
            finish()
        } else {
            bindMatchInfo(matchInfo)
        }
    }

    private fun bindMatchInfo(bean: AVMatchBean) {
        matchBean = bean
        if (!bean.recommend_match_users.isNullOrEmpty()) {
            // Every child of csAvatar must be a NetImageView, or the cast below throws. Users are
            // reused by modulo: with 5 children and 2 users the avatars show users 0, 1, 0, 1, 0.
            for (i in 0 until binding.csAvatar.childCount) {
                binding.csAvatar.getChildAt(i).let {
                    it as NetImageView
                    it.loadImage(bean.recommend_match_users[i % bean.recommend_match_users.size].avatar, R.drawable.icon_avatar_default)
                    avatarViews.add(it)
                }
            }
            // The loop starts only when there are users; with none, avatarViews stays empty and
            // startAvatarAnimation would return at once anyway.
            startAvatarAnimation()
        }
        binding.tvCancelMatch.setOnClickListener(this)
        binding.ivMinimize.setOnClickListener(this)
        isVideo = TextUtils.equals(bean.matchType, "VIDEO")
        if (bean.match_title != null) {
            binding.tvMatching.text = ColorUtils.buildHighLightText(this@FastMatchActivity, bean.match_title, R.color.white)
        }
        // A missing video_info or media type is compared as an empty string instead of null.
        val isAgora = MediaConfig.VendorType.AGORA.type == (bean.video_info?.media_version_type
                ?: "")
        if (isAgora) {
            binding.ivAppTag.visibility = View.VISIBLE
        } else {
            binding.ivAppTag.visibility = View.GONE
        }

        AvStatusManager.getInstance().setStatus(AvStatusManager.Status.MATCHING)
        // Priority for the notice line: the charge tip, formatted with the call kind and
        // highlighted, then sub_title, otherwise the line is hidden.
        if (!TextUtils.isEmpty(bean.charge_tip)) {
            binding.tvCostNotice.visibility = View.VISIBLE
            val diamondBean = getString(R.string.call_av_chat_charge, if (TextUtils.equals(bean.matchType, "VIDEO")) "视频" else "语音",
                    bean.charge_tip)
            binding.tvCostNotice.text = ColorUtils.highlightKeywords(this@FastMatchActivity,
                    diamondBean, mutableListOf(bean.charge_tip), R.color.color_feb800)
        } else if (bean.sub_title != null) {
            binding.tvCostNotice.visibility = View.VISIBLE
            binding.tvCostNotice.text = ColorUtils.buildHighLightText(this@FastMatchActivity, bean.sub_title, R.color.white)
        } else {
            binding.tvCostNotice.visibility = View.GONE
        }

        val rewardTip = bean.reward_tip
        // The reward line shows only when reward_tip exists and its text is non-empty.
        if (rewardTip != null && !TextUtils.isEmpty(rewardTip.text)) {
            binding.tvReward.visibility = View.VISIBLE
            binding.tvReward.text = ColorUtils.buildHighLightText(this@FastMatchActivity, bean.reward_tip, R.color.white)
        } else {
            binding.tvReward.visibility = View.GONE
        }

        val params = binding.tvCancelMatch.layoutParams as ConstraintLayout.LayoutParams
        // The top margin is the status bar height plus 16 dp, which places the cancel button below
        // the status bar.
        params.topMargin = DensityUtils.getStatusBarHeight(this@FastMatchActivity) + CommonUtils.dp2px(16)

        if (isVideo) {
            CommonUtils.trackEvent(this, -291, 10)
            CommonUtils.trackEvent(this, -292, 10)
            binding.ivMatchMask.setOnClickListener(this)
            // The mask button is shown only if the bean supports turning the camera off. Its icon
            // follows enableLocalVideo, using the same mapping as the toggle in onClick.
            binding.ivMatchMask.visibility = if (bean.isSupportCloseCamera()) View.VISIBLE else View.GONE
            binding.ivMatchMask.setImageResource(if (bean.enableLocalVideo) R.drawable.icon_video_mask else R.drawable.icon_video_mask_enable)
        } else {
            CommonUtils.trackEvent(this, -294, 10)
            CommonUtils.trackEvent(this, -295, 10)
            binding.ivMatchMask.visibility = View.GONE
        }
        // Reads the matchFrom field that bindMatchInfo stored just above. Any other value shows no
        // dialog.
        when (matchBean?.matchFrom) {
            "MATCH_FROM_AV_CHATTING" -> {
                val tipsView = LayoutDialogTipsBinding.inflate(layoutInflater).apply {
                    tipsTv.text = "点击右上角可随时停止匹配"
                }
                val dialog: BaseDialog = CommonDialog(this@FastMatchActivity)
                dialog.setTitleText("温馨提示")
                dialog.setContentText("对方暂时没看到，已为你自动匹配其他有缘人")
                dialog.setConfirmText("好的")
                dialog.setCancelVisible(false)
                dialog.setConfirmVisible(true)
                dialog.setCustomView(tipsView.root)
                dialog.showDialog()
            }
            "MATCH_FROM_DELAY" -> {
                val isAlreadyWelcome = RelationUtil.hasShownDelayMatchTipsDialog()
                // Shown at most once: the preference key is written before the dialog opens.
                if (!isAlreadyWelcome) {
                    SharedPrefs.putBoolean("HAS_SHOW_DELAY_MATCH_TIPS_DIALOG", true)
                    val tipsView = LayoutDialogTipsBinding.inflate(layoutInflater).apply {
                        tipsTv.text = "点击右上角可随时停止匹配"
                    }
                    val dialog: BaseDialog = CommonDialog(this@FastMatchActivity)
                    dialog.setTitleText("温馨提示")
                    dialog.setContentText("对方暂时忙，已为你自动匹配其他有缘人")
                    dialog.setConfirmText("好的")
                    dialog.setCancelVisible(false)
                    dialog.setConfirmVisible(true)
                    dialog.setCustomView(tipsView.root)
                    dialog.showDialog()
                }
            }
        }
    }

    private val cycleRunnable = object : Runnable {
        override fun run() {
            if (destroyed) {
                return
            }
            startAvatarAnimation()
        }
    }

    // Animates the next three avatars and schedules the following round
    private fun startAvatarAnimation() {
        // Each round animates three consecutive avatars together. With 5 views, round one uses
        // views 0, 1, 2 with delays 2200, 3000 and 3500 ms. Round two uses views 3, 4, 0 with
        // delays 4500, 5500 and 2200 ms. The next round is posted 3 s after this one starts, so
        // later pops can overlap the next round.
        if (destroyed) {
            return
        }
        if (avatarViews.isEmpty()) {
            return
        }
        val animSet = AnimatorSet()
        val animator1 = createScaleAnimator(avatarViews[currentIndex % avatarViews.size], durations[currentIndex % durations.size])
        currentIndex++
        val animator2 = createScaleAnimator(avatarViews[currentIndex % avatarViews.size], durations[currentIndex % durations.size])
        currentIndex++
        val animator3 = createScaleAnimator(avatarViews[currentIndex % avatarViews.size], durations[currentIndex % durations.size])
        currentIndex++
        animSet.play(animator1).with(animator2).with(animator3)
        animSet.start()
        binding.csAvatar.postDelayed(cycleRunnable, 3000)
    }

    private fun createScaleAnimator(target: View, delay: Long): AnimatorSet {
        // Scale and alpha rise from 0 to 1 over the first half and fall back to 0 over the second.
        // Over the 2000 ms duration each avatar grows in and fades away.
        val values = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f, 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0f)
        val scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", *values)
        val scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", *values)
        val alphaAnim = ObjectAnimator.ofFloat(target, "alpha", *values)
        val set = AnimatorSet()
        set.setDuration(2000)
        set.addListener(ScaleAnimatorListener(target))
        // The start delay comes from durations, so each avatar in a round begins at a different
        // time.
        set.startDelay = delay
        set.play(scaleXAnim).with(scaleYAnim).with(alphaAnim)
        return set
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Stopping the match and minimizing it both close this screen first. Only the
            // MatchManager call that follows differs.
            R.id.tv_cancel_match -> {
                if (isVideo) {
                    CommonUtils.trackEvent(this, -292, 10)
                } else {
                    CommonUtils.trackEvent(this, -295, 10)
                }
                closeActivity()
                MatchManager.instance.stopMatch(1)
            }
            R.id.iv_minimize -> {
                if (isVideo) {
                    CommonUtils.trackEvent(this, -291, 10)
                } else {
                    CommonUtils.trackEvent(this, -294, 10)
                }
                closeActivity()
                MatchManager.instance.minimizeMatch()
            }
            R.id.iv_match_mask -> {
                // The returned state chooses the icon. true gives icon_video_mask, the same as
                // enableLocalVideo true in bindMatchInfo, and the tracking label is chosen from
                // the same value.
                val status = MatchManager.instance.switchLocalVideo()
                binding.ivMatchMask.setImageResource(
                        if (status) {
                            R.drawable.icon_video_mask
                        } else {
                            R.drawable.icon_video_mask_enable
                        }
                )
                val builder = JsonObjectBuilder.create()
                builder.put("status", if (!status) getString(R.string.video_chat_mask_face) else getString(R.string.video_chat_with_face))
                EventTracker.onEvent(this, -2955, 10, builder.build().toString())
            }
        }
    }

    override fun onDestroy() {
        // The flag is set before the callback is removed so that a run already under way also
        // stops. Removing the callback ends the 3 s repost loop.
        destroyed = true
        binding.csAvatar.removeCallbacks(cycleRunnable)
        super.onDestroy()
        // Clears the MATCHING status set in bindMatchInfo. It runs even when initMatchData
        // finished early and never set that status.
        AvStatusManager.getInstance().clearStatus()
    }
}

/*
 * Shows an incoming-call style guide dialog built from a ChatGuideBean. loadCover fetches the
 * cover image, and only when a usable bitmap arrives does CoverLoadCallback call showGuide, which
 * shows the dialog and fills in its views, click handlers, tracking events and timers. Two
 * CountDownTimers live as long as the dialog: tickTimer animates the connecting dots and dialTimer
 * closes the guide after the bean's dial duration. Accepting, closing, picking up or the dial
 * timeout each report to the ChatGuideListener with callType and auto_match_type, and then reach
 * dismiss, which releases the audio and video players and cancels both timers.
 */
package app.redpacket.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import app.core.common.ActivityStateUtil
import app.core.common.ClickUtil
import app.core.common.ColorUtils
import common.JSONObjectBuilder
import app.core.common.Logger
import app.core.common.SharedPrefs
import core.net.observer.ResultObserver
import app.core.common.track.EventTracker
import app.media.audio.AudioPlayerManager
import app.redpacket.databinding.DialogAudioChatGuideBinding
import app.account.AccountManager
import app.redpacket.manager.ChatGuideHelper
import core.module.app.avmatch.AVMatchManager
import app.like.LikeRequest
import app.quarirex.CommonUtils
import app.redpacket.viewmodel.ViewModelHolder

import cn.moyu.chat.R
import cn.lannenia.common.image.RequestCallBack
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.bean.ChatGuideBean
import cn.lannenia.maybe.bean.PickUpEntrance
import cn.lannenia.maybe.bean.UnlockDataBean

import com.devbrackets.android.exomedia.listener.OnPreparedListener

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.trello.rxlifecycle2.LifecycleProvider

import java.net.URL

class ChatGuideDialog(context: Context) : BaseDialog2(context, R.style.trans_background_dialog) {

    /**
     * Drives the connecting-dots animation; it is started in showGuide and cancelled only in
     * dismiss.
     */
    private var tickTimer: CountDownTimer? = null

    /**
     * Auto-close countdown; it is null whenever no countdown is active, because cancelDialTimer
     * clears it after cancelling.
     */
    private var dialTimer: CountDownTimer? = null

    /**
     * Counts tickTimer ticks; only its value modulo 4 reaches the screen.
     */
    private var tickCount = 0
    /**
     * Passed as the first argument of every ChatGuideListener callback.
     */
    private var callType: String = "2" // 有 direct_call_uid 时为 "1"，否则为 "2"
    /**
     * Inflated when the dialog is constructed, so every method can reach the views; onCreate only
     * attaches the root as content.
     */
    private val binding: DialogAudioChatGuideBinding = DialogAudioChatGuideBinding.inflate(layoutInflater)
    /**
     * Built lazily, only when handleAccept makes a direct audio or video call.
     */
    private val viewModel by lazy { ViewModelHolder(mContext) }
    init {
        // Width is 90% of the screen, e.g. 972 px on a 1080 px wide screen; height follows the
        // content.
        setLayout((MainApplication.getAppContext().screenWidth * 0.9f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
    }

    /**
     * The player release and the timer cancels run even when the context is no longer valid and
     * super.dismiss() is skipped. A failure while releasing is only logged, so the timers are still
     * cancelled.
     */
    override fun dismiss() {
        if (ActivityStateUtil.isValidContext(mContext)) {
            super.dismiss()
        }
        try {
            AudioPlayerManager.getInstance().release()
            binding.videoView.release()
        } catch (e: Exception) {
            Logger.e("ChatGuideDialog", "播放器释放失败")
        }
        tickTimer?.cancel()
        cancelDialTimer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Taps outside the dialog don't close it, so the guide can't end through an outside tap
        // without one of the listener callbacks tied to the buttons.
        setCanceledOnTouchOutside(false)
    }

    /**
     * 加载封面
     */
    fun loadCover(bean: ChatGuideBean?, clickListener: ChatGuideListener) {
        if (bean == null) return
        // When only video_url is set, cover is passed as an empty string, and whether showGuide
        // runs depends on that load's outcome, since CoverLoadCallback shows the guide only for a
        // non-null, non-recycled bitmap.
        if (!bean.cover.isNullOrEmpty() || !bean.video_url.isNullOrEmpty()) {
            binding.ivCover.load(bean.cover ?: "", 0, CoverLoadCallback(bean, this, clickListener))
        }
    }

    /**
     * 取消拨打
     */
    fun cancelDialTimer() {
        // Nulling the field makes repeated calls harmless; it runs before every listener callback,
        // so a pending timeout can't also fire onTrack after the user's choice.
        dialTimer?.cancel()
        dialTimer = null
    }

    /**
     * Reached from CoverLoadCallback; it shows the dialog first, then binds every view from the
     * bean, wires the accept, close and pick-up actions and starts the timers.
     */
    fun showGuide(bean: ChatGuideBean, listener: ChatGuideListener) {
        super.show()
        if (bean.direct_call_uid > 0) {
            callType = "1"
        }
        // The audio scene is switched only when the account enables guide audio, while dismiss
        // releases the player either way.
        if (AccountManager.isGuideAudioEnabled()) {
            AudioPlayerManager.getInstance()
                .applyScene(AudioPlayerManager.Scene.MATCH_GUIDE)
        }
        // Stores when the guide may pop up next; a missing next_pop_time is saved as -1.
        SharedPrefs.putLong("NEXT_SHOW_CHAT_GUIDE_DIALOG", bean.next_pop_time ?: -1L)
        EventTracker.trackShow(mContext, -285, 10)
        // The video plays muted and looped, and the cover stays visible until the player reports
        // it is prepared.
        playVideo(bean.video_url)
        ColorUtils.setRoundCorner(binding.videoView, 20.0f, 0)
        if (bean.real_auth_pic.isNullOrBlank()) {
            binding.realAuthIv.visibility = View.GONE
        } else {
            binding.realAuthIv.visibility = View.VISIBLE
            binding.realAuthIv.loadImage(bean.real_auth_pic)
        }
        // 加载捡漏按钮
        if (bean.showPickUp()) {
            binding.pickUpLl.visibility = View.VISIBLE
            
            val entrance = bean.pick_up_entrance
            // The button appears only when showPickUp() is true and is clickable only when the
            // entrance also allows a pick-up; otherwise it stays visible at 60% opacity and
            // disabled.
            if (entrance?.canPickUp() == true) {
                // 可以捡漏
                val obj = JSONObjectBuilder.build()
                    .put("name", if (bean.style_type == 1) "discount" else "common").create()
                // The same payload string serves the show event and the click event, so both carry
                // the same name (style_type 1 gives discount, anything else common).
                val data = "$obj"
                EventTracker.trackShow(mContext, -2856, 10, data)
                binding.pickUpLl.alpha = 1.0f
                binding.pickUpLl.isEnabled = true
                
                // 设置点击事件
                binding.pickUpLl.setOnClickListener {
                    if (ClickUtil.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Picking up counts as declining the call: the countdown stops and onCancel is
                    // reported before the unlock request goes out, and without a belong_user no
                    // request is sent.
                    cancelDialTimer()
                    // 捡漏点击统计上报
                    EventTracker.trackClick(mContext, -2856, 10, data)
                    listener.onCancel(this@ChatGuideDialog.callType, bean.auto_match_type.toString())
                    bean.belong_user?.let { uid ->
                        requestPickUp(uid, bean.pick_up_entrance)
                    }
                }
            } else {
                // 不可捡漏
                binding.pickUpLl.alpha = 0.6f
                binding.pickUpLl.isEnabled = false
            }
        } else {
            binding.pickUpLl.visibility = View.GONE
        }
        // A title from the bean wins; otherwise the text depends on whether the bean is a video
        // chat.
        binding.tvTips.text = bean.title ?: if (bean.isVideoChat) "Ta邀请你视频通话" else "Ta邀请你语音通话"
        // 每 500ms 刷新“连接中”后面的省略号
        tickTimer = object : CountDownTimer(Long.MAX_VALUE, 500) {
            override fun onTick(millisUntilFinished: Long) {
                // Dots cycle by tick count modulo 4: ticks 1, 2, 3 and 4 show one, two, three and
                // zero dots, so one cycle takes two seconds at 500 ms per tick.
                tickCount++
                binding.tvConnecting.text = ".".repeat(tickCount % 4)
            }

            override fun onFinish() {
            }
        }.apply {
            start()
        }

        binding.tvNick.text = bean.nick ?: ""
        // 是否免费特权弹窗提示
        val videoCouponTip = AccountManager.getVideoCouponTip()
        // A coupon tip from the account hides the tip_pic branch entirely; only without one is
        // tip_pic shown, with icon_free_of_charge_text as its default image.
        if (videoCouponTip.isNullOrEmpty()) {
            binding.tvVideoCouponTip.visibility = View.GONE
            if (bean.tip_pic.isNullOrBlank()) {
                binding.ivIconHintText.visibility = View.GONE
            } else {
                binding.ivIconHintText.visibility = View.VISIBLE
                binding.ivIconHintText.loadImageWithDefault(bean.tip_pic, R.drawable.icon_free_of_charge_text)
            }
        } else {
            binding.tvVideoCouponTip.visibility = View.VISIBLE
            binding.tvVideoCouponTip.text = videoCouponTip
        }
        if (bean.isVideoChat) {
            binding.acceptTv.text = "不露脸接听"
            binding.acceptTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chat_guide_accept_video, 0, 0, 0)
        } else {
            binding.acceptTv.text = "接听语音"
            binding.acceptTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_chat_guide_accept_voice, 0, 0, 0)
        }
        // Tracking payload for the accept button: type and uid always, name from style_type, and
        // status only for video chats; a null belong_user is written as the text null.
        val obj = JSONObjectBuilder.build().put("type", bean.auto_match_type.toString()).put("uid", bean.belong_user.toString()).apply {
            put("name", if (bean.style_type == 1) "discount" else "common")
            if (bean.isVideoChat) {
                put("status", mContext.getString(R.string.video_chat_mask_face))
            }
        }.create()
        val data = "$obj"
        EventTracker.trackShow(mContext, -2851, 10, data)
        binding.btnAccept.setOnClickListener {
            EventTracker.trackClick(mContext, -2851, 10, data)
            // The accept button always passes withCamera false, so a video accept goes to
            // directVideoCall or startMatch without the camera.
            handleAccept(bean, false, listener)
        }
        binding.btnClose.setOnClickListener {
            // The countdown is cancelled before onCancel so a pending timeout can't also report
            // onTrack.
            cancelDialTimer()
            listener.onCancel(this@ChatGuideDialog.callType, bean.auto_match_type.toString())
            ChatGuideHelper.onGuideClosed()
            dismiss()
        }
        // dial_durations is in seconds; a missing or non-positive value starts no countdown, so
        // the dialog waits for the user. Example: 15 gives a 15000 ms timer that calls onTrack and
        // then dismiss when it ends.
        val duration = CommonUtils.orDefault(bean.dial_durations, 0L)
        if (duration > 0) {
            dialTimer = object : CountDownTimer(duration * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    listener.onTrack(this@ChatGuideDialog.callType, bean.auto_match_type.toString())
                    dismiss()
                }
            }
            dialTimer?.start()
        }
        // style_type 1 shows the image hint with style_text struck through; other styles show the
        // plain text hint only when remind_tip is not empty.
        if (bean.style_type == 1) {
            binding.hintImageCl.visibility = View.VISIBLE
            binding.hintTextCl.visibility = View.GONE
            binding.imageContentTv.text = bean.remind_tip
            binding.imageDescTv.text = bean.style_text
            // Assigning flags replaces all paint flags, leaving just anti-aliasing and
            // strike-through.
            binding.imageDescTv.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.hintImageCl.visibility = View.GONE
            binding.hintTextCl.visibility = if (bean.remind_tip.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.hintTv.text = bean.remind_tip
        }
    }
    /**
     * 请求捡漏
     * @param uid 用户ID
     * @param entrance 捡漏入口数据
     */
    private fun requestPickUp(uid: Long, entrance: PickUpEntrance?) {
        // The context serves as the request's lifecycle provider only when it implements
        // LifecycleProvider; otherwise null is passed.
        val obj = mContext as? LifecycleProvider<*>
        // 禁用按钮，防止重复点击
        binding.pickUpLl.isEnabled = false
        // Only success is handled: the button stays disabled and shows the sent text, and with an
        // entrance the success SVGA plays and the dialog closes when it finishes or fails to
        // parse. Without an entrance the dialog stays open.
        LikeRequest.unlock(mContext, uid, "MEETING_PICK_UP", "MEETING_PICK_UP", obj,object : ResultObserver<UnlockDataBean>() {
                override fun onNext(t: UnlockDataBean) {
                    // 更新按钮状态
                    binding.pickUpLl.isEnabled = false
                    binding.pickUpTv.text = "已发送"
                    entrance?.let {
                        SVGAParser(mContext).decodeFromURL(URL(it.getSuccess_svga_url()), object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                binding.pickUpSiv.visibility = View.VISIBLE
                                binding.pickUpSiv.setVideoItem(videoItem)
                                binding.pickUpSiv.startAnimation()
                                binding.pickUpSiv.setCallback(object : SVGACallback {
                                    override fun onPause(
                                    ) {
                                    }

                                    override fun onFinished() {
                                        binding.pickUpSiv.visibility = View.GONE
                                        binding.pickUpSiv.stopAnimation()
                                        dismiss()
                                    }

                                    override fun onStep(frame: Int, percentage: Double) {
                                    }

                                    override fun onRepeat() {
                                    }
                                })
                            }

                            override fun onError() {
                                binding.pickUpSiv.visibility = View.GONE
                                binding.pickUpSiv.stopAnimation()
                                dismiss()
                            }
                        })
                    }
                }
            })
    }
    /**
     * 接单
     */
    private fun handleAccept(bean: ChatGuideBean, withCamera: Boolean, listener: ChatGuideListener) {
        // Accept stops the countdown first, reports onAccept and resets the stored close counter
        // to 0.
        cancelDialTimer()
        listener.onAccept(callType, bean.auto_match_type.toString())
        SharedPrefs.putInt("GUIDE_CHAT_CLOSE_TIMES", 0)
        // A non-blank diamond_not_enough_tip takes the low-diamond path: toast, DialogHelper when
        // the context is an AppCompatActivity, and the tip is cleared so the next accept on the
        // same bean starts the call; the guide stays open here.
        if (!bean.diamond_not_enough_tip.isNullOrBlank()) {
            CommonUtils.showToast(bean.diamond_not_enough_tip ?: "")
            // 钻石不足
            if (mContext is AppCompatActivity) {
                DialogHelper.show((mContext as AppCompatActivity).supportFragmentManager)
            }
            bean.diamond_not_enough_tip = ""
        } else {
            // A bean that is neither audio nor video starts no call but still shows the waiting
            // toast and dismisses.
            when {
                bean.isAudioChat -> {
                    // A positive direct_call_uid dials that user directly when the context is an
                    // activity; otherwise a general match starts for the same media type.
                    if (bean.direct_call_uid > 0 && mContext is AppCompatActivity) {
                        // 发起直接拨打语音
                        viewModel.directCall(mContext as AppCompatActivity, bean.direct_call_uid, "MATCH_DIRECT_AUDIO", false)
                    } else {
                        // 普通语音匹配
                        AVMatchManager.getInstance().startMatch("AUDIO", true)
                    }
                }
                bean.isVideoChat-> {
                    if (bean.direct_call_uid > 0 && mContext is AppCompatActivity) {
                        // 发起直接拨打视频
                        viewModel.directVideoCall(mContext as AppCompatActivity, bean.direct_call_uid, "MATCH_DIRECT_VIDEO", true, withCamera)
                    } else {
                        // 普通视频匹配
                        AVMatchManager.getInstance().startMatch("VIDEO", withCamera)
                    }
                }
            }

            CommonUtils.showToast("正在等待接听")
            dismiss()
        }
    }
    /**
     * 播放视频
     */
    private fun playVideo(url: String?) {
        // Without a URL the player is left untouched and the cover stays visible.
        if (url == null) return
        binding.videoView.setOnPreparedListener(object : OnPreparedListener {
            override fun onPrepared() {
                binding.videoView.start()
                binding.ivCover.visibility = View.GONE
            }
        })
        binding.videoView.setRepeatMode(2)
        binding.videoView.setVolume(0F)
        binding.videoView.setVideoPath(url)
    }
    /**
     * 封面加载回调
     */
    private class CoverLoadCallback(
        private val bean: ChatGuideBean,
        private val dialog: ChatGuideDialog,
        private val listener: ChatGuideListener
    ) : RequestCallBack<Bitmap> {
        override fun onCallBackLoading() {}
        
        override fun onCallBackFailure() {}
        
        override fun onCallBackSuccess(e: Bitmap?) {
            // Loading and failure callbacks do nothing, so the guide appears only for a non-null
            // bitmap that hasn't been recycled.
            if (e != null && !e.isRecycled) {
                dialog.showGuide(bean, listener)
            }
        }
    }

    /**
     * Every callback receives callType first; onTrack takes it as its track argument and is called
     * only by the dial timeout.
     */
    interface ChatGuideListener {
        fun onAccept(callType: String, autoMatchType: String)
        fun onCancel(callType: String, autoMatchType: String)
        fun onTrack(track: String, autoMatchType: String)
    }
}

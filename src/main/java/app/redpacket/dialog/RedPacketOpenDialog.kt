/*
 * Shows a red packet dialog whose content appears only after its background image loads, and
 * closes the dialog if that load fails. A packet that can be grabbed shows a spinning open button
 * that runs the caller's callback two seconds after the tap; otherwise a details link opens the
 * packet's detail URL. The rotation animator and the delayed runnable are shared state.
 * closeAndReset stops the spin and resets the angle before dismissing, and the dismiss listener
 * drops any pending runnable.
 */
package app.redpacket.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.core.common.track.EventTracker
import app.router.RouteHelper
import app.ui.binding.RedPacketOpenDialogBinding
import cn.moyu.chat.R
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.RedPackageBean

class RedPacketOpenDialog(context: Context) : BaseDialog2(context) {
    private val binding = RedPacketOpenDialogBinding.inflate(layoutInflater)
    /**
     * Created on first use; spins ivOpen about its vertical axis once every 800 ms, restarting
     * each turn until cancelled.
     */
    private val rotationAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.ivOpen,
            "rotationY",
            0f,
            360f
        ).apply {
            duration = 800L
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
        }
    }
    /**
     * The delayed open runnable still posted on ivOpen, or null when none is waiting.
     */
    private var pendingOpen: Runnable? = null

    init {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
    }

    /**
     * Resetting rotationY keeps the button flat the next time the dialog is shown.
     */
    private fun closeAndReset() {
        rotationAnimator.cancel()
        binding.ivOpen.rotationY = 0f
        this.dismiss()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        setCancelable(false)

        binding.ivClose.setOnClickListener {
            closeAndReset()
        }
    }

    fun showRedPacket(redPackage: RedPackageBean, onClickOpen:()->Unit) {
        this.show()
        binding.ivBg.loadImage(redPackage.bg_url, 0, object : NetImageView.LoadListener {
            override fun onLoadSuccess() {
                binding.csTop.visibility = View.VISIBLE
                binding.ivClose.visibility = View.VISIBLE
                binding.tvMessage.text = redPackage.desc_text ?: ""
                binding.tvTitle.text = redPackage.title ?: ""
                redPackage.send_user_info?.let { binding.ivAvatar.loadUrl(it.avatar) }
                // Grabbable packets get the open button and an exposure event; all others get only
                // the details link.
                if (redPackage.canGrab()) {
                    binding.ivOpen.visibility = View.VISIBLE
                    binding.tvDetails.visibility = View.GONE
                    EventTracker.trackExposure(hostContext, -2935, 14);
                } else {
                    binding.ivOpen.visibility = View.GONE
                    binding.tvDetails.visibility = View.VISIBLE
                }
                if (redPackage.isLuckyPack()) {
                    binding.ivLuckyPack.visibility = View.VISIBLE
                    binding.ivLuckyPack.setImageResource(R.drawable.icon_lucky_pack)
                } else {
                    binding.ivLuckyPack.visibility = View.GONE
                }
                binding.ivOpen.setOnClickListener {
                    // 启动旋转动画
                    rotationAnimator.start()
                    // 延迟 2 秒执行点击回调
                    pendingOpen?.let { r -> it.removeCallbacks(r) }
                    // The earlier runnable is removed first, so repeated taps leave only one
                    // pending open, which fires 2 s after the last tap and calls onClickOpen once.
                    val open = Runnable {
                        onClickOpen.invoke()
                        closeAndReset()
                    }
                    pendingOpen = open
                    it.postDelayed(open, 2000)

                    EventTracker.trackClick(hostContext, -2935, 14);
                }
                binding.tvDetails.setOnClickListener {
                    RouteHelper.open(redPackage.detail_url,null)
                    closeAndReset()
                }
                // Replaces any earlier listener; it cancels the spin and removes the pending open,
                // so onClickOpen cannot run after the dialog is dismissed.
                setOnDismissListener {
                    rotationAnimator.cancel()
                    pendingOpen?.let { r -> binding.ivOpen.removeCallbacks(r) }
                    pendingOpen = null
                }
            }

            // Without the background nothing else is shown, so the dialog closes at once.
            override fun onLoadFailed() {
                dismiss()
            }
        })
    }
}

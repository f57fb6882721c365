/*
 * Plays the LiveVideo passed as the "video_info" intent extra and lets the user delete it.
 * onCreate sets up the title-bar buttons and loads the cover. When the video URL is non-empty, it
 * also starts PlayerHelper on the ExoPlayerGLSurfaceView. onPause, onResume and onDestroy pause,
 * resume and release that same view, finding it again by id each time. Deletion goes through a
 * bottom menu, then a confirm dialog, then deleteVideo, which sends the request; on success it
 * shows a toast, posts an event and finishes.
 */
package cn.lannenia.maybe.my

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.moyu.chat.R
import cn.lannenia.base.activity.BaseActivity
import cn.lannenia.base.view.IconButtonTextView
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.LiveVideo
import cn.lannenia.maybe.dialog.BaseDialog
import cn.lannenia.maybe.dialog.BottomDialog
import cn.lannenia.maybe.view.ExoPlayerGLSurfaceView

import com.alibaba.android.arouter.facade.annotation.Route

import app.core.base.mvp.presenter.NetworkPresenter
import core.kit.common.network.api.ApiClient
import app.core.common.net.request.TypeRequest
import lib.core.common.net.callback.ResponseCallback
import lib.core.common.toast.ToastUtils
import d.c.e.i.ConfirmCallback
import d.c.e.i.ConfirmDialog
import lib.core.app.event.SchoolAuthSuccessEvent
import d.c.e.s.PlayerHelper
import app.core.main.api.ApiUrls
import app.core.main.api.RequestParams

import org.greenrobot.eventbus.EventBus

@Route(path = "/live/video_play")
class VideoPlayActivity : BaseActivity() {

    @SuppressLint("WrongViewCast")
    override fun getTitleBarView(): View = findViewById(R.id.include_title_bar)

    /**
     * Deletes the video passed in the intent, then posts an event and closes the page.
     */
    private fun deleteVideo() {
        // The extra is read again here instead of being shared with onCreate; if it is missing, no
        // request is sent.
        val video = intent.getParcelableExtra<LiveVideo>("video_info")
        if (video != null) {
            // The only request parameter is moment_id, taken from the video's id, and the headers
            // map passed to request is empty.
            val builder = RequestParams.RequestParamsBuilder().apply {
                put("moment_id", video.id)
            }
            NetworkPresenter.subscribe(this, ApiClient.getInstance().request(
                            ApiUrls.DELETE_VIDEO, builder.build(this), mapOf(), TypeRequest(String::class.java)),
                    object : ResponseCallback<String?>() {
                        // finish is called only from onSuccess, so a failed request leaves the
                        // page open.
                        override fun onSuccess(obj: String?) {
                            super.onSuccess(obj)
                            ToastUtils.show(this@VideoPlayActivity, "")
                            EventBus.getDefault().post(SchoolAuthSuccessEvent())
                            finish()
                        }
                    })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_play_video)
        val video = intent.getParcelableExtra<LiveVideo>("video_info")
        findViewById<IconButtonTextView>(R.id.btn_back)?.setButtonType(3)
        findViewById<IconButtonTextView>(R.id.btn_back)?.setOnClickListener { finish() }
        findViewById<IconButtonTextView>(R.id.btn_more)?.visibility = View.VISIBLE
        findViewById<IconButtonTextView>(R.id.btn_more)?.let {
            // mutate gives this button its own drawable state, so the white SRC_IN filter does not
            // tint other views that share the same drawable resource.
            val drawable: Drawable? = it.drawable?.mutate()
            drawable?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
        findViewById<IconButtonTextView>(R.id.btn_more)?.setOnClickListener {
            // The menu opens only when a video with a non-empty URL was passed; otherwise the tap
            // does nothing.
            if (video == null || TextUtils.isEmpty(video.video)) {
                return@setOnClickListener
            }
            val dialog = BottomDialog(this)
            dialog.addItem(getString(R.string.delete), View.OnClickListener {
                // Deleting needs a second, confirm dialog, and deleteVideo runs only from its
                // confirm callback.
                val confirmDialog: BaseDialog = ConfirmDialog(this)
                confirmDialog.setContentText("\u771f\u7684\u8981\u5220\u9664\u8fd9\u6bb5\u89c6\u9891\u5417\uff1f")
                confirmDialog.setCancelText(getString(R.string.not_now))
                confirmDialog.setConfirmText(this.getString(R.string.btn_ok))
                confirmDialog.setConfirmListener(object : ConfirmCallback {
                    override fun onConfirm() {
                        deleteVideo()
                    }
                })
                confirmDialog.showDialog()
            })
            dialog.show()
        }
        // The cover loads even when video is null, with a null URL. The same view is also passed
        // to PlayerHelper.play below.
        findViewById<NetImageView>(R.id.iv_cover).load(video?.cover)
        if (!TextUtils.isEmpty(video?.video)) {
            findViewById<ExoPlayerGLSurfaceView>(R.id.play_video_view)?.let {
                PlayerHelper.play(it, video?.video,
                        true, findViewById<NetImageView>(R.id.iv_cover))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<ExoPlayerGLSurfaceView>(R.id.play_video_view)?.let {
            PlayerHelper.release(it)
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<ExoPlayerGLSurfaceView>(R.id.play_video_view)?.let {
            PlayerHelper.pause(it)
        }
        // When the activity is finishing, the player is released here, and onDestroy then releases
        // the same view again.
        if (isFinishing) {
            findViewById<ExoPlayerGLSurfaceView>(R.id.play_video_view)?.let {
                PlayerHelper.release(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<ExoPlayerGLSurfaceView>(R.id.play_video_view)?.let {
            PlayerHelper.resume(it)
        }
    }
}

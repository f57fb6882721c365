/*
 * Shows a bottom-anchored dialog listing users who sent video or audio invites, letting the caller
 * act on an invite or opening a profile when a row is tapped. showInvites is the entry point: it
 * shows the dialog, which runs onCreate to inflate the layout and attach the shared adapter, then
 * fills that adapter and sizes the content panel. Row taps flow from the child ids registered in
 * convert to the listener that showInvites installs.
 */
package cn.lannenia.maybe.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lannenia.maybe.dialog.BaseDialog
import app.router.RouteHelper
import app.core.common.util.DensityUtil
import app.core.track.stat.StatisticsUtil
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.R
import cn.lannenia.maybe.bean.VideoInviteUserBean
import cn.lannenia.maybe.view.EmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import lib.widget.bundle.BundleBuilder
import com.gyf.immersionbar.ImmersionBar

class VideoAndAudioInviteListDialog(context: Context) : BaseDialog(context, cn.moyu.chat.R.style.dialog_bottom_anim) {
    /**
     * Both bounds are fixed when the dialog is constructed: the panel may grow to the screen
     * height minus 80dp and is never set below half the screen height.
     */
    val maxHeight: Int = MainApplication.getAppContext().getScreenHeight() - DensityUtil.dp2px(80)
    val minHeight: Int = MainApplication.getAppContext().getScreenHeight() / 2
    val spacing: Int = DensityUtil.dp2px(15)
    /**
     * Created on the first getAdapter call, so onCreate and showInvites always work on the same
     * instance.
     */
    private val lazyAdapter: InviteListAdapter by lazy {
        InviteListAdapter(ArrayList())
    }

    init {
        setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(cn.moyu.chat.R.layout.dialog_video_invite_list)
        setCancelable(true)
        (hostContext as? Activity)?.apply {
            ImmersionBar.with(this, this@VideoAndAudioInviteListDialog).run {
                statusBarDarkFont(true, 0f)
                init()
            }
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dismiss()
        }
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(hostContext)
        }
        findViewById<RecyclerView>(R.id.recyclerview).run {
            adapter = this@VideoAndAudioInviteListDialog.getAdapter()
        }

        // The exposure event fires on every show, not only the first one.
        setOnShowListener { StatisticsUtil.onExposureEvent(hostContext, -120, 4) }
    }

    /**
     * Calls show() first so the layout inflated in onCreate exists before the lookups below. A
     * null or empty list shows the empty state and uses minHeight. Otherwise the row click
     * listener is installed, replacing any from an earlier call, so only the latest chatListener
     * is invoked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showInvites(list: List<VideoInviteUserBean>?, chatListener: (uid: Long, type: String) -> Unit) {
        show()
        if (list == null || list.isEmpty()) {
            findViewById<EmptyView>(R.id.emptyView).showEmpty()
            getAdapter().setNewData(ArrayList())
            // Setting the height and then reassigning layoutParams makes the view request a new
            // layout so the new height takes effect.
            val params = findViewById<ConstraintLayout>(R.id.csContent).layoutParams as ConstraintLayout.LayoutParams
            findViewById<ConstraintLayout>(R.id.csContent).layoutParams?.height = minHeight
            findViewById<ConstraintLayout>(R.id.csContent).layoutParams = params
        } else {
            findViewById<EmptyView>(R.id.emptyView).hide()
            getAdapter().setNewData(list)
            getAdapter().setOnItemChildClickListener { adapter, view, position ->
                val inviteBean = adapter.getItem(position) as VideoInviteUserBean
                when (view.id) {
                    cn.moyu.chat.R.id.cs_root -> {
                        StatisticsUtil.onClickEvent(hostContext, -122, 4)
                        RouteHelper.navigate("/me/info", BundleBuilder.forUid(inviteBean.uid))
                    }
                    cn.moyu.chat.R.id.iv_action -> {
                        StatisticsUtil.onClickEvent(hostContext, -121, 4)
                        chatListener(inviteBean.uid, inviteBean.type)
                    }
                }
            }

            // Fit the content height between the minimum and maximum heights once the list is laid out
            findViewById<RecyclerView>(R.id.recyclerview).post {
                val tvTitleHeight = findViewById<TextView>(R.id.tvTitle).height
                val recyclerViewHeight = spacing + tvTitleHeight + findViewById<RecyclerView>(R.id.recyclerview).height
                val params = findViewById<ConstraintLayout>(R.id.csContent).layoutParams as ConstraintLayout.LayoutParams
                // Example with a 2000px screen where 80dp is 240px: maxHeight is 1760 and
                // minHeight is 1000. A measured total of 905 becomes 1000, a total of 1300 stays
                // 1300, and a total of 2100 is capped at 1760.
                when {
                    maxHeight < recyclerViewHeight -> {
                        params.height = maxHeight
                    }
                    recyclerViewHeight > minHeight -> {
                        params.height = recyclerViewHeight
                    }
                    else -> {
                        params.height = minHeight
                    }
                }
                findViewById<ConstraintLayout>(R.id.csContent).layoutParams = params
            }
        }
    }

    fun getAdapter(): InviteListAdapter {
        return lazyAdapter
    }

    /**
     * Binds one invite per row, and showInvites replaces the whole data list through setNewData.
     */
    inner class InviteListAdapter(data: List<VideoInviteUserBean>) : BaseQuickAdapter<VideoInviteUserBean, DefaultViewHolder>(
        cn.moyu.chat.R.layout.item_video_invite,
        data
    ) {
        /**
         * Every lookup is null-safe, so a null holder leaves the row untouched, while a null item
         * still registers the click ids as long as the holder exists.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: DefaultViewHolder?, item: VideoInviteUserBean?) {
            val ivAvatar = helper?.getView<NetImageView>(cn.moyu.chat.R.id.iv_avatar)
            val tvName = helper?.getView<TextView>(cn.moyu.chat.R.id.tv_name)
            val tvAge = helper?.getView<TextView>(cn.moyu.chat.R.id.tv_age)
            val tvCity = helper?.getView<TextView>(cn.moyu.chat.R.id.tv_city)
            val tvMessage = helper?.getView<TextView>(cn.moyu.chat.R.id.tv_message)
            val tvOnlineStatus = helper?.getView<TextView>(cn.moyu.chat.R.id.tv_online_status)
            val ivAction = helper?.getView<ImageView>(cn.moyu.chat.R.id.iv_action)
            item?.let { bean ->
                ivAvatar?.load(bean.avatar)
                tvName?.text = bean.nick
                // A non-positive age is shown with a fixed fallback age text instead of the real
                // value.
                tvAge?.text = if (bean.age > 0) "${bean.age}岁" else "22岁"
                if (bean.address.isNullOrBlank()) {
                    tvCity?.visibility = View.GONE
                } else {
                    tvCity?.visibility = View.VISIBLE
                    tvCity?.text = bean.address
                }
                if (bean.isOnline) {
                    tvOnlineStatus?.text = "在线"
                    tvOnlineStatus?.visibility = View.VISIBLE
                } else {
                    tvOnlineStatus?.visibility = View.GONE
                }
                // A missing invite_content falls back to a fixed default message, and either text
                // is wrapped in quotation marks.
                tvMessage?.text = "“${bean.invite_content ?: "和我来一场浪漫的约会吧~"}”"
                // Audio wins when both flags are set; with neither set, the action button is
                // hidden and cannot be tapped.
                if (bean.isAudio) {
                    ivAction?.visibility = View.VISIBLE
                    ivAction?.setImageResource(cn.moyu.chat.R.drawable.icon_date_audio)
                } else if (bean.isVideo) {
                    ivAction?.visibility = View.VISIBLE
                    ivAction?.setImageResource(cn.moyu.chat.R.drawable.icon_date_video)
                } else {
                    ivAction?.visibility = View.GONE
                }
            }
            // Only these two ids produce child clicks, matching the two branches handled in
            // showInvites.
            helper?.addOnClickListener(cn.moyu.chat.R.id.cs_root, cn.moyu.chat.R.id.iv_action)
        }
    }

}

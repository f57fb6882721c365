/*
 * Binds the rows of the make-friends flow list, and refreshes single rows when outside events
 * arrive. convert lays out each item in one of two ways. It shows either a stand-alone launch
 * banner that hides the normal content, or the user card: avatar, name, age, action icon,
 * voice-room or online indicator and an optional house icon. The card also fills the statistics
 * layout with a JSON argument string. The event methods find an item in data by uid or trend id,
 * change it in place, and call notifyItemChanged at the data index plus headerLayoutCount. A
 * NOTIFY_PICK_UP payload makes convertPayloads redraw only the action icon.
 */
package cn.lannenia.maybe.makefriends

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.core.common.ColorUtils
import app.core.common.JsonObjectBuilder
import core.base.common.ViewBackgroundUtils
import app.core.common.track.EventTracker
import app.account.AccountManager
import app.core.main.event.AvatarDressEvent
import core.base.app.event.MediaUnlockEvent
import app.core.main.event.PickUpEvent
import core.base.app.util.stringOrDefault
import core.base.app.util.toColorInt
import core.base.app.util.toColorIntOr

import cn.moyu.chat.R
import cn.lannenia.common.image.NetImageView
import cn.lannenia.common.statistics.ETADLayout
import cn.lannenia.maybe.bean.MakeFriendsItemBean
import cn.lannenia.maybe.bean.UnlockDataBean

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * tab is copied into each row's tracking JSON under the key "tab".
 */
class MakeFriendsFlowAdapter(
    val tab: String? = ""
) : BaseQuickAdapter<MakeFriendsItemBean, BaseViewHolder>(R.layout.item_make_friends_new) {

    /**
     * Payload tokens passed to notifyItemChanged so that a row can be updated partly, without a
     * full rebind.
     */
    companion object {
        private const val NOTIFY_PICK_UP = "NOTIFY_PICK_UP"
        private const val NOTIFY_IMAGE = "NOTIFY_IMAGE"
    }

    override fun convertPayloads(
        helper: BaseViewHolder,
        item: MakeFriendsItemBean?,
        payloads: MutableList<Any>
    ) {
        super.convertPayloads(helper, item, payloads)
        // Only payloads[0] is read, so any further entries in the list have no effect here.
        if (payloads.size > 0) {
            val payload = payloads[0]
            if (payload is String) {
                when (payload) {
                    NOTIFY_PICK_UP -> {
                        // A null item leaves the row as it is.
                        item?.let {
                            setActionIcon(helper, item)
                        }
                    }
                }
            }
        }
    }


    /**
     * Maps operate_type to a drawable. For a null user_operate or any other type, the ImageView
     * keeps the image it already has.
     */
    fun setActionIcon(help: BaseViewHolder, bean: MakeFriendsItemBean) {
        when (bean.user_operate?.operate_type) {
            "PICK_UP" -> {
                help.setImageResource(R.id.iv_action, R.drawable.icon_make_friends_pickup)
            }
            "CHAT" -> {
                help.setImageResource(R.id.iv_action, R.drawable.icon_make_friends_chat)
            }
            "GARDEN_STEAL" -> {
                help.setImageResource(R.id.iv_action, R.drawable.icon_make_friends_steal)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MakeFriendsItemBean?) {
        val adLayout = helper.getView<ETADLayout>(R.id.ad_layout)
        val avatar = helper.getView<NetImageView>(R.id.iv_avatar)
        val authLogo = helper.getView<NetImageView>(R.id.iv_real_auth)
        val wealthIcon = helper.getView<NetImageView>(R.id.iv_wealth)
        val name = helper.getView<TextView>(R.id.tv_name)
        val flImage = helper.getView<FrameLayout>(R.id.fl_image)
        val tvSignature = helper.getView<TextView>(R.id.tvSignature)
        val banner = helper.getView<NetImageView>(R.id.iv_banner)
        val bannerAlone = helper.getView<NetImageView>(R.id.iv_banner_alone)
        val csContent = helper.getView<ConstraintLayout>(R.id.csContent)
        val liveTag = helper.getView<TextView>(R.id.tv_voice_room_tag)
        val liveRoomStatus = helper.getView<ConstraintLayout>(R.id.cs_voice_room_status)
        val iconInRoom = helper.getView<ImageView>(R.id.iv_icon_in_room)
        val iconOnMike = helper.getView<LottieAnimationView>(R.id.iv_icon_on_mike)
        helper.getView<View>(R.id.view_online_status)
        val houseIv = helper.getView<NetImageView>(R.id.house_iv)
        val houseBgIv = helper.getView<ImageView>(R.id.house_bg_iv)
        val age = helper.getView<TextView>(R.id.tv_age)
        val onlineFlag = helper.getView<ImageView>(R.id.iv_online)
        // For a null item no view is touched; only the click listeners at the end are registered.
        if (item != null) {
            // The corner radius is 15. A null bg_color falls back to "#f9f9f9", and that same
            // colour also tints the house backdrop below.
            ViewBackgroundUtils.setCornerBackground(
                helper.getView(R.id.cs_root),
                15F,
                item.user_flow_theme?.bg_color.stringOrDefault("#f9f9f9").toColorInt()
            )
            val houseIvUrl = item.user_flow_theme?.house_icon
            // A null or blank house_icon hides both house views. Otherwise the backdrop is tinted
            // with the card background colour and the icon is loaded.
            if (houseIvUrl.isNullOrBlank()) {
                houseBgIv.visibility = View.GONE
                houseIv.visibility = View.GONE
            } else {
                houseBgIv.visibility = View.VISIBLE
                houseBgIv.imageTintList = ColorStateList.valueOf(
                    ColorUtils.parseColor(
                        item.user_flow_theme?.bg_color.stringOrDefault(
                            "#f9f9f9"
                        )
                    )
                )
                houseIv.visibility = View.VISIBLE
                houseIv.load(item.user_flow_theme?.house_icon)
            }
            val launch = item.launch
            // A stand-alone launch is tracked with code 8 and replaces the card. flImage is made
            // INVISIBLE rather than GONE, so it still takes up its layout space.
            if (launch != null && launch.isAlone()) {
                EventTracker.trackBanner(mContext, launch.id, 8)
                csContent.visibility = View.GONE
                banner.visibility = View.GONE
                flImage.visibility = View.INVISIBLE
                // If urlPath is blank, the row shows no banner at all.
                if (!launch.urlPath.isNullOrBlank()) {
                    bannerAlone.visibility = View.VISIBLE
                    // The load is deferred with post, so it runs after this binding call has
                    // returned.
                    bannerAlone.post {
                        bannerAlone.loadWithPlaceholder(
                            item.launch!!.urlPath,
                            R.drawable.img_banner_holder
                        )
                    }
                } else {
                    bannerAlone.visibility = View.GONE
                }

            } else {
                // Every visibility is reset here because a recycled holder may come from a
                // stand-alone banner row.
                csContent.visibility = View.VISIBLE
                banner.visibility = View.GONE
                bannerAlone.visibility = View.GONE
                flImage.visibility = View.VISIBLE
                val bannerInfo = item.launch
                // A mix banner covers the image area (flImage becomes INVISIBLE), and the rest of
                // the card is still bound. It is tracked with the same code 8.
                if (bannerInfo?.isMix() == true) {
                    EventTracker.trackBanner(mContext, bannerInfo.id, 8)
                    banner.visibility = View.VISIBLE
                    flImage.visibility = View.INVISIBLE
                    banner.loadWithPlaceholder(
                        bannerInfo.urlPath,
                        R.drawable.img_loading_placeholder
                    )
                }
                avatar.post {
                    avatar.loadWithPlaceholder(item.avatar, R.drawable.icon_avatar_default_square)
                }
                name.text = item.nick
                name.setTextColor(item.nick_color.toColorIntOr(R.color.color_333333))
                age.text = "${item.age}岁"
                setActionIcon(helper, item)
                // The tracking JSON is built here. Example: getSex() is 0, tab is "NORMAL", a
                // house icon is present and the user is on a seat; this gives sex "2", tab
                // "NORMAL", home "1", live_status "1", plus the button status string.
                val jsonObjectBuilder = JsonObjectBuilder.create()
                jsonObjectBuilder.put("sex", if (AccountManager.getSex() == 0) "2" else "1")
                jsonObjectBuilder.put("tab", tab)
                jsonObjectBuilder.put("home", if (houseIvUrl.isNullOrBlank()) "0" else "1")
                jsonObjectBuilder.put("button", item.getOperateStatusStr())

                // live_status is "1" when on a seat, "2" when live but not on a seat, and "0" when
                // not live. While live, the online flag is always hidden and the room status shows
                // the live tag.
                if (item.isVoiceLive()) {
                    if (item.isOnSeat()) {
                        iconInRoom.visibility = View.GONE
                        iconOnMike.visibility = View.VISIBLE
                        liveRoomStatus.setBackgroundResource(R.drawable.bg_jiaoyou_play)

                        jsonObjectBuilder.put("live_status", "1")
                    } else {
                        iconInRoom.visibility = View.VISIBLE
                        iconOnMike.visibility = View.GONE
                        liveRoomStatus.setBackgroundResource(R.drawable.bg_jiaoyou_home)

                        jsonObjectBuilder.put("live_status", "2")
                    }
                    liveRoomStatus.visibility = View.VISIBLE
                    onlineFlag.visibility = View.GONE
                    liveTag.text = item.getLiveTag()

                } else {
                    jsonObjectBuilder.put("live_status", "0")
                    if (item.isOnline()) {
                        onlineFlag.visibility = View.VISIBLE
                        liveRoomStatus.visibility = View.GONE
                    } else {
                        onlineFlag.visibility = View.GONE
                        liveRoomStatus.visibility = View.GONE
                    }
                }
                // Statistics data and args are set only on this card branch, never for stand-alone
                // banner rows.
                adLayout.setStatisticsData(item.uid, 8, 0)
                adLayout.setStatisticsArgs(
                    item.log_content_model, "", jsonObjectBuilder.build().toString()
                )
            }
        }

        // The child ids are registered so that the host's item-child click handling receives taps
        // on the row, the lottie view and the action icon.
        helper.addOnClickListener(
            R.id.ad_layout,
            R.id.lottie_view_action,
            R.id.iv_action
        )
    }

    /**
     * Finds the icon by adapter position (data index plus headerLayoutCount). If that row is not
     * currently laid out, the lookup gives null and nothing changes. The item data is not modified
     * here.
     */
    fun updateChatIcon(bean: UnlockDataBean?, position: Int) {
        val chatIv =
            getViewByPosition(headerLayoutCount + position, R.id.iv_action) as? ImageView
        chatIv?.setImageResource(R.drawable.icon_make_friends_chat)
    }

    /**
     * Only the first item whose uid matches is changed. The pick-up payload then limits the rebind
     * to the action icon.
     */
    fun onPickUpEvent(event: PickUpEvent) {
        var position = -1
        for ((i, item) in data.withIndex()) {
            if (item?.uid == event.uid) {
                item.setChatStatus()
                position = i
                break
            }
        }
        if (position >= 0) {
            notifyItemChanged(position + headerLayoutCount, NOTIFY_PICK_UP)
        }

    }

    /**
     * Updates avatar_dress on the first matching uid and triggers a full rebind with no payload.
     */
    fun onAvatarDressChanged(event: AvatarDressEvent) {
        var position = -1
        for ((i, item) in data.withIndex()) {
            if (item?.uid == event.uid) {
                item.avatar_dress = event.avatarDress
                position = i
                break
            }
        }
        if (position >= 0) {
            notifyItemChanged(position + headerLayoutCount)
        }
    }

    /**
     * A trendId of zero or below is ignored. position is reset for each row, so every row holding
     * a matching media is marked unlocked and notified.
     */
    fun onMediaUnlocked(event: MediaUnlockEvent) {
        if (event.trendId <= 0L) return
        for ((i, datum) in data.withIndex()) {
            var position = -1
            datum?.medias?.forEachIndexed { _, bean ->
                if (bean.trend_id == event.trendId) {
                    bean.unlock = true
                    position = i
                }
            }
            if (position >= 0) {
                notifyItemChanged(position + headerLayoutCount, NOTIFY_IMAGE)
            }
        }

    }

}

/*
 * Binds the profile header of the mine page (view type 9). Almost everything comes from the
 * current account via AccountManager.getUserInfo(), not from the bound item, which supplies only
 * the house badge. It fills in the levels, name, avatar frame, medal, ID line, social counts and
 * real-name status icon. Finally it registers the child views whose clicks the adapter's
 * child-click listener receives.
 */
package app.mine.provider

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.quarirex.CommonUtils
import app.profile.ui.MineItemData
import app.core.common.ColorUtils
import base.DensityUtils
import app.account.AccountManager
import cn.moyu.chat.R
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.example.work.view.AvatarView
import d.i.a.f.LevelUtils

class MineBaseInfoProvider : BaseItemProvider<MineItemData, DefaultViewHolder>() {

    override fun viewType(): Int {
        return 9
    }

    override fun layout(): Int {
        return R.layout.layout_mine_base_info_game_version
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: DefaultViewHolder, item: MineItemData, position: Int) {
        // The account's user info is read on each bind, so a rebind of this row reflects the
        // latest account data.
        val userInfo = AccountManager.getUserInfo()

        val wealthAndCharmLevelTV = helper.getView<TextView>(R.id.wealth_and_charm_level_tv)

        // 豪宅标签
        val houseIv = helper.getView<NetImageView>(R.id.house_iv)
        // The house icon is loaded only when the item has house data. The view is not cleared
        // otherwise.
        item.house()?.let {
            houseIv.load(it.house_icon, 0)
        }

        // Both levels come from LevelUtils rather than from userInfo, e.g. "财富Lv.3｜魅力Lv.5".
        wealthAndCharmLevelTV.text = "财富Lv.${LevelUtils.wealthLevel()}｜魅力Lv.${LevelUtils.charmLevel()}"

        //头像信息
        helper.getView<TextView>(R.id.tv_user_name).text = userInfo.nick_name
        helper.getView<AvatarView>(R.id.avatar_view).setAvatar(userInfo.avatar,
            R.dimen.dimen_2_dp, CommonUtils.getColor(R.color.white_50), userInfo.avatar_dress)

        //勋章标签
        helper.getView<NetImageView>(R.id.medal_label_img).apply {
            // The medal image is hidden when the icon is null or blank, and shown after loading
            // the icon otherwise.
            if(userInfo.medal_label?.icon.isNullOrBlank()){
                visibility = View.GONE
            }else{
                userInfo.medal_label?.icon?.let {
                    load(it)
                }
                visibility = View.VISIBLE
            }
        }

        //id
        val tvMaybeId = helper.getView<TextView>(R.id.tv_maybe_id)
        val specialMaybeId = helper.getView<NetImageView>(R.id.special_id_iv)
        // The ID view's original layout colours are stored in its own tag on the first bind and
        // reused afterwards. Without this cache, a recycled view that once showed a special colour
        // would report that colour as its default, and a normal ID would stay tinted.
        val defaultIdColors = tvMaybeId.getTag(R.id.tv_maybe_id) as? ColorStateList
            ?: tvMaybeId.textColors.also { tvMaybeId.setTag(R.id.tv_maybe_id, it) }
        // A special ID shows its icon and the special ID text. The icon is overlaid on the left,
        // so the text gets 23dp left padding and a smaller 10dp size. A normal ID reads "ID:" plus
        // maybe_id with no padding at 12dp. Every branch resets padding, size and colour so
        // recycled views do not carry over values.
        if (!TextUtils.isEmpty(userInfo.special_id_icon)) {
            specialMaybeId.visibility = ViewGroup.VISIBLE
            specialMaybeId.load(userInfo.special_id_icon)
            tvMaybeId.text = userInfo.getSpecialMaybeId()
            tvMaybeId.setPadding(DensityUtils.dpToPx(mContext, 23f), 0, 0, 0)
            tvMaybeId.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            // The special colour applies only when special_id_color is non-empty; otherwise the layout colour is kept.
            if (!TextUtils.isEmpty(userInfo.special_id_color)) {
                tvMaybeId.setTextColor(ColorUtils.parseColor(userInfo.special_id_color))
            } else {
                tvMaybeId.setTextColor(defaultIdColors)
            }
        } else {
            tvMaybeId.text = "ID:${userInfo.maybe_id}"
            specialMaybeId.visibility = ViewGroup.GONE
            tvMaybeId.setPadding(0, 0, 0, 0)
            tvMaybeId.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            tvMaybeId.setTextColor(defaultIdColors)
        }

        // The three counts are the friends, my_lovers and admirers fields, printed as plain
        // numbers.
        helper.setText(R.id.tv_friend_count, "${userInfo.friends}")
            .setText(R.id.tv_follower_count, "${userInfo.my_lovers}")
            .setText(R.id.tv_love_me_count, "${userInfo.admirers}")
            .setVisible(R.id.iv_real_auth_status, true)

        // Status checks run in order pass, pending, deny, and the first match wins. Any other
        // state falls back to icon_real_auth_none.
        val resId = when {
            userInfo.isRealAuthPass() -> R.drawable.icon_real_auth_pass
            userInfo.isRealAuthPending() -> R.drawable.icon_real_auth_pending
            userInfo.isRealAuthDeny() -> R.drawable.icon_real_auth_deny
            else -> R.drawable.icon_real_auth_none
        }
        // The status icon sits 12dp above the bottom without an avatar dress and flush (0) with
        // one. Both branches set the margin, so a recycled view never keeps the other case's
        // value.
        if (userInfo.avatar_dress.isNullOrEmpty()) {
            val mIvRealAuthStatus: ImageView = helper.getView<ImageView>(R.id.iv_real_auth_status)
            val layoutParams = mIvRealAuthStatus.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = CommonUtils.dp(12)
        } else {
            val mIvRealAuthStatus: ImageView = helper.getView<ImageView>(R.id.iv_real_auth_status)
            val layoutParams = mIvRealAuthStatus.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = 0
        }
        // The listed ids are registered as child-click targets, so taps on them are delivered to
        // the adapter's child-click listener rather than handled here.
        helper.setImageResource(R.id.iv_real_auth_status, resId)
            .addOnClickListener(R.id.tv_user_name, R.id.avatar_view, R.id.mine_click_view,
                R.id.ll_my_follower, R.id.ll_my_love_me, R.id.ll_my_friends,
                R.id.iv_reward, R.id.tv_maybe_id, R.id.iv_real_auth_status, R.id.coin_cs,
                    R.id.money_cs, R.id.copy_iv, R.id.special_id_iv)
    }
}

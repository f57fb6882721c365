/*
 * Binds the unlocked variant of the game-entrance row (view type 10, its own layout). It records a
 * view event tagged "enter" and fills in the same name, tip, button and cover fields from the
 * item's game entrance, with fallback texts passed to CommonUtils.ncl.
 */
package app.mine.provider

import app.quarirex.CommonUtils
import app.profile.ui.MineItemData
import app.core.common.track.EventTracker
import app.account.AccountManager
import cn.moyu.chat.R
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import com.chad.library.adapter.base.provider.BaseItemProvider

class GameEntranceUnlockProvider : BaseItemProvider<MineItemData, DefaultViewHolder>() {

    override fun viewType(): Int = 10

    override fun layout(): Int = R.layout.layout_game_entrance_item_unlock

    override fun convert(helper: DefaultViewHolder, data: MineItemData, position: Int) {
        // Binding and tracking are skipped entirely when gameEntrance() returns null.
        data.gameEntrance()?.apply {
            val params = AccountManager.getSexArgs().put("type", "enter").create().toString()
            EventTracker.trackViewEvent(mContext, -2945, 6, params)
            // The button text view is made visible only when btn_text has non-blank content.
            helper.setText(R.id.game_name_txt, "${CommonUtils.ncl(game_name, "轻友世界")}")
                    .setText(R.id.tips_txt, "${CommonUtils.ncl(game_tip, "全新玩法，让你不在孤单")}")
                    .setText(R.id.button_txt, "${CommonUtils.ncl(btn_text, "")}")
                    .setVisible(R.id.button_txt, !btn_text.isNullOrBlank())
                    .getView<NetImageView>(R.id.game_cover_img)
                    .load(build_icon, R.drawable.img_loading_placeholder)
        }
    }
}

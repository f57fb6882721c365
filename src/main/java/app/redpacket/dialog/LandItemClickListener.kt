package app.redpacket.dialog

import android.view.View
import app.account.AccountManager
import app.chat.farm.CardFarmPresenter
import app.game.land.bean.LandOperateType
import app.ui.binding.PlantCoverBinding
import cn.lannenia.maybe.bean.CardLandBean
import cn.lannenia.maybe.bean.LandOperateBean
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A tap on a land of the land dialog's selection overlay. With a prop (applyProp) the prop is used
 * on the tapped land at once; otherwise the land's own operations show.
 */
class LandItemClickListener(
    private val binding: PlantCoverBinding,
    private val dialog: ChatMeLandDialog,
    private val land: CardLandBean,
    private val applyProp: Boolean,
    private val operate: LandOperateBean?,
    private val index: Int
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (applyProp && operate != null) {
            val presenter = CardFarmPresenter(dialog, dialog, AccountManager.getUserId(), dialog.activity)
            presenter.setCardLandInfo(land)
            presenter.operateLand(dialog.activity, AccountManager.getUserId(), AccountManager.getSessionId(), position,
                LandOperateType(operate.operate_icon_no_name, operate.operate_type, operate.operate_name,
                    operate.prop_count, "", operate.operate_anim))
        } else {
            dialog.onOperationSelected(position, null)
        }
    }
}

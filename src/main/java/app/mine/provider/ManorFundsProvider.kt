/*
 * Binds one row of a ranked manor-funds list from the fundsBean held by ManorFundsCombineBean. The
 * top ranks get a medal icon and the others a text label. Then name, formatted funds, tags and
 * avatar are filled in. Nothing is bound when fundsBean is null.
 */
package app.mine.provider

import android.widget.ImageView
import app.quarirex.CommonUtils
import cn.moyu.chat.R
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.my.model.bean.ManorFundsCombineBean
import cn.lannenia.maybe.view.TagListView
import com.chad.library.adapter.base.provider.BaseItemProvider

class ManorFundsProvider : BaseItemProvider<ManorFundsCombineBean, DefaultViewHolder>() {
    /**
     * Icons for ranks 1, 2 and 3, looked up at index rank - 1, so this list covers only the first
     * three ranks.
     */
    private val rankIcons = arrayListOf(
        R.drawable.icon_manor_funds_1,
        R.drawable.icon_manor_funds_2,
        R.drawable.icon_manor_funds_3
    )

    override fun layout(): Int {
        return R.layout.item_manor_funds
    }

    override fun viewType(): Int {
        return 0
    }

    override fun convert(helper: DefaultViewHolder, item: ManorFundsCombineBean, position: Int) {
        item.fundsBean?.run {
            // Ranks up to 3 hide the text label and show the icon, e.g. rank 2 picks
            // icon_manor_funds_2. Other rows show format_rank, falling back to the rank number and
            // then the adapter position. For example, rank 7 with no format_rank reads "7".
            if (rank != null && CommonUtils.ncl(rank, 1) <= 3) {
                helper.setVisible(R.id.no_iv, true).setGone(R.id.no_tv, false)
                val mineNoIv = helper.getView<ImageView>(R.id.no_iv)
                mineNoIv.setImageResource(rankIcons[rank - 1])
            } else {
                helper.setVisible(R.id.no_tv, true).setGone(R.id.no_iv, false)
                    .setText(
                        R.id.no_tv,
                        CommonUtils.ncl(format_rank, CommonUtils.ncl(rank, helper.adapterPosition).toString())
                    )
            }
            // A null funds value is formatted as 0 through the fallback passed to CommonUtils.ncl.
            helper.setText(R.id.name_tv, nick)
                .setText(
                    R.id.funds_tv,
                    CommonUtils.formatNumber(CommonUtils.ncl(funds, 0L).toLong())
                )
            // Tags are drawn with the row's uid and sex passed along to TagListView.
            helper.getView<TagListView>(R.id.ll_tags).setTags(tags, uid, sex)
            helper.getView<NetImageView>(R.id.avatar_iv)
                .loadAvatar(avatar, R.drawable.icon_avatar_default)
        }
    }
}

/*
 * Binds each gift in the list passed in, which BaseQuickAdapter keeps as its data, to one
 * item_gift_show cell.
 */
package cn.lannenia.maybe.my

import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.GiftItemBean
import cn.moyu.chat.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** Gift wall cell: the gift's icon, name and how many were received. */
class GiftShowAdapter(data: MutableList<GiftItemBean>) : BaseQuickAdapter<GiftItemBean, BaseViewHolder>(R.layout.item_gift_show, data) {

    override fun convert(helper: BaseViewHolder, item: GiftItemBean) {
        helper.getView<NetImageView>(R.id.iv_gift).load(item.icon)
        // The count gets an x in front of it, so 3 received shows as x3.
        helper.setText(R.id.tv_gift_name, item.name)
                .setText(R.id.tv_gift_num, "x${item.receive_gift_num}")
    }
}

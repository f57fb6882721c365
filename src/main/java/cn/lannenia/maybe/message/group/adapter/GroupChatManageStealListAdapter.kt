/*
 * Binds each member's avatar, nickname and an action text into a steal-list row.
 */
package cn.lannenia.maybe.message.group.adapter

import android.view.View
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.message.group.bean.MemberBean
import cn.moyu.chat.R
import com.chad.library.adapter.base.BaseQuickAdapter

/** The members of a group (groupType) whose land can be visited; harvestable ones get a button. */
class GroupChatManageStealListAdapter(groupType: String, data: MutableList<MemberBean>) :
        BaseQuickAdapter<MemberBean, DefaultViewHolder>(R.layout.item_manage_steal, data) {
    override fun convert(helper: DefaultViewHolder, item: MemberBean) {
        helper.getView<NetImageView>(R.id.iv_avatar).loadImage(item.avatar, R.drawable.icon_avatar_default)
        helper.setText(R.id.tv_nick, item.nick_name)
        // A harvest_status of 1 picks the first label; any other value, including 0, picks the
        // second.
        helper.setText(R.id.tv_steal, if (item.harvest_status == 1) "去偷" else "看看")
        // Taps on the action text go to the adapter's item-child click listener with the row
        // position, not to a handler here.
        helper.addOnClickListener(R.id.tv_steal)
    }
}

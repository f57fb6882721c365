/*
 * Binds the fixed shortcut row of the mine page (view type 7). When the item has task info, it
 * records a page-end event and shows or hides the active-task badge. The shop, active task, trade
 * and package entries are always registered for child clicks, even for a null item.
 */
package app.mine.provider

import android.view.View
import android.widget.TextView
import app.quarirex.CommonUtils
import app.profile.ui.MineItemData
import app.core.common.track.EventTracker
import cn.moyu.chat.R
import cn.lannenia.base.adapter.DefaultViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class MineFixedEntryProvider : BaseItemProvider<MineItemData, DefaultViewHolder>() {
    override fun layout(): Int {
        return R.layout.layout_mine_fixed_entry
    }

    override fun viewType(): Int {
        return 7
    }

    override fun convert(helper: DefaultViewHolder, item: MineItemData?, position: Int) {
        item?.taskInfo()?.apply {
            EventTracker.trackPageEnd(mContext, -1011, 6)
            // The badge appears only for a positive count and caps its text, e.g. 5 shows "5" and
            // 150 shows "99+". A null or zero count hides it.
            if(CommonUtils.ncl(active_task_red_cnt, 0).toInt() > 0){
                active_task_red_cnt?.let {
                    helper.getView<TextView>(R.id.active_task_new_tv).apply {
                        visibility = View.VISIBLE
                        text = if (it.toInt() > 99) "99+" else "${it.toInt()}"
                    }
                }
            }else{
               helper.setGone(R.id.active_task_new_tv, false)
            }
        }
        // Registered on every bind, independent of whether task info exists.
        helper.addOnClickListener(R.id.shop_ll, R.id.active_task_ll, R.id.trade_ll,R.id.package_ll)
    }
}

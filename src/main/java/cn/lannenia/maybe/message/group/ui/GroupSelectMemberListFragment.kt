/*
 * Lists one group of members, split by sex, in a tap-to-toggle list and tracks which members are
 * selected. The host passes the member list, any earlier selection, the is_male flag and the red
 * packet flag as arguments, which onViewCreated reads before filling the adapter. A tap flips the
 * bean's isSelected and adds it to or removes it from selectedMembers, then refreshes the row with
 * the "ITEM_SELECT" payload, so convertPayloads redraws only the select icon. In gift mode the
 * host activity later reads isMale and getSelectedMembers. In red packet mode the tap itself sets
 * the activity result and closes.
 */
package cn.lannenia.maybe.message.group.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import core.EmptyStateView
import base.mvp.presenter.BasePresenter
import sdk.core.base.mvp.ui.fragment.BaseMemberListFragment
import sdk.core.base.mvp.view.MessageView
import app.account.AccountManager
import app.quarirex.CommonUtils
import app.widget.EmptyErrorView
import cn.moyu.chat.R
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.message.group.bean.GroupMemberBean
import cn.lannenia.maybe.message.group.bean.GroupMemberSelectListBean
import cn.lannenia.maybe.view.TagListView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import d.j.a.r

class GroupSelectMemberListFragment : BaseMemberListFragment<BasePresenter, MessageView, GroupMemberBean, BaseViewHolder>() {

    companion object

    /**
     * Stays null when no "list" argument is given, and then onViewCreated shows the empty view
     * instead of data.
     */
    var memberList: ArrayList<GroupMemberBean>? = null

    private var isMale = false
    fun isMale() = this.isMale
    /**
     * getSelectedMembers returns this very list, not a snapshot, so the host sees every later tap.
     * It is replaced once from the "selected_list" argument.
     */
    private var selectedMembers: ArrayList<GroupMemberBean> = ArrayList()
    fun getSelectedMembers(): ArrayList<GroupMemberBean> = this.selectedMembers
    private var isRedPack = false

    override fun getPresenterClass(): Class<BasePresenter> = BasePresenter::class.java

    override fun getViewClass(): Class<MessageView> = MessageView::class.java

    override fun createAdapter(): BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {
        // Starts empty; rows arrive only through setData in onViewCreated.
        val adapterData: ArrayList<GroupMemberBean> = ArrayList()
        return GroupSelectMemberListAdapter(adapterData)
    }

    override fun createEmptyView(): EmptyStateView = EmptyErrorView.createEmpty(context, getString(R.string.empyt_member))

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val builder = r.a(mContext)
        builder.a()
        builder.a(CommonUtils.dp(20))
        return builder.b()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            memberList = it.getParcelableArrayList("list")
            // A missing "selected_list" falls back to an empty list, so the add and remove steps
            // never see null.
            selectedMembers = it.getParcelableArrayList("selected_list") ?: ArrayList()
            isMale = it.getBoolean("is_male")
            isRedPack = it.getBoolean("IS_RED_PACK")
        }
        memberList?.let {
            setData(it, false)
        } ?: showEmpty()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        val bean = getItem(position) ?: return
        // The current user can never be toggled, matching the adapter, which hides the select icon
        // on that row.
        if (bean.uid == AccountManager.getCurrentUid()) return
        if (bean.isSelected) {
            bean.isSelected = false
            // Matching is by uid, not by object identity, so an entry with the same uid is found
            // even when it is a different instance. If several entries match, only the last one is
            // removed.
            var removeIndex = -1
            selectedMembers.forEachIndexed { index, groupMemberBean ->
                if (groupMemberBean.uid == bean.uid) {
                    removeIndex = index
                }
            }
            if (removeIndex >= 0) {
                selectedMembers.removeAt(removeIndex)
            }
        } else {
            bean.isSelected = true
            selectedMembers.add(bean)
        }
        // The payload makes the adapter take the convertPayloads path, which updates just the
        // select icon and leaves avatar, name and tags as they are.
        refreshItem(position, "ITEM_SELECT")

        // In red packet mode a single tap returns the selection right away
        if (isRedPack) {
            val intent = Intent()
            // The selection fills the first or the second list of the bean, according to isMale. A
            // tap on a male list gives (selectedMembers, empty list), and the other list gives
            // (empty list, selectedMembers).
            val bean = if (isMale) {
                GroupMemberSelectListBean(selectedMembers, ArrayList())
            } else {
                GroupMemberSelectListBean(ArrayList(), selectedMembers)
            }
            // Uses the same key as the host activity's confirm path, so the caller reads one key
            // in both modes.
            intent.putExtra("group_data_bean", bean)
            activity?.setResult(Activity.RESULT_OK, intent)
            // The result is returned even when the tap deselected a member, so the returned list
            // can be empty.
            finishActivity()
        }
    }

    private fun bindTags(helper: BaseViewHolder, bean: GroupMemberBean) {
        helper.getView<TagListView>(R.id.ll_tags).setTags(bean.tags, bean.uid, bean.sex)
    }


    /**
     * Paging is off because the whole list arrives at once through the arguments.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun onLoadComplete(isRefresh: Boolean, page: Int, isHasMore: Boolean) {

    }

    /**
     * Declared inner so convert can call the fragment's bindTags.
     */
    inner class GroupSelectMemberListAdapter(data: List<GroupMemberBean>) : BaseQuickAdapter<GroupMemberBean, BaseViewHolder>(R.layout.item_group_member_select_list, data) {

        override fun convert(helper: BaseViewHolder, item: GroupMemberBean?) {
            val ivAvatar = helper.getView<NetImageView>(R.id.iv_member_avatar)
            val tvName = helper.getView<TextView>(R.id.tv_member_name)
            val ivSelect = helper.getView<ImageView>(R.id.iv_select)
            item?.let {
                ivAvatar.loadImage(it.avatar, R.drawable.icon_avatar_default)
                tvName.text = it.nick
                ivSelect.setImageResource(if (it.isSelected) R.drawable.icon_selected_small else R.drawable.icon_unselected_empty)
                // The select icon is hidden only on the row whose uid equals the current account's
                // uid.
                ivSelect.visibility = if (AccountManager.getCurrentUid() == it.uid) View.GONE else View.VISIBLE
                bindTags(helper, it)
            }
        }

        override fun convertPayloads(helper: BaseViewHolder, item: GroupMemberBean?, payloads: MutableList<Any>) {
            super.convertPayloads(helper, item, payloads)
            payloads.forEach { payload ->
                if ("ITEM_SELECT" == payload) {
                    // This return leaves the whole convertPayloads, so no further payloads are
                    // handled when the item is null.
                    if (item == null) return
                    val ivSelect = helper.getView<ImageView>(R.id.iv_select) ?: return
                    ivSelect.setImageResource(if (item.isSelected) R.drawable.icon_selected_small else R.drawable.icon_unselected_empty)
                }
            }
        }
    }

}

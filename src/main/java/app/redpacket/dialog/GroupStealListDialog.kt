/*
 * Lists a group's steal list in a panel on the right side of the screen, 60% of the screen width
 * and full height, built on a list base class. It overrides that class's createAdapter,
 * createEmptyView and createItemDecoration hooks and loadMembers, which fetches from
 * GroupChatModel and reports the result through onDataLoaded or onLoadFailed. groupId and
 * groupType are read lazily from the arguments that the secondary constructor fills. A child-view
 * click on a member whose harvest_status is 1 sends one click event and follows the member's
 * scheme. Any other click sends a different event and opens the user's page. The list reloads when
 * the dialog resumes after being stopped, and the dismiss listener fires from onDestroy.
 */
package app.redpacket.dialog

import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import app.group.chat.model.GroupChatModel
import app.quarirex.CommonUtils
import app.router.ChatRouter
import app.router.RouteHelper
import app.ui.binding.ManageStealListBinding
import app.widget.EmptyErrorView
import cn.moyu.chat.R
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.message.group.adapter.GroupChatManageStealListAdapter
import cn.lannenia.maybe.message.group.bean.GroupChatManageStealBean
import cn.lannenia.maybe.message.group.bean.MemberBean
import com.chad.library.adapter.base.BaseQuickAdapter
import app.core.common.ActivityStateUtil
import common.JSONObjectBuilder
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import core.EmptyStateView
import d.j.a.r
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * groupId and groupType are kept in the arguments; the listener comes only through the
 * constructor and is lost when the system recreates the dialog.
 */
class GroupStealListDialog() : BaseListFragment<MemberBean, DefaultViewHolder>() {
    /**
     * requireArguments throws if no arguments are set, so the first access fails on an instance
     * that has no bundle.
     */
    private val groupId: Long by lazy { requireArguments().getLong("groupId") }
    private lateinit var mBinding: ManageStealListBinding
    private var mDismissListener: DismissListener? = null
    /**
     * Falls back to "" when the bundle has no groupType.
     */
    private val groupType: String by lazy { requireArguments().getString("groupType", "") }
    /**
     * Built on first use in loadMembers, from mContext.
     */
    private val presenter by lazy {
        GroupChatModel(mContext)
    }

    /**
     * Set in onStop and cleared in onResume after the reload, so a reload happens only after a
     * stop.
     */
    private var isStop = false

    interface DismissListener {
        fun dismiss()
    }

    constructor(groupId: Long, groupType: String, mDismissListener: DismissListener) : this() {
        arguments = Bundle().apply {
            putLong("groupId", groupId)
            putString("groupType", groupType)
        }
        this.mDismissListener = mDismissListener
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager, groupId: Long, groupType: String,
            mDismissListener: DismissListener
        ) {
            // Close an instance that is still shown before opening a new one
            val fragment: GroupStealListDialog? =
                fragmentManager.findFragmentByTag(GroupStealListDialog::class.java.name) as? GroupStealListDialog
            // Uses the same class-name tag that show passes below, so at most one instance stays
            // open.
            fragment?.dismiss()
            val dialog = GroupStealListDialog(
                groupId,
                groupType,
                mDismissListener
            )
            dialog.show(fragmentManager, GroupStealListDialog::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogRight)
    }

    override fun createAdapter(): BaseQuickAdapter<MemberBean, DefaultViewHolder> {
        // Starts empty; rows arrive through onDataLoaded.
        return GroupChatManageStealListAdapter(groupType, ArrayList())
    }

    override fun createEmptyView(): EmptyStateView {
        return EmptyErrorView.createEmpty(mContext, getString(R.string.no_steal_list))
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val builder = r.g_4.a(mContext)
        builder.a()
        builder.a(CommonUtils.dpToPx(10))
        return builder.b()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mBinding is lateinit and must be set here before onViewCreated reads it; an earlier
        // access would throw.
        mBinding = ManageStealListBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun onDestroy() {
        // The listener, when there is one, is called on every destroy, before the superclass runs.
        mDismissListener?.dismiss()
        super.onDestroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // getItem can return null for a position outside the data; the is check skips that case.
        val item = mAdapter.getItem(position)
        if (item is MemberBean) {
            // true marks a click on a child view. Only then does harvest_status 1 lead to the
            // scheme path.
            onMemberClicked(item, true)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = mAdapter.getItem(position)
        if (item is MemberBean) {
            onMemberClicked(item, false)
        }
    }

    private fun onMemberClicked(data: MemberBean, isPacket: Boolean) {
        // Example: harvest_status 1 with a child click follows data.scheme. The same member tapped
        // on the row itself opens the user page instead.
        if (data.harvest_status == 1 && isPacket) {
            val jsonObjectBuilder: JSONObjectBuilder = JSONObjectBuilder.build()
            jsonObjectBuilder.put("group", groupType)
            jsonObjectBuilder.put(
                "type",
                if (AccountManager.isUnlocked()) "enter" else "unlock"
            )
            val eventBody = jsonObjectBuilder.create().toString()
            CommonUtils.sendClickEvent(this@GroupStealListDialog, -2895, 14, eventBody)
            RouteHelper.handleScheme(data.scheme)
        } else {
            val jsonObjectBuilder: JSONObjectBuilder = JSONObjectBuilder.build()
            jsonObjectBuilder.put("group", groupType)
            val eventBody = jsonObjectBuilder.create().toString()
            CommonUtils.sendClickEvent(this@GroupStealListDialog, -2896, 14, eventBody)
            ChatRouter.toUserPage(data.uid)
        }
    }

    override fun onStop() {
        super.onStop()
        isStop = true
    }

    override fun onResume() {
        super.onResume()
        // Dark status-bar text and a hidden navigation bar are applied again on every resume.
        val window = ImmersionBar.with(this)
        window.statusBarDarkFont(true, 0.0f)
        window.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        window.init()
        dialog?.let { dialog ->
            dialog.window?.let { win ->
                win.attributes?.apply {
                    // For example, a screen width of 1080 px gives a panel 648 px wide.
                    width = (MainApplication.getAppContext().getScreenWidth() * 0.6).toInt()
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    // END follows the layout direction, so the panel sits on the right in
                    // left-to-right layouts.
                    gravity = Gravity.END or Gravity.BOTTOM
                }.also {
                    win.attributes = it
                }
            }
        }
        // Reload the list when coming back after the dialog was stopped
        if (isStop) {
            refreshData()
            isStop = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the spacer view to the status-bar height so the title sits below it.
        mBinding.viewStatusBar.layoutParams.height = ActivityStateUtil.getStatusBarHeight(mContext)
        mBinding.pullRefresh.setPadding(0, 0, 0, 0)
        mBinding.titleTxt.text = getString(R.string.group_chat_member)
        // The first load happens here. onResume does not load again on first show because isStop
        // starts as false.
        refreshData()
    }

    override fun loadMembers(refresh: Boolean, pageSize: Int, sort: Boolean) {
        presenter.getStealList(groupId, object : ResultObserver<GroupChatManageStealBean>() {
            override fun onNext(t: GroupChatManageStealBean?) {
                val memberList = t?.member_list
                if (t != null) {
                    // A non-null response with a null member_list passes null content to
                    // onDataLoaded rather than failing. A null response counts as a failure.
                    onDataLoaded(memberList?.content, refresh, false)
                } else {
                    onLoadFailed()
                }
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                // A request error goes to the same failure path as a null response.
                onLoadFailed()
            }
        })
    }
}

/*
 * Lists the online groups of one kind. loadPage requests them from the server using the GROUP_TYPE
 * argument and passes each result to showData. A failed request shows a toast and then the empty
 * view. The adapter binds each row's name, description, member text and cover, and a tap opens
 * that group's chat with its IDs and type.
 */
package sdk.core.app.module.group.fragment

import android.os.Bundle
import android.view.View
import app.core.base.fragment.BaseListFragment
import app.core.common.http.api.ResponseType
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import app.quarirex.CommonUtils
import app.router.ChatRouter
import app.widget.EmptyErrorView
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.message.group.bean.GroupListBean
import cn.moyu.chat.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import core.EmptyStateView
import core.kit.common.network.api.ApiClient
import core.net.exception.ApiException
import core.net.observer.ResultObserver

/** The online groups of the kind in the GROUP_TYPE argument; a tap opens the group's chat. */
class GroupChatListFragment : BaseListFragment<GroupListBean, BaseViewHolder>() {

    override fun createAdapter(): BaseQuickAdapter<GroupListBean, BaseViewHolder> =
            object : BaseQuickAdapter<GroupListBean, BaseViewHolder>(R.layout.item_group_chat_list, ArrayList()) {
                override fun convert(helper: BaseViewHolder, item: GroupListBean) {
                    helper.setText(R.id.tv_group_name, item.group_name).setText(R.id.tv_group_desc, item.desc)
                            .setText(R.id.tv_member_desc, item.member_desc)
                    helper.getView<NetImageView>(R.id.iv_group_cover).loadImage(item.group_cover, R.drawable.icon_avatar_default)
                }
            }

    override fun createEmptyView(): EmptyStateView = EmptyErrorView.createEmpty(mContext, "暂无在线群聊")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after super.onViewCreated, so the base class's view setup is in place before
        // the list is initialised.
        initList()
    }

    override fun loadPage(refresh: Boolean, page: Int, firstLoad: Boolean) {
        // A missing argument sends an empty group_type rather than leaving the key out. The page
        // number is not sent, so each page request asks for the same list.
        val params = RequestParams.Builder().put("group_type", arguments?.getString("GROUP_TYPE") ?: "").build(null)
        val type = ResponseType<List<GroupListBean>>(object : TypeToken<List<GroupListBean>>() {}.type)
        RequestManager.subscribe(this, ApiClient.getInstance().get("api/group/online_list", params, type),
                object : ResultObserver<List<GroupListBean>>() {
                    override fun onNext(t: List<GroupListBean>) = showData(t, refresh, false)

                    override fun onError(e: ApiException?) {
                        // A null exception or a null message falls back to the server_error
                        // string.
                        CommonUtils.showToast(mContext, e?.message ?: getString(R.string.server_error))
                        showEmptyView()
                    }
                })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // If getItem has no group at the tapped position, the click ends without opening any chat.
        val group = getItem(position) ?: return
        ChatRouter.openGroupChat(group.group_id, group.group_name, group.group_im_id, group.type, "online_group_list")
    }
}

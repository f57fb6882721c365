/*
 * Loads a group's info once the view exists and fills the header from it. It then places a member
 * list fragment below, which gets this fragment's arguments plus the viewer's role and the group
 * type. A failed load only shows a toast, so the member list is added only after a successful
 * answer.
 */
package cn.lannenia.maybe.message.group.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.ui.BaseFragment
import app.group.chat.model.GroupChatModel
import app.quarirex.CommonUtils
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.message.group.bean.GroupChatInfo
import cn.moyu.chat.R
import core.net.exception.ApiException
import core.net.observer.ResultObserver

/** A group's profile from the server (cover, name, declaration) over its member list. */
class GroupProfileFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_group_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to id 0, which is still sent in the request.
        val groupId = arguments?.getLong("group_id") ?: 0L
        GroupChatModel(this).getGroupInfo(groupId, object : ResultObserver<GroupChatInfo>() {
            override fun onNext(t: GroupChatInfo) {
                view.findViewById<NetImageView>(R.id.iv_group_cover).loadImage(t.cover, R.drawable.icon_avatar_default)
                view.findViewById<TextView>(R.id.tv_group_name).text = t.name
                view.findViewById<TextView>(R.id.tv_group_declaration).text = t.declaration
                // The copy carries group_id and the other arguments to the member list without
                // changing this fragment's own bundle. A null role is stored as "".
                val args = Bundle(arguments)
                args.putString("group_member_type", t.role ?: "")
                args.putString("GROUP_TYPE", t.type)
                val members = GroupMemberListFragment()
                members.arguments = args
                childFragmentManager.beginTransaction().replace(R.id.fl_members, members).commit()
            }

            override fun onError(e: ApiException?) {
                CommonUtils.showToast(mContext, e?.message ?: getString(R.string.server_error))
            }
        })
    }
}

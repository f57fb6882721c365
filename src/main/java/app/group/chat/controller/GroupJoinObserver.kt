/*
 * Applies the result of a group join request to one list row. A confirmed join sets in_group to 1
 * and, when the presenter lists chat groups, opens that group's chat. Any other result, including
 * a null body, sets it to 2. The row at position is then redrawn, and failures show the server
 * message or an apply-failed default.
 */
package app.group.chat.controller

import app.quarirex.CommonUtils
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import app.router.ChatRouter
import cn.moyu.chat.R
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.message.group.bean.GroupCombineBean
import cn.lannenia.maybe.message.group.bean.GroupDealBean
import cn.lannenia.maybe.message.group.bean.GroupListBean

class GroupJoinObserver(
        private val listBean: GroupListBean,
        private val presenter: GroupListPresenter,
        combineBean: GroupCombineBean, private val position: Int) : ResultObserver<GroupDealBean>() {

    override fun onNext(bean: GroupDealBean?) {
        if (CommonUtils.valueOrDefault(bean?.hasJoin(), false)) {
            listBean.in_group = 1
            if (presenter.isChatGroup)
                ChatRouter.openGroupChat(listBean.group_id, listBean.group_name, listBean.group_im_id, listBean.type, "list")
        } else {
            listBean.in_group = 2
        }
        presenter.mView.updateItem(position)
    }

    override fun onError(e: ApiException?) {
        super.onError(e)
        presenter.mView.showError(e?.message
                ?: MainApplication.getContext().getString(R.string.apply_fail))
    }
}

/*
 * Handles the response to grabbing a red packet in group chat. The message's stored packet status
 * is updated from the response first, even when the response is null. An openable packet then
 * shows the open dialog, whose confirm callback asks the presenter to open it by message, group
 * and packet id. Any other packet opens its detail page. Errors show the server message or a
 * receive-failed default.
 */
package app.group.chat.controller

import android.app.Activity

import app.redpacket.dialog.RedPacketOpenDialog
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import im.message.ImMessage
import im.message.ChatMessage
import app.router.RouteHelper
import cn.moyu.chat.R
import cn.lannenia.im.custom.IAttachmentBean
import cn.lannenia.maybe.bean.RedPackageBean

class RedPacketGrabObserver(private val activity: Activity,
                            private val presenter: GroupChatPresenter,
                            attachment: IAttachmentBean,
                            private val message: ChatMessage) : ResultObserver<RedPackageBean>() {

    override fun onNext(bean: RedPackageBean?) {
        presenter.updateRedPackageStatus(bean, message as ImMessage)
        if (bean != null) {
            if (bean.canOpen()) {
                RedPacketOpenDialog(activity)
                        .showRedPacket(bean) {
                            presenter.openRedPackage(message as ImMessage, presenter.mGroupId, bean.red_packet_id)
                        }
            } else {
                RouteHelper.openUrl(bean.detail_url, null)
            }
        }
    }

    override fun onError(e: ApiException?) {
        super.onError(e)
        presenter.mView.showError(e?.message ?: activity.getString(R.string.receive_failed))
    }

}

/*
 * Refreshes a red packet message's status from the server response, then decides whether to open
 * the packet's detail page. An already-opened packet always goes to its detail page. An unopened
 * one does so only when the message holds a command attachment whose data is a chat-room red
 * packet; otherwise nothing is shown. A null response still passes through the status update but
 * opens nothing.
 */
package app.group.chat.controller

import android.app.Activity

import cn.moyu.chat.R
import cn.lannenia.im.custom.CommandAttachment
import cn.lannenia.im.custom.command.ChatRoomRedPackageAttachment
import cn.lannenia.maybe.bean.RedPackageBean
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import im.message.ImMessage
import app.router.RouteHelper

class RedPacketStatusObserver(private val activity: Activity,
                              private val presenter: GroupChatPresenter,
                              id: Long,
                              packageId: Long,
                              private val imMessage: ImMessage) : ResultObserver<RedPackageBean>() {

    override fun onNext(bean: RedPackageBean?) {
        presenter.updateRedPackageStatus(bean, imMessage)
        if (bean != null) {
            if (bean.hasOpen()) {
                RouteHelper.openUrl(bean.detail_url, null)
            } else {
                val attachment = imMessage.attachment
                if (attachment is CommandAttachment && attachment.data is ChatRoomRedPackageAttachment)
                    RouteHelper.openUrl(bean.detail_url, null)
            }
        }
    }

    override fun onError(e: ApiException?) {
        super.onError(e)
        presenter.mView.showError(e?.message ?: activity.getString(R.string.receive_failed))
    }

}

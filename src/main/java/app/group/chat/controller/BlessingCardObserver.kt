/*
 * Handles the server's answer when a blessing-card red packet is tapped in group chat. If the
 * packet can be opened, it posts a random quick reply that @-mentions the sender and references
 * the tapped message by client and server id, then shows the open dialog, whose confirm callback
 * asks the presenter to open the packet. Otherwise it shows a status toast and opens the detail
 * page. A null result does nothing, and failures fall back to a receive-failed message.
 */
package app.group.chat.controller

import android.app.Activity

import app.quarirex.CommonUtils
import app.redpacket.dialog.RedPacketOpenDialog
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import im.message.ChatMessage
import im.message.ImMessage
import app.router.RouteHelper
import cn.moyu.chat.R
import cn.lannenia.im.custom.command.GroupBlessingCardAttachment
import cn.lannenia.maybe.bean.RedPackageBean

import java.util.ArrayList
import java.util.concurrent.ThreadLocalRandom

class BlessingCardObserver(private val activity: Activity,
                           private val presenter: GroupChatPresenter,
                           attachment: GroupBlessingCardAttachment,
                           private val message: ChatMessage) : ResultObserver<RedPackageBean>() {

    override fun onNext(bean: RedPackageBean?) {
        if (bean != null) {
            if (bean.canOpen()) {
                // Reply to the sender with a random quick message before opening
                val clientIds = ArrayList<String>()
                clientIds.add(message.clientId() as String)
                val broadMsgIdServers = ArrayList<Long>()
                broadMsgIdServers.add(message.serverId())
                if (bean.send_user_info != null) {
                    if (bean.quick_reply_message_list != null && !bean.quick_reply_message_list.isEmpty()) {
                        // The upper bound of nextInt is exclusive, so with three replies pos is 0,
                        // 1 or 2. The emptiness check above keeps the bound above zero, which
                        // nextInt requires.
                        val pos = ThreadLocalRandom.current().nextInt(0, bean.quick_reply_message_list.size)
                        presenter.sendTextAtMessage(bean.quick_reply_message_list[pos] as String, "@" + bean.send_user_info.nick_name + " " + bean.quick_reply_message_list[pos] as String,
                                clientIds, broadMsgIdServers)
                    }
                }
                RedPacketOpenDialog(activity)
                        .showRedPacket(bean) {
                            presenter.openRedPackage(message as ImMessage, presenter.mGroupId, bean.red_packet_id)
                        }
            } else {
                when (bean.status) {
                    "NOTHING" -> CommonUtils.showToast("红包数量不足")
                    "PASTED" -> CommonUtils.showToast("红包已过期")
                }
                // Runs for every status that cannot be opened, so statuses other than the two
                // above open the detail page without a toast.
                RouteHelper.openUrl(bean.detail_url, null)
            }
        }
    }

    override fun onError(e: ApiException?) {
        super.onError(e)
        presenter.mView.showError(e?.message ?: activity.getString(R.string.receive_failed))
    }

}

/*
 * Shares a loaded trade goods item into the current group chat, passing the group-chat share scene
 * name and the group id as a string. Both callbacks take non-null parameters, so the error path
 * reads the message directly and falls back to a server-error text.
 */
package app.group.chat.controller

import android.app.Activity

import app.redpacket.dialog.TradeGoodsShare
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import im.message.ChatMessage
import app.share.scene.ChatSender
import cn.moyu.chat.R
import cn.lannenia.maybe.trade.model.bean.TradeGoodsBean

class TradeGoodsShareObserver(private val activity: Activity,
                              private val presenter: GroupChatPresenter,
                              message: ChatMessage?) : ResultObserver<TradeGoodsBean>() {

    override fun onNext(goodsBean: TradeGoodsBean) {
        TradeGoodsShare(activity).share(goodsBean, ChatSender.ShareScene.GROUP_CHAT.name, presenter.mGroupId.toString())
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        presenter.mView.showError(e.message ?: activity.getString(R.string.server_error))
    }

}

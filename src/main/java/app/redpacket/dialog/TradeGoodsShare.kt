/*
 * Shows a dialog with the goods' name and price and a share row. Tapping the row posts trade_id,
 * scene and target_id to api/trade/share. On success the observer toasts and closes the dialog. On
 * error it toasts and leaves the dialog open, so the user can tap again.
 */
package app.redpacket.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import app.core.common.http.api.ResponseType
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import app.quarirex.CommonUtils
import cn.lannenia.maybe.trade.model.bean.TradeGoodsBean
import core.kit.common.network.api.ApiClient
import core.net.exception.ApiException
import core.net.observer.ResultObserver

/** Goods up for trade, shown with a button that shares them into a chat (scene and its id). */
class TradeGoodsShare(private val activity: Activity) {
    fun share(goods: TradeGoodsBean, scene: String, targetId: String) {
        val dialog = Dialog(activity)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        // A null name leaves only the price, so name null and price 50 give "  50金币".
        content.addView(TextView(activity).apply { text = "${goods.name ?: ""}  ${goods.price}金币" })
        content.addView(TextView(activity).apply {
            text = "分享到聊天"
            setPadding(0, 32, 0, 0)
            // Each tap builds and sends a new request, even while an earlier one is still pending.
            setOnClickListener {
                val body = RequestParams.Builder().put("trade_id", goods.trade_id).put("scene", scene).put("target_id", targetId).build(activity)
                // The response is typed as a raw String, and onNext never reads its content.
                RequestManager.subscribe(activity, ApiClient.getInstance().post("api/trade/share", body, null, ResponseType(String::class.java)),
                        object : ResultObserver<String>() {
                            override fun onNext(t: String?) {
                                CommonUtils.showToast(activity, "分享成功")
                                dialog.dismiss()
                            }

                            override fun onError(e: ApiException?) {
                                // Falls back to a fixed text when the exception or its message is
                                // null.
                                CommonUtils.showToast(activity, e?.message ?: "分享失败")
                            }
                        })
            }
        })
        dialog.setContentView(content)
        dialog.show()
    }
}

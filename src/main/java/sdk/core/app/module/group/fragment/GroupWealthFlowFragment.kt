/*
 * Shows the wealth flow entries of one group as a list. loadPage requests them for the group_id
 * argument, and Gson parses each entry of the response into a FlowItem. Each row shows the
 * description, the amount and the formatted time. A failed request shows a toast and then the
 * empty view.
 */
package sdk.core.app.module.group.fragment

import android.os.Bundle
import android.view.View
import app.chat.common.time.TimeFormatUtils
import app.core.base.fragment.BaseListFragment
import app.core.common.http.api.ResponseType
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import app.quarirex.CommonUtils
import app.widget.EmptyErrorView
import cn.moyu.chat.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import core.EmptyStateView
import core.kit.common.network.api.ApiClient
import core.net.exception.ApiException
import core.net.observer.ResultObserver

/** The wealth flow of the group in the group_id argument: what came in or went out, and when. */
class GroupWealthFlowFragment : BaseListFragment<GroupWealthFlowFragment.FlowItem, BaseViewHolder>() {

    /**
     * Gson fills these fields by name from the JSON keys, which is why create_time keeps its snake
     * case. The amount is kept as text, not as a number.
     */
    class FlowItem(val desc: String?, val amount: String?, val create_time: Long)

    override fun createAdapter(): BaseQuickAdapter<FlowItem, BaseViewHolder> =
            object : BaseQuickAdapter<FlowItem, BaseViewHolder>(R.layout.item_group_wealth_flow, ArrayList()) {
                override fun convert(helper: BaseViewHolder, item: FlowItem) {
                    helper.setText(R.id.tv_desc, item.desc).setText(R.id.tv_amount, item.amount)
                            .setText(R.id.tv_time, TimeFormatUtils.format(item.create_time))
                }
            }

    override fun createEmptyView(): EmptyStateView = EmptyErrorView.createEmpty(mContext, "暂无财富流水")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    override fun loadPage(refresh: Boolean, page: Int, firstLoad: Boolean) {
        // A missing argument bundle or a missing key both send group_id 0. As in the group list,
        // the page number is not sent.
        val params = RequestParams.Builder().put("group_id", arguments?.getLong("group_id") ?: 0L).build(null)
        val type = ResponseType<List<FlowItem>>(object : TypeToken<List<FlowItem>>() {}.type)
        RequestManager.subscribe(this, ApiClient.getInstance().get("api/group/wealth_flow", params, type),
                object : ResultObserver<List<FlowItem>>() {
                    override fun onNext(t: List<FlowItem>) = showData(t, refresh, false)

                    override fun onError(e: ApiException?) {
                        // A null exception or a null message falls back to the server_error string
                        // before the empty view replaces the list.
                        CommonUtils.showToast(mContext, e?.message ?: getString(R.string.server_error))
                        showEmptyView()
                    }
                })
    }
}

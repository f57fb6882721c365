/*
 * Shows a flexbox list of user labels fetched from the server. Labels whose titles match those
 * passed in the arguments start out selected. The user can toggle labels up to a server-given
 * maximum. Each time the count is set, whether after a load or after an accepted toggle, the
 * (selected count, maximum) pair goes to the registered callback. The host reads the final choice
 * through getSelectedTitles.
 */
package cn.lannenia.maybe.my

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import core.EmptyStateView
import app.core.base.fragment.BaseListFragment
import core.kit.base.http.executor.HttpExecutor
import core.kit.common.network.api.ApiClient
import core.kit.common.network.api.ResultType
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import app.widget.EmptyErrorView
import core.kit.app.api.ApiPaths
import app.core.main.api.RequestParams
import app.quarirex.CommonUtils
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.UserInfoLabelWrapper
import cn.lannenia.maybe.view.HeaderSupportFlexboxLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.work.bean.keep.UserInfo

class UserInfoLabelSelectFragment : BaseListFragment<UserInfo.UserLabel, BaseViewHolder>() {

    /**
     * Only the titles of these labels are used, to decide which server labels start out selected.
     */
    private var labels: List<UserInfo.UserLabel> = mutableListOf()
    /**
     * Both counters stay 0 until the first response arrives, so selecting before that is refused
     * because 1 > 0.
     */
    private var selectedCount: Int = 0
    private var maxSelectable: Int = 0

    private var onSelected: ((Int, Int) -> Unit)? = null

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val label = getItem(position) ?: return
        // Example: with 3 selected and a maximum of 3, tapping an unselected label gives 4 > 3, so
        // the toast shows and nothing changes, while tapping a selected one gives 2 and deselects
        // it.
        val willSelectCnt = if (label.selected) selectedCount - 1 else selectedCount + 1
        if (willSelectCnt > maxSelectable) {
            CommonUtils.showToast(this, "最多可选择${maxSelectable}个标签")
            return
        }
        selectedCount = willSelectCnt
        label.selected = !label.selected
        // The payload makes the adapter update only the selected state through convertPayloads
        // instead of rebinding the whole item.
        notifyItem(position, "REFRESH_SELECTED")
        onSelected?.invoke(selectedCount, maxSelectable)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before loading, because loadPage compares server labels against
        // these titles.
        loadLabelsFromArguments()
        loadData()
    }

    override fun createAdapter(): BaseQuickAdapter<UserInfo.UserLabel, BaseViewHolder> {
        return LabelAdapter(arrayListOf())
    }

    fun loadLabelsFromArguments() {
        // Missing arguments give an empty list, so no label starts out selected.
        labels = arguments?.getParcelableArrayList<UserInfo.UserLabel>("user_label_list")
                ?: mutableListOf<UserInfo.UserLabel>()
        contentLayout?.setBackgroundColor(CommonUtils.getColor(this, R.color.color_f4f4f4))
        contentLayout?.setPadding(CommonUtils.dp(10), 0, CommonUtils.dp(10), 0)
    }

    /**
     * Refresh is off, so the labels come from a single load.
     */
    override fun isRefreshEnabled(): Boolean = false

    override fun loadPage(refresh: Boolean, page: Int, firstLoad: Boolean) {
        HttpExecutor.execute(this,
                ApiClient.instance().request(ApiPaths.USER_LABELS, RequestParams.Builder().build(mContext), ResultType(UserInfoLabelWrapper::class.java)),
                object : ResultObserver<UserInfoLabelWrapper>() {

                    override fun onNext(response: UserInfoLabelWrapper?) {
                        super.onNext(response)
                        // A null or empty response shows the empty view and leaves the counters
                        // and the callback untouched.
                        if (response == null || response.labels.isNullOrEmpty()) {
                            showEmptyView()
                            return
                        }
                        // Labels passed in through the arguments start out selected
                        val selectedTitles = labels.map { it.title }
                        // Matching is by title, so every server label sharing a preselected title
                        // is marked.
                        response.labels.forEach { it.selected = selectedTitles.contains(it.title) }
                        selectedCount = response.labels.count { it.selected }
                        maxSelectable = response.max_selected_cnt
                        // The callback also fires here so the host sees the initial count before
                        // any click.
                        onSelected?.invoke(selectedCount, maxSelectable)
                        showData(response.labels, refresh, false)
                    }

                    // A failed request falls back to the same empty view as an empty list.
                    override fun onError(error: ApiException?) {
                        super.onError(error)
                        showEmptyView()
                    }
                })
    }

    override fun createEmptyView(): EmptyStateView {
        return EmptyErrorView.createEmptyAboutMessage(mContext)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return HeaderSupportFlexboxLayoutManager(mContext, 0, 1)
    }

    /**
     * Reads the adapter's current data, so it reflects every toggle accepted in onItemClick.
     */
    fun getSelectedTitles(): List<String> = data.filter { it.selected }.map { it.title }

    /**
     * Registering before the load completes is needed to receive the initial count; a later
     * registration only sees clicks.
     */
    fun setOnSelected(onSelected: ((Int, Int) -> Unit)) {
        this.onSelected = onSelected
    }

    inner class LabelAdapter(list: List<UserInfo.UserLabel>) : BaseQuickAdapter<UserInfo.UserLabel, BaseViewHolder>(R.layout.layout_user_label_item, list) {

        override fun convert(helper: BaseViewHolder, item: UserInfo.UserLabel) {
            helper.setText(R.id.tv_label, item.title)
            helper.getView<TextView>(R.id.tv_label).isSelected = item.selected
        }

        override fun convertPayloads(helper: BaseViewHolder, item: UserInfo.UserLabel?, payloads: MutableList<Any>) {
            super.convertPayloads(helper, item, payloads)
            // Only the REFRESH_SELECTED payload is handled; other payloads are ignored here.
            payloads.forEach {
                if (it == "REFRESH_SELECTED" && item != null) {
                    helper.getView<TextView>(R.id.tv_label).isSelected = item.selected
                }
            }
        }
    }
}

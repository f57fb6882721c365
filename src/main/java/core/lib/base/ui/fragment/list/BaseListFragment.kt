/*
 * Drives a paged RecyclerView through a presenter created by reflection in onCreate and detached
 * in onDestroy. loadPage marks a load in progress and calls requestMembers. The subclass answers
 * with showData, which stores hasMore and advances the page counter; showEmptyView or hideLoading
 * just clear the busy flag. A scroll listener asks for page + 1 when the list can scroll no
 * further down.
 */
package core.lib.base.ui.fragment.list

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.quarirex.CommonUtils
import base.mvp.presenter.BasePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import sdk.core.base.mvp.view.MessageView
import app.core.base.fragment.BaseListFragment as ListFragment

/**
 * A paged list with a presenter (built with this fragment as its view, the constructor taking
 * getViewClass()): requestMembers loads a page, showData shows it; scrolling to the list's end
 * loads the next page while the last one said there is more.
 */
abstract class BaseListFragment<P : BasePresenter, V : MessageView, T, VH : BaseViewHolder> : ListFragment<T, VH>(), MessageView {
    lateinit var presenter: P
    /**
     * The last page shown: 1 after a refresh, then one higher after each load-more.
     */
    private var page = 0
    private var hasMore = false
    /**
     * Set while a request is pending, so repeated scroll callbacks at the bottom send only one
     * request.
     */
    private var loading = false

    abstract fun getPresenterClass(): Class<P>

    abstract fun getViewClass(): Class<V>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // P must have a public constructor taking V, and this fragment must be a V, or newInstance
        // throws and onCreate fails.
        presenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createItemDecoration()?.let { recyclerView.addItemDecoration(it) }
        adapter.setOnItemChildClickListener { a, v, position -> onItemChildClick(a, v, position) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the last row is fully shown, which triggers
                // loading the next page.
                if (hasMore && !loading && isLoadMoreEnabled() && !list.canScrollVertically(1)) {
                    loadPage(false, page + 1, false)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets the presenter release what it holds, such as GroupMemberController's
        // EventBus registration.
        presenter.detach()
    }

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    open fun isLoadMoreEnabled() = true

    fun loadFirstPage() = loadData()

    fun requestData() = loadData()

    /** The empty view's retry. */
    open fun onReload() {}

    override fun loadPage(refresh: Boolean, page: Int, firstLoad: Boolean) {
        loading = true
        // A refresh is never a load-more, and any other load always is.
        requestMembers(refresh, page, !refresh)
    }

    /** Loads one page; the subclass answers with showData, or showEmpty. */
    open fun requestMembers(isRefresh: Boolean, page: Int, isLoadMore: Boolean) {}

    override fun showData(list: MutableList<T>?, refresh: Boolean, hasMore: Boolean) {
        loading = false
        this.hasMore = hasMore
        // The page counter ignores the number that was requested: after a refresh, page becomes 1;
        // the next load-more asks for 2 and, once shown, sets page to 2.
        page = if (refresh) 1 else page + 1
        super.showData(list, refresh, hasMore)
        onLoadComplete(refresh, page, hasMore)
    }

    override fun showEmptyView() {
        loading = false
        super.showEmptyView()
    }

    open fun onLoadComplete(isRefresh: Boolean, page: Int, isHasMore: Boolean) {}

    open fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {}

    fun refreshAdapter() = adapter.notifyDataSetChanged()

    fun notifyItemPayload(position: Int, payload: Any) = notifyItem(position, payload)

    override fun getCurrentActivity(): Activity? = activity

    override fun finishPage() {
        activity?.finish()
    }

    override fun showErrorMessage(message: String?) = CommonUtils.showToast(mContext, message)

    override fun showErrorResource(resId: Int) = CommonUtils.showToast(mContext, resId)

    override fun hideLoading() {
        // Clearing the flag after a failure lets the next scroll to the bottom try the load again.
        loading = false
    }
}

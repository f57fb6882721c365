/*
 * Shows a user's gift wall as a four-column grid. It starts with the list passed in the arguments
 * and reloads it from the gift-wall endpoint. On someone else's wall, tapping a gift opens a
 * confirm dialog that sends it. After a successful send, the gift's received count is raised
 * locally and a GiftUpdateEvent is broadcast on EventBus. Other subscribers copy the new count
 * into matching items, while GiftWallFragment instances skip events stamped with their own class.
 */
package app.profile.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quarirex.CommonUtils
import core.EmptyStateView
import app.core.base.fragment.BaseListFragment
import c.c.c.g.a.RequestLifecycle
import app.core.common.JsonObjectBuilder
import c.c.d.j0.a.HttpClient
import c.c.d.j0.a.ResponseClass
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import app.core.common.track.EventTracker
import app.chat.common.toast.ToastUtil
import app.account.AccountManager
import app.widget.EmptyErrorView
import c.c.f.o.GiftUpdateEvent
import c.c.f.x.p0.GiftService
import app.core.main.api.ApiUrls
import app.core.feature.net.HttpParams.ParamsBuilder
import app.redpacket.dialog.CommonDialog
import app.redpacket.dialog.DialogEvent
import app.redpacket.dialog.DialogHelper
import app.redpacket.dialog.DialogListener
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.GiftItemBean
import cn.lannenia.maybe.bean.GiftWallBean
import cn.lannenia.maybe.my.GiftShowAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.work.bean.keep.WalletBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftWallFragment : BaseListFragment<GiftItemBean, BaseViewHolder>() {

    private var uid: Long = 0

    private var list: ArrayList<GiftItemBean> = ArrayList()

    private var isMyself = false

    /**
     * Set in onAttach from the host activity and used for tracking calls, so those calls must come
     * after attachment.
     */
    private lateinit var appCompatActivity: AppCompatActivity

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        appCompatActivity = activity as AppCompatActivity
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mContext, 4)
    }

    override fun createAdapter(): BaseQuickAdapter<GiftItemBean, BaseViewHolder> {
        return GiftShowAdapter(ArrayList())
    }

    override fun createEmptyView(): EmptyStateView? {
        return EmptyErrorView(mContext, "暂无礼物数据", R.drawable.default_img_no_people)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so GiftUpdateEvents reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this)
        loadArguments()
        initList()
    }

    fun loadArguments() {
        // Missing arguments give uid 0 and isMyself false, so a missing uid makes loadData request
        // target_uid 0.
        uid = arguments?.getLong("uid") ?: 0L
        isMyself = arguments?.getBoolean("is_myself") ?: false

        val giftWall = arguments?.getParcelableArrayList<GiftItemBean>("gift_list") as? ArrayList<GiftItemBean>
        list = giftWall ?: ArrayList()

        // An empty or missing argument list shows the empty view until loadData delivers gifts.
        if (list.size > 0) {
            setData(list, false, false)
        } else {
            showEmpty()
        }
    }

    override fun loadData() {
        super.loadData()
        val params = ParamsBuilder().put("target_uid", uid).build(mContext)
        val observable = HttpClient.get().request(ApiUrls.GIFT_WALL_URL, params,
                ResponseClass(GiftWallBean::class.java))
        // The request is bound to this fragment through RequestLifecycle. A successful reply
        // replaces the data with its gifts, and any error shows the empty view.
        RequestLifecycle.bind(this, observable, object : ResultObserver<GiftWallBean>() {
            override fun onNext(giftWall: GiftWallBean) {
                super.onNext(giftWall)
                setData(giftWall.gifts, false, false)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                showEmpty()
            }
        })
    }

    /**
     * Page start and end are tracked with the same ids in onVisible and onInvisible.
     */
    override fun onVisible() {
        super.onVisible()
        EventTracker.trackPageStart(appCompatActivity, -253, 6)
    }

    /**
     * The base implementation is not called, so empty-state changes trigger no action here.
     */
    override fun onEmptyStateChanged(emptyState: Boolean, dataSize: Int, loading: Boolean) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /** 赠送礼物用 */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Clicks on positions with no item are ignored.
        val giftItemBean = getItem(position) ?: return
        if (isMyself) {
            // 查看自己的礼物墙时不做处理
        } else {
            val params = JsonObjectBuilder.newBuilder().put("gift_id", giftItemBean.id).create()
            EventTracker.trackEvent(appCompatActivity, -2531, 6, params.toString())

            // Giftable items ask for confirmation, and only a confirm click calls sendGift with
            // the clicked position. Other items show forbidden_give_tip, or a fixed message when
            // it is null.
            if (giftItemBean.can_give) {
                val dialog = CommonDialog(mContext)
                dialog.setCancelText("再想想")
                dialog.setContent(giftItemBean.give_dialog_tip)
                dialog.setConfirmText("赠送")
                dialog.setListener(object : DialogListener{
                    override fun onEvent(dialogEvent: DialogEvent?) {

                    }

                    override fun onConfirm(o: Any?) {
                        sendGift(giftItemBean, position)
                    }

                    override fun onCheckChanged(checked: Boolean) {

                    }
                })
                dialog.showDialog()
            } else {
                val dialog = CommonDialog(mContext)
                dialog.setCancelEnabled(true)
                dialog.setContent(giftItemBean.forbidden_give_tip ?: "暂时无法赠送")
                dialog.setCancelEnabled(false)
                dialog.setConfirmText("知道了")
                dialog.showDialog()
            }
        }
    }

    private fun sendGift(giftItem: GiftItemBean, position: Int) {
        // Sends the gift to the wall's owner (uid). The observer updates the grid and balance on
        // success and shows feedback on error.
        GiftService.sendGift(mContext, this, "CHAT", giftItem.id, 1, uid,
                0, object: ResultObserver<WalletBean>() {
            override fun onNext(walletBean: WalletBean?) {
                ToastUtil.show(mContext, R.string.offer_success)
                var isFirstGift = false
                // First-gift detection uses the count before the increment, e.g. 0 becomes 1 with
                // isFirstGift true, while 3 becomes 4 with it false.
                if (giftItem.receive_gift_num == 0) {
                    isFirstGift = true
                }
                // The local item is updated and redrawn directly. The posted event carries this
                // class, so onMainEvent in every GiftWallFragment skips it and only other
                // subscribers apply it.
                giftItem.receive_gift_num++
                EventBus.getDefault().post(GiftUpdateEvent(giftItem, isFirstGift, this@GiftWallFragment::class.java))
                this@GiftWallFragment.notifyItemChanged(position)

                // The stored diamond balance is refreshed only when the reply includes a wallet.
                if (walletBean != null) {
                    AccountManager.updateDiamond(walletBean.diamond)
                }
            }

            override fun onError(e: ApiException?) {
                // A null exception gets the generic failure toast.
                if (e == null) {
                    ToastUtil.show(mContext, R.string.offer_failed)
                    return
                }
                // Error code 6600 shows the coin_is_not_enough toast and opens DialogHelper's
                // dialog on the activity's fragment manager. Any other error code toasts the
                // server message.
                if (e.getCode() == 6600) {
                    CommonUtils.showToast(this@GiftWallFragment, R.string.coin_is_not_enough)
                    activity?.let {
                        DialogHelper.show(it.supportFragmentManager)
                    }
                } else {
                    ToastUtil.show(mContext, e.message)
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: GiftUpdateEvent?) {
        if (event != null) {
            // Events posted by any GiftWallFragment are skipped, because the sender already
            // updated its own item.
            if (event.targetFragment == GiftWallFragment::class.java) {
                return
            }

            val dataList = getDataList()
            // Every item with the same gift id takes the event's count and is redrawn at its own
            // index.
            dataList?.let {
                it.forEachIndexed { index, giftItemBean ->
                    if (giftItemBean.id == event.giftItem.id) {
                        giftItemBean.receive_gift_num = event.giftItem.receive_gift_num
                        this@GiftWallFragment.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        EventTracker.trackPageEnd(appCompatActivity, -253, 6)
    }
}

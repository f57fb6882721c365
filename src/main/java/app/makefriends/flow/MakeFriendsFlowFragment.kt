/*
 * Shows one tab of make-friends users in a two-column grid, first from a MakeFriendsBean handed in
 * through the arguments and later page by page through MakeFriendsRequestHelper. A click on an
 * item's child view first reports the click, then chats, unlocks a chat, opens a scheme, enters a
 * voice room or opens a profile. A banner header is added to the adapter once and refilled
 * whenever a first page arrives. The EventBus subscription is opened in onViewCreated and closed
 * in onDestroyView, and while it is open pickup, avatar dress and media unlock events are handed
 * to the adapter. On becoming visible or lazily loaded, a location prompt may show, at most once a
 * day, with the last time it showed kept in SharedPrefs.
 */
package app.makefriends.flow

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.account.AccountManager
import app.chat.home.voiceroom.VoiceRoomBgPresenter
import app.chat.home.voiceroom.VoiceRoomManager
import app.core.main.event.AvatarDressEvent
import app.event.FlowEvent
import app.core.main.event.MediaUnlockedEvent
import app.core.main.event.PickUpEvent
import app.core.main.event.RefreshEvent
import app.event.TargetEvent
import app.event.VisibleEvent
import app.quarirex.CommonUtils
import app.like.LikeRequest
import app.redpacket.dialog.LocationDialog
import app.redpacket.dialog.VoiceRoomEnterHelper
import app.router.ChatRouter
import app.router.RouteHelper
import app.ui.binding.RecentTopBannerBinding2
import app.widget.EmptyErrorView
import cn.moyu.chat.R
import cn.lannenia.common.statistics.ETADLayout
import cn.lannenia.maybe.bean.BannerBean
import cn.lannenia.maybe.bean.MakeFriendsBean
import cn.lannenia.maybe.bean.MakeFriendsItemBean
import cn.lannenia.maybe.bean.UnlockDataBean
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo
import cn.lannenia.maybe.makefriends.MakeFriendsFlowAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import core.EmptyStateView
import core.fragment.BaseListFragment
import core.view.banner.OnBannerClickListener
import d.j.a.r
import app.core.common.ColorUtils
import app.core.common.JsonObjectBuilder
import app.chat.common.LocationUtils
import app.core.common.Logger
import app.core.common.SharedPrefs
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import app.chat.common.time.TimeFormatUtils
import core.kit.common.statistics.ClickTracker
import lib.widget.bundle.BundleBuilder
import app.core.common.track.EventTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("InflateParams")
class MakeFriendsFlowFragment : BaseListFragment<MakeFriendsItemBean, BaseViewHolder>() {
    /**
     * Null until the first non-empty banner list arrives, which also marks whether the header has
     * already been added to the adapter.
     */
    private var bannerView: View? = null
    /**
     * Read from the "type" argument; it picks the unlock source and forms the "MAKE_FRIEND_$type"
     * tags and the list request.
     */
    private var type: String? = ""
    private var nick: String? = ""
    /**
     * Seed data from the "object" argument, shown in onViewCreated without a network request.
     */
    private var makeFriendsBean: MakeFriendsBean? = null
    /**
     * Set in onAttach; the cast there throws if the host is not an AppCompatActivity. Used for the
     * coin balance check and voice room entry.
     */
    private lateinit var appCompatActivity: androidx.appcompat.app.AppCompatActivity

    /**
     * 上次展示没获取定位提示弹框时间的节点
     */
    private var lastShowNoLocationDialogDate = SharedPrefs.getLong("LAST_SHOW_NO_LOCATION_DIALOG_DATE")

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        appCompatActivity = activity as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, type and nick stay "" and makeFriendsBean stays null.
        arguments?.run {
            type = getString("type")
            nick = getString("nick")
            makeFriendsBean = getParcelable("object")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call at the end of onViewCreated, so events reach this fragment
        // only while its view exists.
        EventBus.getDefault().unregister(this)
    }

    override fun createAdapter(): BaseQuickAdapter<MakeFriendsItemBean, BaseViewHolder> {
        return MakeFriendsFlowAdapter(nick)
    }

    /**
     * Evaluated once, on the first pickup click, and then reused for the life of the fragment.
     */
    private val isPickupEnabled: Boolean by lazy {
        AccountManager.needCoinForPickUp()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        super.onItemChildClick(adapter, view, position)
        // A position with no item ends the click silently.
        val bean = getItem(position) ?: return
        // Launch items win over the view id: any child click on them reports an ad click and opens
        // the link, and exceptions are only printed.
        if ((bean.launch?.isMix == true || bean.launch?.isAlone == true)) {
            try {
                EventTracker.trackAdClick(mContext, bean.launch!!.id, 8)
                RouteHelper.openLink(bean.launch!!.link, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        when (view.id) {
            R.id.actions_iv,
            R.id.iv_action,
            R.id.lottie_view_action
            -> {
                val json = JsonObjectBuilder.create()
                // Maps getSex 0 to "2" and any other value to "1", e.g. 1 gives "1".
                val sex = if (AccountManager.getSex() == 0) "2" else "1"
                json.put("sex", sex)
                json.put("position", "1")
                json.put("tab", nick)
                // The first true flag wins, in the order chat, pick, scheme; if none is set,
                // nothing is reported or opened.
                when {
                    bean.isChatOperate -> {  //聊天
                        ClickTracker.trackClick(
                            mContext,
                            "chat",
                            bean.uid,
                            8,
                            0,
                            "",
                            json.build().toString(),
                            bean.log_content_model
                        )
                        // The chat opens only when im_account is present, since accid comes from
                        // it.
                        bean.im_account?.run {
                            ChatRouter.startChat(bean.nick, "", accid, bean.uid,
                                "MAKE_FRIEND_$type")
                        }
                    }
                    bean.isPickOperate -> { //搭讪
                        // Added before the report so the pick click carries pickup_lead, 1 or 0.
                        json.put("pickup_lead", if (bean.recommend_pick_up) 1 else 0)
                        ClickTracker.trackClick(
                            mContext,
                            "pick",
                            bean.uid,
                            8,
                            0,
                            "",
                            json.build().toString(),
                            bean.log_content_model
                        )
                        // When pickups cost coins and the balance check fails, the method returns
                        // before any unlock request is sent.
                        if (isPickupEnabled &&
                            !AccountManager.checkCoinBalance(appCompatActivity, "金币余额不足，无法发送搭讪消息")
                        ) {
                            return
                        }
                        requestUnlockChat(bean, position)
                    }
                    bean.isSchemeOperate -> {
                        // The report's type is "enter" with scheme access and "unlock" without;
                        // the scheme opens in both cases.
                        val enter = AccountManager.hasSchemeAccess()
                        json.put("type", if (enter) "enter" else "unlock")
                        ClickTracker.trackClick(
                            mContext,
                            "steal",
                            bean.uid,
                            8,
                            0,
                            "",
                            json.build().toString(),
                            bean.log_content_model
                        )
                        RouteHelper.openScheme(bean.user_operate?.scheme_url)
                    }
                }
            }
            R.id.ad_layout -> {  //打开直播间
                if (view is ETADLayout) {
                    view.reportClick()
                }
                // A null voice_room_id counts as 0, so only a positive id enters a room and
                // everything else opens the profile.
                if ((bean.voice_room_id ?: 0L) > 0L) {
                    EventTracker.trackEvent(mContext,
                        "jy_head")
                    bean.voice_room_id?.let { roomId ->
                        VoiceRoomBgPresenter(mContext)
                            .loadRoomInfo(roomId, "", object :
                                ResultObserver<VoiceRoomCombineInfo>() {

                                override fun onNext(info: VoiceRoomCombineInfo?) {
                                    super.onNext(info)
                                    // A missing room id in the response becomes -1L, and a null
                                    // VoiceRoomManager makes the check lambda return false.
                                    ChatRouter.enterVoiceRoom(info, 0L) {
                                        VoiceRoomManager.getInstance()?.checkEnterRoom(
                                            appCompatActivity,
                                            info?.voice_room?.voice_room_id
                                                ?: -1L)
                                            ?: false
                                    }
                                }

                                override fun onError(error: ApiException?) {
                                    super.onError(error)
                                    // A null error code defaults to 0 and so falls through to the
                                    // toast; only 5150 goes to VoiceRoomEnterHelper for this room.
                                    if (CommonUtils.orDefault(error?.code, 0) == 5150) {
                                        VoiceRoomEnterHelper(mContext).showForRoom(
                                            bean.voice_room_id!!)
                                    } else {
                                        CommonUtils.showToast(
                                            this@MakeFriendsFlowFragment,
                                            error?.message
                                                ?: getString(R.string.net_error))
                                    }
                                }
                            })
                    }
                } else {
                    //打开个人主页
                    ChatRouter.navigate("/me/info",
                        BundleBuilder.forUid(bean.uid))
                }
            }
        }
    }

    private fun requestUnlockChat(bean: MakeFriendsItemBean, position: Int) {
        // "NORMAL" maps to MAKE_FRIEND_RECOMMEND, "NEW_MX" to MAKE_FRIEND_NEW, and any other
        // value, null included, to MAKE_FRIEND_OTHER; e.g. "NEW_MX" sends source MAKE_FRIEND_NEW
        // with tag MAKE_FRIEND_NEW_MX.
        val source = when (type) {
            "NORMAL" -> {
                "MAKE_FRIEND_RECOMMEND"
            }
            "NEW_MX" -> {
                "MAKE_FRIEND_NEW"
            }
            else -> {
                "MAKE_FRIEND_OTHER"
            }
        }
        LikeRequest.unlockChat(mContext, bean.uid, source,
            "MAKE_FRIEND_$type",
            this, object : ResultObserver<UnlockDataBean>() {
                override fun onNext(dataBean: UnlockDataBean?) {
                    // On success the item is marked as chatted and the adapter redraws the icon at
                    // the position captured when the click happened.
                    bean.setChatStatus()
                    (adapter as? MakeFriendsFlowAdapter)?.updateChatIcon(dataBean, position)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PickUpEvent?) {
        event ?: return
        (adapter as? MakeFriendsFlowAdapter)?.onPickUpEvent(event)
    }

    override fun createEmptyView(): EmptyStateView {
        return EmptyErrorView(mContext, "暂无符合条件的用户～", R.drawable.default_img_no_people)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns per row.
        return GridLayoutManager(mContext, 2)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val builder = r.g_4.a(this.mContext)
        builder.a()
        builder.a(CommonUtils.dp2px(10))
        return builder.b()
    }

    override fun createScrollListener(): RecyclerView.OnScrollListener {
        return ScrollListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Despite its name, showedEmpty turns true when seed data was shown; it stays false when
        // there is no bean or flow_list is null or empty, and then the empty view shows.
        var showedEmpty = false
        makeFriendsBean?.run {
            if (!flow_list.isNullOrEmpty()) {
                showedEmpty = true
                showBanner(ad_list)
                setData(flow_list, false, has_next)
                // Pull-to-refresh is enabled here only when seed data exists; otherwise a finished
                // load enables it.
                ColorUtils.setEnableRefresh(refreshLayout, true)
            }
        }
        if (!showedEmpty) {
            showEmpty()
        }
        // Registration comes after seeding, so no event is delivered before the first data is in
        // the adapter.
        EventBus.getDefault().register(this)
    }

    override fun onInvisible() {
        super.onInvisible()
        // Refresh stays off while hidden until the next load or seeding turns it back on.
        ColorUtils.setEnableRefresh(refreshLayout, false)
    }

    override fun onVisible() {
        super.onVisible()
        EventBus.getDefault().post(VisibleEvent())
        // onVisible and onLazyLoad can both run; the date check keeps the prompt to one showing a
        // day.
        showLocationDialogIfNeeded()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        showLocationDialogIfNeeded()
    }

    private fun showLocationDialogIfNeeded() {
        // Both must hold: the last showing was not today and location is off, e.g. last shown
        // yesterday with location off shows the dialog, while location on never does.
        if (!TimeFormatUtils.isToday(lastShowNoLocationDialogDate) &&
            !LocationUtils.isLocationEnabled(mContext)
        ) {
            locationDialog.show()
            // The field is updated as well as the preference so that a second call in the same
            // session sees the new time at once.
            lastShowNoLocationDialogDate = System.currentTimeMillis()
            SharedPrefs.putLong("LAST_SHOW_NO_LOCATION_DIALOG_DATE",
                System.currentTimeMillis())
        }
    }

    private val locationDialog by lazy {
        LocationDialog(mContext)
    }

    private val bannerBinding by lazy {
        RecentTopBannerBinding2.inflate(layoutInflater)
    }

    private fun showBanner(list: List<BannerBean>?) {
        // Hidden first, so a null or empty list leaves an existing header in the adapter but GONE.
        bannerView?.visibility = View.GONE
        if (list == null || list.isEmpty()) return
        // The header is inflated, its margins are zeroed and it is added only once; later calls
        // reuse it.
        if (bannerView == null) {
            bannerView = bannerBinding.root
            val layoutParams =
                bannerBinding.banner.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            layoutParams.topMargin = 0
            adapter.addHeaderView(bannerView)
        }
        bannerView?.visibility = View.VISIBLE
        bannerBinding.banner.setData(list)
        bannerBinding.banner.startPlay()
        // The click and page listeners are set again on every call, so they always refer to the
        // latest list.
        bannerBinding.banner.setOnBannerClickListener(object :
            OnBannerClickListener {
            override fun onBannerClick(index: Int) {
                try {
                    // An index outside the list throws inside the try and is only logged.
                    list[index].run {
                        CommonUtils.reportBannerClick(this@MakeFriendsFlowFragment,
                            id,
                            8,
                            AccountManager.getSexArgs())
                        RouteHelper.openLink(link, null)
                    }
                } catch (e: Exception) {
                    Logger.error(e.message)
                }
            }
        })
        // The first entry's show is reported at once; later entries are reported as their pages
        // are selected.
        CommonUtils.reportBannerShow(this, list[0].id, 8, AccountManager.getSexArgs())
        bannerBinding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // getOrNull skips positions past the end of the list.
                list.getOrNull(position)?.let {
                    CommonUtils.reportBannerShow(this@MakeFriendsFlowFragment, it.id, 8,
                        AccountManager.getSexArgs())
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AvatarDressEvent?) {
        event ?: return
        (adapter as? MakeFriendsFlowAdapter)?.onAvatarDressChanged(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TargetEvent?) {
        // Only events aimed at this fragment replay onVisible, which posts VisibleEvent and runs
        // the location check again.
        if (event?.target == this) {
            onVisible()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FlowEvent?) {
        val recommendUid = CommonUtils.orDefault(event?.uid, 0L)
        if (recommendUid > 0) {
            data.forEachIndexed { _, item ->
                if (item.uid == event?.uid) {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MediaUnlockedEvent?) {
        event ?: return
        (adapter as? MakeFriendsFlowAdapter)?.onMediaUnlocked(event)
    }

    /**
     * The force flag is ignored; page and refresh go on to the request.
     */
    override fun onLoadMore(refresh: Boolean, page: Int, force: Boolean) {
        loadFlowData(page, refresh)
    }

    /**
     * Built on first use and kept for the fragment's life.
     */
    private val requestHelper by lazy { MakeFriendsRequestHelper(this) }

    private fun loadFlowData(page: Int, refresh: Boolean) {
        requestHelper.getMakeFriendsList(context, page, type, object : ResultObserver<MakeFriendsBean>() {
            override fun onNext(bean: MakeFriendsBean?) {
                // A null body counts as an error, but refresh is still enabled and RefreshEvent is
                // still posted.
                if (bean == null) {
                    showError()
                } else {
                    // The banner is taken only from page 1; later pages append items only.
                    if (page == 1) {
                        showBanner(bean.ad_list)
                    }
                    setData(bean.flow_list, refresh, bean.has_next)
                }
                ColorUtils.setEnableRefresh(refreshLayout, true)
                EventBus.getDefault().post(RefreshEvent())
            }

            override fun onError(error: ApiException?) {
                super.onError(error)
                // A null error or a blank message both show the server_error text; otherwise the
                // server's own message is shown.
                when {
                    error == null -> {
                        CommonUtils.showToastRes(
                            this@MakeFriendsFlowFragment,
                            R.string.server_error)
                    }
                    error.message.isNullOrBlank() -> {
                        CommonUtils.showToastRes(
                            this@MakeFriendsFlowFragment,
                            R.string.server_error)
                    }
                    else -> {
                        CommonUtils.showToast(this@MakeFriendsFlowFragment,
                            error.message!!)
                    }
                }
                showError()
                // RefreshEvent is posted on both success and failure, so listeners learn that a
                // load has finished either way.
                EventBus.getDefault().post(RefreshEvent())
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_near_friends_fragment
    }

    /**
     * On every scroll callback, onScrollTime is called on the adapter when it is a
     * MakeFriendsFlowAdapter; any other adapter is ignored.
     */
    private class ScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView.adapter as? MakeFriendsFlowAdapter)?.apply {
                onScrollTime()
            }
        }
    }
}

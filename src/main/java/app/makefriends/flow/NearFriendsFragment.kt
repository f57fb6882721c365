/*
 * Shows a two-column grid of nearby users, loaded page by page through NearFriendsPresenter sorted
 * by "DISTANCE", and only while device location is enabled. initData chooses between showing a
 * no-location panel, loading at once when coordinates are already stored, or waiting on a
 * FloatMessageManager listener before the first load. Each result goes to loadComplete or the
 * empty view, first-page ad banners go into a header added once, and a RefreshEvent is posted
 * after every success or error. Child clicks on an item lead to chat, a paid greeting unlock, a
 * scheme, a voice room or a profile. EventBus subscriptions, registered in onViewCreated and
 * removed in onDestroyView, pass avatar, media and pick-up events to the adapter.
 */
package app.makefriends.flow

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import core.EmptyStateView
import core.fragment.BaseListFragment
import app.core.common.JsonObjectBuilder
import app.chat.common.LocationUtils
import app.core.common.Logger
import app.core.common.ViewUtils
import app.chat.common.location.DefaultLocationHelper
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import core.kit.common.statistics.ClickTracker
import app.core.common.track.EventTracker
import app.account.AccountManager
import app.ui.binding.RecentTopBannerBinding2
import app.redpacket.dialog.VoiceRoomEnterHelper
import app.core.main.event.AvatarDressEvent
import app.core.main.event.ChatStatusEvent
import app.core.main.event.FragmentTargetEvent
import app.core.main.event.LoadingEvent
import app.core.main.event.MediaUnlockedEvent
import app.core.main.event.PickUpEvent
import app.core.main.event.RefreshEvent
import app.like.LikeRequest
import app.router.ChatRouter
import app.router.RouteHelper
import app.quarirex.CommonUtils
import app.core.main.util.FloatMessageManager
import app.widget.EmptyErrorView
import app.chat.home.voiceroom.VoiceRoomBgPresenter
import app.chat.home.voiceroom.VoiceRoomManager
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
import lib.widget.bundle.BundleBuilder
import d.j.a.r
import kotlinx.android.synthetic.main.layout_near_friends_fragment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("InflateParams")
class NearFriendsFragment : BaseListFragment<MakeFriendsItemBean, BaseViewHolder>() {

    /**
     * Set from the "nick" argument in onCreate, so it can become null if that key is absent. It is
     * handed to the adapter and sent as the "tab" field in action tracking.
     */
    private var nickName: String? = ""
    /**
     * Created in onViewCreated; loadData calls it with a safe call, so a load requested before
     * then sends no request.
     */
    private var presenter: NearFriendsPresenter? = null
    /**
     * Read once when the fragment is constructed. It picks the no-location image and decides
     * whether a greeting unlock needs a balance check.
     */
    private val isMale = AccountManager.getSex() == 1
    /**
     * Stays null until the first non-empty banner list arrives. After that the same view is kept
     * and only its visibility changes.
     */
    private var headerView: View? = null
    /**
     * Lazy, so inflation waits until showBanners first needs a header.
     */
    private val bannerBinding: RecentTopBannerBinding2 by lazy<RecentTopBannerBinding2> {
        RecentTopBannerBinding2.inflate(layoutInflater)
    }
    /**
     * Set in onAttach; the cast throws if the host is not an AppCompatActivity. It is used for the
     * balance check and for voice-room entry.
     */
    private lateinit var hostActivity: AppCompatActivity
    /**
     * Kept so onDestroy can unregister the listener if neither location callback ever ran.
     */
    private var locationListener: FloatMessageManager.Listener? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        hostActivity = activity as AppCompatActivity
    }
    override fun createAdapter(): BaseQuickAdapter<MakeFriendsItemBean, BaseViewHolder> {
        // The adapter takes nickName as it is at the moment the adapter is created.
        return MakeFriendsFlowAdapter(nickName)
    }

    override fun createEmptyView(): EmptyStateView {
        return EmptyErrorView(mContext, "暂无符合条件的用户～", R.drawable.default_img_no_people)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return r.a(mContext).apply {
            a()
            a(CommonUtils.dp2px(10))
        }.b()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns per row.
        return GridLayoutManager(mContext, 2)
    }

    override fun createItemAnimator(): RecyclerView.ItemAnimator {
        return NearFriendsItemAnimator()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, nickName keeps its initial empty value.
        arguments?.let { arg ->
            nickName = arg.getString("nick")
        }
    }

    private fun initPresenter() {
        presenter = NearFriendsPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is built before any load can run. The EventBus registration is undone in
        // onDestroyView.
        initPresenter()
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        super.initData()
        // Scrolling stays off until a successful result arrives; loadData's onNext turns it back
        // on.
        ViewUtils.setScrollEnabled(recyclerView, false)
        if (LocationUtils.isLocationEnabled(mContext)) {
            // Location may have been switched on since the panel was last shown, for example after
            // a visit to settings, so the panel is hidden again.
            if (csNoLocation.visibility != View.GONE) {
                csNoLocation.visibility = View.GONE
            }
            // Both coordinates must be non-null and non-blank. A refresh then runs only when the
            // list is empty, so a list that is already filled is not reloaded.
            if (DefaultLocationHelper.getLatitude()?.isNotBlank() == true &&
                    DefaultLocationHelper.getLongitude()?.isNotBlank() == true) {
                if (data == null || data.size <= 0) {
                    autoRefresh()
                }
            } else {
                // No coordinates are stored yet. This waits for the first onReceived or onUpdated
                // callback and then refreshes once if the list is still empty. Each of those
                // callbacks unregisters the listener, so it fires at most once. onFailed does
                // nothing and leaves the listener registered until the fragment is destroyed.
                val listener = object : FloatMessageManager.Listener {
                    override fun onReceived(nickImg: String?, name: String?, paint: String?, uid: String?, chatTimes: String?, message: String?, wish: String?, location: String?, birthday: String?, level: String?) {
                        if (data == null || data.size <= 0) {
                            autoRefresh()
                        }
                        FloatMessageManager.getInstance().unRegisterListener(this)
                    }

                    override fun onUpdated(nickImg: String?, name: String?, paint: String?, uid: String?, chatTimes: String?, message: String?, wish: String?, location: String?, birthday: String?, level: String?) {
                        if (data == null || data.size <= 0) {
                            autoRefresh()
                        }
                        FloatMessageManager.getInstance().unRegisterListener(this)
                    }

                    override fun onFailed() {
                    }

                }
                locationListener = listener
                FloatMessageManager.getInstance().registerListener(listener)
                FloatMessageManager.getInstance().start()
            }
        } else {
            // Location is off: a view event is tracked and the panel is shown. The settings button
            // tracks a click with the same arguments and then opens the system location settings.
            ClickTracker.trackEventView(mContext, -204, 8, AccountManager.getSexArgs())
            csNoLocation.visibility = View.VISIBLE
            ivNoLocation.setImageResource(if (isMale) {
                R.drawable.img_no_location
            } else {
                R.drawable.img_no_location_boy
            })
            tvNoLocationSetting.setOnClickListener {
                ClickTracker.trackEventClick(mContext, -204, 8, AccountManager.getSexArgs())
                LocationUtils.openLocationSettings(mContext)
            }
        }
    }

    /**
     * With location on, a LoadingEvent is posted and the base refresh runs. With it off, only a
     * RefreshEvent is posted and no request is made.
     */
    override fun onRefresh() {
        if (LocationUtils.isLocationEnabled(mContext)) {
            EventBus.getDefault().post(LoadingEvent())
            super.onRefresh()
        } else {
            EventBus.getDefault().post(RefreshEvent())
        }
    }

    /**
     * isManual is ignored. When location is off, no page is requested at all.
     */
    override fun onLoadData(isRefresh: Boolean, page: Int, isManual: Boolean) {
        if (LocationUtils.isLocationEnabled(mContext)) {
            loadData(page, isRefresh)
        }
    }

    private fun loadData(page: Int, isRefresh: Boolean) {
        // Requests the given page sorted by distance; has_next from the reply tells the list
        // whether more pages exist.
        presenter?.loadFriends(context, page, "DISTANCE", object : ResultObserver<MakeFriendsBean>() {
            override fun onNext(item: MakeFriendsBean?) {

                when {
                    // A null body is treated the same as having no users.
                    item == null -> {
                        showEmptyView()
                    }
                    else -> {
                        // Banners are refreshed only with the first page, so later pages never
                        // touch the header.
                        if (page == 1) {
                            showBanners(item.ad_list)
                        }
                        loadComplete(item.flow_list, isRefresh, item.has_next)
                    }
                }

                ViewUtils.setScrollEnabled(recyclerView, true)
                // Posted after every successful result so listeners know the load has finished.
                EventBus.getDefault().post(RefreshEvent())

            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                when {
                    // A non-blank server message is shown as is; anything else, including a null
                    // exception, falls back to the server_error string.
                    e?.message != null && e.message?.isNotBlank() == true -> e.message?.let { CommonUtils.showToast(this@NearFriendsFragment, it) }
                    else -> {
                        CommonUtils.showToastRes(this@NearFriendsFragment, R.string.server_error)
                    }
                }
                showEmptyView()
                EventBus.getDefault().post(RefreshEvent())
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_near_friends_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the location listener if it is still registered, so it cannot call autoRefresh
        // after the fragment is gone.
        locationListener?.let { FloatMessageManager.getInstance().unRegisterListener(it) }
        locationListener = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AvatarDressEvent?) {
        event?.let { avatar ->
            (adapter as? MakeFriendsFlowAdapter)?.onAvatarDressChanged(avatar)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(m: MediaUnlockedEvent?) {
        m?.let { mediaUnlockedEvent ->
            (adapter as? MakeFriendsFlowAdapter)?.onMediaUnlocked(mediaUnlockedEvent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PickUpEvent?) {
        event?.let { pickup ->
            (adapter as? MakeFriendsFlowAdapter)?.onPickUpEvent(pickup)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(fragmentTargetEvent: FragmentTargetEvent?) {
        // Only refreshes when the event names this exact fragment instance, so other list
        // fragments that receive the same event ignore it.
        if (fragmentTargetEvent?.target == this) {
            onRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatStatusEvent?) {
        if (CommonUtils.orDefault(event?.uid, 0L) > 0L) {
            data.forEachIndexed { _, makeFriendsItemBean ->
                if (makeFriendsItemBean.uid != event?.uid) {
                    return@forEachIndexed
                }
                return

            }
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // A position with no item ends the click here.
        val item: MakeFriendsItemBean = getItem(position) ?: return
        // Ad items (mix or alone launches) open their link whatever child view was tapped.
        // Tracking or routing errors are printed and the click stops.
        if (item.launch?.isMix == true || item.launch?.isAlone == true) {
            try {
                ClickTracker.trackAdClick(mContext, item.launch.id, 8)
                RouteHelper.handleLink(item.launch.link, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return
        }
        when (view.id) {
            R.id.actions_iv, R.id.iv_action, R.id.lottie_view_action -> {
                val map = JsonObjectBuilder.create().apply {
                    // Any nonzero sex is sent as "1" and zero as "2"; position is fixed at "2".
                    put("sex", if (AccountManager.getSex() != 0) {
                        "1"
                    } else {
                        "2"
                    })
                    put("position", "2")
                    put("tab", nickName)
                }
                when {
                    item.isChatOperate -> {
                        EventTracker.trackUserAction(mContext, "chat", item.uid, 8, 0, "", map.build().toString(), item.log_content_model)
                        // Chat opens only when the item has an IM account.
                        item.im_account?.let { account ->
                            ChatRouter.startChat(item.nick, "", account.accid, item.uid, "MAKE_FRIEND_NEAR")
                        }
                    }
                    item.isPickOperate -> {
                        // pickup_lead is "1" when the item recommends a pick-up and "0" otherwise.
                        map.put("pickup_lead", if (item.recommend_pick_up) {
                            "1"
                        } else {
                            "0"
                        })
                        EventTracker.trackUserAction(mContext, "pick", item.uid, 8, 0, "", map.build().toString(), item.log_content_model)
                        // Male users must pass the balance check or the unlock is skipped; other
                        // users go straight to unlockChat.
                        if (isMale) {
                            if (!AccountManager.checkBalance(hostActivity, "金币余额不足，无法发送搭讪消息")) {
                                return
                            }
                        }
                        // 解锁搭讪
                        unlockChat(item, position)
                    }
                    item.isSchemeOperate -> {
                        // type records whether the user can enter directly; the scheme is opened
                        // in either case.
                        map.put("type", if (AccountManager.canEnterDirectly()) {
                            "enter"
                        } else {
                            "unlock"
                        })
                        EventTracker.trackUserAction(mContext, "steal", item.uid, 8, 0, "", map.build().toString(), item.log_content_model)
                        RouteHelper.openScheme(item.user_operate?.scheme_url)
                    }
                }
            }
            R.id.ad_layout -> {
                (view as? ETADLayout)?.reportClick()
                // A positive voice_room_id fetches the room and enters it; zero or null opens the
                // user's profile instead.
                if ((item.voice_room_id ?: 0L) > 0L) {
                    ClickTracker.trackClick(mContext, "jy_head")
                    item.voice_room_id?.let { room ->
                        VoiceRoomBgPresenter(mContext).getRoomInfo(room.toLong(), "", object : ResultObserver<VoiceRoomCombineInfo?>() {
                            override fun onNext(info: VoiceRoomCombineInfo?) {
                                super.onNext(info)
                                ChatRouter.enterVoiceRoom(info, 0L, object : ChatRouter.GroupEnterCallback {
                                    // Entry is intercepted according to
                                    // VoiceRoomManager.handleEnter, using -1 when the room id is
                                    // missing. It is not intercepted when there is no manager.
                                    override fun intercept(): Boolean {
                                        VoiceRoomManager.getInstance()?.let { vm ->
                                            return vm.handleEnter(hostActivity, info?.voice_room?.voice_room_id ?: -1L)
                                        }
                                        return false
                                    }
                                })
                            }

                            override fun onError(e: ApiException?) {
                                super.onError(e)
                                // A null code counts as 0. Code 5150 shows VoiceRoomEnterHelper
                                // for the item's room; any other error toasts its message, or
                                // net_error if there is none.
                                if (CommonUtils.orDefault(e?.code, 0) == 5150) {
                                    VoiceRoomEnterHelper(mContext).show(item.voice_room_id!!.toLong())
                                } else {
                                    CommonUtils.showToast(this@NearFriendsFragment, e?.message
                                            ?: getString(R.string.net_error))
                                }
                            }
                        })
                    }

                } else {
                    ChatRouter.navigate("/me/info", BundleBuilder.forUid(item.uid))
                }
            }
        }

    }

    private fun unlockChat(item: MakeFriendsItemBean, position: Int) {
        // On success the item is marked as chatting and the icon at the same position is updated;
        // errors go to ResultObserver's default handling.
        LikeRequest.unlock(mContext, item.uid, "MAKE_FRIEND_NEARBY",
            "MAKE_FRIEND_NEAR", this
            , object : ResultObserver<UnlockDataBean?>() {
                override fun onNext(bean: UnlockDataBean?) {
                    item.setChatStatus()
                    (this@NearFriendsFragment.adapter as? MakeFriendsFlowAdapter)?.updateChatIcon(bean, position)
                }
            })
    }

    private fun showBanners(banners: List<BannerBean>?) {

        // Hidden first, so an empty or null banner list leaves the header hidden rather than
        // showing stale banners. For example, a first page with 3 banners adds the header and
        // shows it, and a later first page with none only hides it.
        headerView?.isVisible = false
        if (banners.isNullOrEmpty()) {
            return
        }
        // The header is added to the adapter only once; later calls reuse it.
        if (headerView == null) {
            headerView = bannerBinding.root
            bannerBinding.banner.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginEnd = 0
                    marginStart = 0
                }
            }
            adapter.addHeaderView(headerView)
        }
        headerView?.isVisible = true
        bannerBinding.banner.setData(banners)
        bannerBinding.banner.start()
        // The listener receives the clicked index into this banner list. Tracking or link errors
        // are logged and do not reach the caller.
        bannerBinding.banner.setOnItemClickListener {
            try {
                val currentBanner: BannerBean = banners[it]
                val bannerId: Long = currentBanner.id
                CommonUtils.trackBannerClick(this, bannerId, 8,
                    AccountManager.getSexArgs())
                RouteHelper.handleLink(currentBanner.link, null)

            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }

        // The first banner's view is tracked right away; the page listener below tracks banners
        // shown after it.
        CommonUtils.trackBannerView(this, banners[0].id, 8,
            AccountManager.getSexArgs())

        bannerBinding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // A position beyond the list is ignored, so banners[position] cannot go out of
                // range.
                if (position >= banners.size ) {
                    return
                }
                CommonUtils.trackBannerView(this@NearFriendsFragment, banners[position].id, 8,
                    AccountManager.getSexArgs())
            }

        })
    }

}

/*
 * Shows a screen of privacy toggles for the signed-in user and saves each change. Each toggle is
 * first set from the cached user info in AccountManager and only then gets its listener, so
 * filling the screen sends no request. Seven toggles go through saveSwitch, which picks an
 * endpoint by switch id and posts the new value. On success it writes the value into the cached
 * user info; on failure it turns the toggle back with its listener detached. The system-message,
 * recommend and call-recommend toggles hand their state to RelationUtil setters instead.
 */
package cn.lannenia.maybe.my

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import app.core.common.ActivityStateUtil
import app.account.AccountManager
import app.account.RelationUtil
import app.core.main.api.ApiUrls
import app.core.main.api.RequestParams
import app.core.main.util.ChannelUtil
import app.quarirex.CommonUtils
import app.ui.binding.PrivacySwitcherBinding
import app.core.main.event.RefreshEvent

import cn.moyu.chat.R
import cn.lannenia.base.activity.BaseActivity
import cn.lannenia.maybe.MainApplication

import com.alibaba.android.arouter.facade.annotation.Route

import app.core.rx.request.lifecycle.RequestManager
import core.kit.common.network.api.ApiClient
import app.core.common.http.api.ResponseType
import core.net.observer.ResultObserver
import core.net.exception.ApiException

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

/**
 * 隐私设置 – 开关
 */
@Route(path = "/setting/privacy/switcher")
class PrivacySwitcherActivity : BaseActivity(){

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of binding sees the same view tree.
     */
    private val binding: PrivacySwitcherBinding by lazy {
        PrivacySwitcherBinding.inflate(layoutInflater)
    }

    /**
     * The guard flag is inverted compared with the other toggles: checked sends 0 and unchecked
     * sends 1. This matches setupViews, which checks the toggle when guard_switch_status is 0. The
     * listeners are lazy singletons so the rollback in saveSwitch can reattach the very same
     * instance.
     */
    private val guardListListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked -> if (isChecked) {
                saveSwitch(SWITCH_GUARD_LIST, 0, isChecked)
            } else {
                saveSwitch(SWITCH_GUARD_LIST, 1, isChecked)
            }
        }
    }

    /**
     * Checked sends 1 and unchecked sends 0. The third argument repeats the checked state so a
     * failed request can turn the toggle back.
     */
    private val fishPoolListener by lazy {
        CompoundButton.OnCheckedChangeListener {
            _, isChecked -> if (isChecked) {
                saveSwitch(SWITCH_FISH_POOL, 1, true)
            } else {
                saveSwitch(SWITCH_FISH_POOL, 0, false)
            }
        }
    }

    /**
     * Same mapping as the fish-pool listener: checked sends 1 to the gift-wall endpoint.
     */
    private val giftWallListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                saveSwitch(SWITCH_GIFT_WALL, 1, true)
            } else {
                saveSwitch(SWITCH_GIFT_WALL, 0, false)
            }
        }
    }

    /**
     * Checked sends 1. In saveSwitch's success branch, a value of 1 also clears wealth_pic in the
     * cached user info.
     */
    private val levelListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                saveSwitch(SWITCH_LEVEL, 1, true)
            } else {
                saveSwitch(SWITCH_LEVEL, 0, false)
            }
        }
    }

    /**
     * Only attached when AccountManager.isCoupleEnabled() is true, so this request can only come
     * from the visible couples row.
     */
    private val couplesListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                saveSwitch(SWITCH_COUPLES, 1, true)
            } else {
                saveSwitch(SWITCH_COUPLES, 0, false)
            }
        }
    }

    /**
     * Checked sends 1, and for this switch 1 means shown: the success toast reports hidden for any
     * value other than 1.
     */
    private val locationListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                saveSwitch(SWITCH_LOCATION, 1, true)
            }else{
                saveSwitch(SWITCH_LOCATION, 0, false)}
        }
    }

    /**
     * Checked sends 1, which the success toast treats as shown, the same as for location.
     */
    private val assistantListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked){ saveSwitch(SWITCH_ASSISTANT, 1, true)
            }else{
                saveSwitch(SWITCH_ASSISTANT, 0, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setupViews, because setupViews reads and changes views inside
        // binding.root.
        setContentView(binding.root)
        setupViews()

    }

    private fun setupViews() {
        // Adds top padding equal to the status bar height. This goes with fitsSystemWindows
        // returning false, so content is not drawn under the status bar.
        binding.root.setPadding(0, ActivityStateUtil.getStatusBarHeight(mActivity), 0, 0)
        binding.titleBar.tvTitle.text = getString(R.string.privacy_switcher)
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }

        // The existing comment says 0 hides the guard list. So a stored status of 0 shows the
        // toggle as checked, and unchecking it sends 1.
        binding.switcherGuardListHidden.isChecked = AccountManager.getUserInfo().guard_switch_status == 0// 0 隐藏守护列表  & 1显示守护列表
        binding.switcherGuardListHidden.setOnCheckedChangeListener(guardListListener)

        binding.switcherPrivacyHidden.isChecked = AccountManager.getUserInfo().fish_pool_switch_status == 1
        binding.switcherPrivacyHidden.setOnCheckedChangeListener(fishPoolListener)

        binding.switcherGiftWallHidden.isChecked = AccountManager.getUserInfo().gift_wall_switch_status == 1
        binding.switcherGiftWallHidden.setOnCheckedChangeListener(giftWallListener)

        binding.switcherLevelHidden.isChecked = AccountManager.getUserInfo().level_switch_status == 1// 1 隐藏等级信息 & 0 显示等级信息
        binding.switcherLevelHidden.setOnCheckedChangeListener(levelListener)

        // The couples row and the system-message row are shown or hidden together. Their listeners
        // are only attached when the feature is enabled.
        if (AccountManager.isCoupleEnabled()) {
            binding.layoutCouplesSwitcher.visibility = View.VISIBLE
            binding.systemMsgCs.visibility = View.VISIBLE
            binding.switcherCouplesHidden.isChecked = AccountManager.getUserInfo().cp_switch_status == 1
            binding.switcherCouplesHidden.setOnCheckedChangeListener(couplesListener)
            binding.systemMsgSwitcher.isChecked = RelationUtil.isSystemMsgEnabled()
            // This toggle is saved only through RelationUtil. Nothing here undoes it on failure,
            // and the success toast appears whatever happens.
            binding.systemMsgSwitcher.setOnCheckedChangeListener { _, isChecked ->
                RelationUtil.setSystemMsgEnabled(isChecked)
                CommonUtils.showToast(this@PrivacySwitcherActivity, if (isChecked) "开启成功" else "关闭成功")
            }
        } else {
            binding.systemMsgCs.visibility = View.GONE
            binding.layoutCouplesSwitcher.visibility = View.GONE
        }

        // The recommend row is hidden for one distribution channel, and its listener is never
        // attached there.
        if (ChannelUtil.getChannel(MainApplication.getContext()) == "vivo"){
            binding.layoutRecommendSwitcher.visibility = View.GONE
        }else {
            binding.layoutRecommendSwitcher.visibility = View.VISIBLE
            binding.switcherRecommendHidden.isChecked = RelationUtil.isRecommendEnabled()
            binding.switcherRecommendHidden.setOnCheckedChangeListener { _, isChecked ->
                RelationUtil.setRecommendEnabled(isChecked)
            }
        }

        // This runs after the couples and channel blocks, so restricted mode hides these four rows
        // even if they were made visible above. Their listeners stay attached, and location and
        // assistant remain visible.
        if (AccountManager.isRestrictedMode()) {
            binding.layoutGuardSwitcher.visibility = View.GONE
            binding.layoutPrivacySwitcher.visibility = View.GONE
            binding.layoutRecommendSwitcher.visibility = View.GONE
            binding.layoutCouplesSwitcher.visibility = View.GONE
        }
        // For location, a status of 1 means shown and displays as checked.
        binding.switcherLocationShow.isChecked =AccountManager.getUserInfo().location_switch_status == 1
        binding.switcherLocationShow.setOnCheckedChangeListener(locationListener)
        //群助手
        binding.shieldingAssistantSwitcher.isChecked = AccountManager.getUserInfo().group_assistant_switch_status == 1
        binding.shieldingAssistantSwitcher.setOnCheckedChangeListener(assistantListener)
        // Like the recommend toggle, this state goes only through RelationUtil and has no server
        // rollback.
        binding.callRecommendSwitcher.isChecked = RelationUtil.isCallRecommendEnabled()
        binding.callRecommendSwitcher.setOnCheckedChangeListener { _, isChecked ->
            RelationUtil.setCallRecommendEnabled(isChecked)
        }

    }

    /**
     * value is what gets posted as switch_value, and isChanged is the checked state the user just
     * chose. The cached user info is only updated after the server replies with success. Example:
     * unchecking the level toggle sends 0; on success level_switch_status becomes 0 and a
     * RefreshEvent is posted.
     */
    private fun saveSwitch(switcher: Int, value: Int, isChanged: Boolean) {
        val builder = RequestParams.Builder()
        builder.put("switch_value", value)
        val request = builder.build(this)
        // Each switch id maps to its own endpoint. An id outside the seven listed falls back to
        // the guard URL.
        val url = when (switcher) {
            SWITCH_GUARD_LIST -> ApiUrls.GUARD_SWITCH
            SWITCH_FISH_POOL -> ApiUrls.FISH_POOL_SWITCH
            SWITCH_GIFT_WALL -> ApiUrls.GIFT_WALL_SWITCH
            SWITCH_LEVEL -> ApiUrls.LEVEL_SWITCH
            SWITCH_COUPLES -> ApiUrls.CP_SWITCH
            SWITCH_LOCATION -> ApiUrls.LOCATION_SWITCH
            SWITCH_ASSISTANT->ApiUrls.GROUP_ASSISTANT_SWITCH
            else -> ApiUrls.GUARD_SWITCH
        }
        // The response body is requested as a String and is not parsed. Reaching onNext counts as
        // success.
        RequestManager.subscribe(this, ApiClient.getInstance().post(url, request, HashMap(), ResponseType(String::class.java)), object : ResultObserver<String>() {
            override fun onNext(response: String) {
                // Toast wording follows each switch's own meaning. For guard, 1 is reported as
                // enabled; for fish pool, gift wall and couples, any nonzero value is reported as
                // hidden; for location and assistant, only 1 is reported as enabled.
                when (switcher) {
                    SWITCH_GUARD_LIST -> {
                        AccountManager.getUserInfo().guard_switch_status = value
                        CommonUtils.showToast(this@PrivacySwitcherActivity,if (value == 1) "开启成功" else "隐藏成功")}

                    SWITCH_FISH_POOL -> {
                        AccountManager.getUserInfo().fish_pool_switch_status = value
                        CommonUtils.showToast(this@PrivacySwitcherActivity,if (value != 0) "隐藏成功" else "开启成功")}

                    SWITCH_GIFT_WALL -> {
                        AccountManager.getUserInfo().gift_wall_switch_status = value
                        CommonUtils.showToast(this@PrivacySwitcherActivity,if (value != 0) "隐藏成功" else "开启成功")
                    }

                    SWITCH_LEVEL ->{
                        AccountManager.getUserInfo().level_switch_status = value
                        // A level of 0 (shown) posts a RefreshEvent on the default EventBus so
                        // subscribers can reload. A level of 1 (hidden) blanks wealth_pic in the
                        // cached user info instead.
                        if (value == 0) {
                            EventBus.getDefault().post(RefreshEvent())
                            CommonUtils.showToast(this@PrivacySwitcherActivity,"开启成功")
                        } else {//隐藏财富等级
                            AccountManager.getUserInfo().wealth_pic = ""
                            CommonUtils.showToast(this@PrivacySwitcherActivity,"隐藏成功")
                        }
                    }
                    SWITCH_COUPLES -> {
                        AccountManager.getUserInfo().cp_switch_status = value
                        CommonUtils.showToast(this@PrivacySwitcherActivity,if (value != 0) "隐藏成功" else "开启成功")
                    }
                    SWITCH_LOCATION -> {
                        AccountManager.getUserInfo().location_switch_status = value
                        CommonUtils.showToast(this@PrivacySwitcherActivity,if (value != 1) "隐藏成功" else "开启成功")
                    }
                    SWITCH_ASSISTANT ->{
                        AccountManager.getUserInfo().group_assistant_switch_status = value
                        CommonUtils.showToast(this@PrivacySwitcherActivity,if (value != 1) "隐藏成功" else "开启成功")
                    }
                }
            }
            // On failure the message comes from the exception, or a generic failure text if there
            // is none. The toggle is then turned back to the opposite of isChanged, which is the
            // state it had before the tap.
            override fun onError(throwable: ApiException?) {
                super.onError(throwable)
                CommonUtils.showToast(this@PrivacySwitcherActivity,throwable?.message?: "设置失败")
                when (switcher) {
                    SWITCH_GUARD_LIST -> {
                        // The listener is detached before isChecked is reset. Otherwise the reset
                        // would fire the listener and send a second request with the old value.
                        // The same pattern repeats for each switch below.
                        binding.switcherGuardListHidden.setOnCheckedChangeListener(null)
                        binding.switcherGuardListHidden.isChecked = !isChanged
                        binding.switcherGuardListHidden.setOnCheckedChangeListener(guardListListener) }

                    SWITCH_FISH_POOL -> {
                        binding.switcherPrivacyHidden.setOnCheckedChangeListener(null)
                        binding.switcherPrivacyHidden.isChecked = !isChanged
                        binding.switcherPrivacyHidden.setOnCheckedChangeListener(fishPoolListener)
                    }


                    SWITCH_GIFT_WALL -> {
                        binding.switcherGiftWallHidden.setOnCheckedChangeListener(null)
                        binding.switcherGiftWallHidden.isChecked = !isChanged
                        binding.switcherGiftWallHidden.setOnCheckedChangeListener(giftWallListener)
                    }

                    SWITCH_LEVEL -> {
                        binding.switcherLevelHidden.setOnCheckedChangeListener(null)
                        binding.switcherLevelHidden.isChecked = !isChanged
                        binding.switcherLevelHidden.setOnCheckedChangeListener(levelListener)
                    }

                    SWITCH_COUPLES -> {
                        binding.switcherCouplesHidden.setOnCheckedChangeListener(null)
                        binding.switcherCouplesHidden.isChecked = !isChanged
                        binding.switcherCouplesHidden.setOnCheckedChangeListener(couplesListener)
                    }
                    SWITCH_LOCATION -> {
                        binding.switcherLocationShow.setOnCheckedChangeListener(null)
                        binding.switcherLocationShow.isChecked = !isChanged
                        binding.switcherLocationShow.setOnCheckedChangeListener(locationListener)
                    }
                    SWITCH_ASSISTANT -> {
                        binding.shieldingAssistantSwitcher.setOnCheckedChangeListener(null)
                        binding.shieldingAssistantSwitcher.isChecked = !isChanged
                        binding.shieldingAssistantSwitcher.setOnCheckedChangeListener(assistantListener)
                    }
                }

            }
        })
    }

    /**
     * Returns false so the manual status-bar padding in setupViews controls the top inset.
     */
    override fun fitsSystemWindows(): Boolean {
        return false
    }


    /**
     * These ids only route requests inside this class. Any new switch needs a listener, an
     * endpoint branch, a success branch and a rollback branch in saveSwitch.
     */
    companion object {

        private const val SWITCH_GUARD_LIST = 0
        private const val SWITCH_FISH_POOL = 1
        private const val SWITCH_GIFT_WALL = 2
        private const val SWITCH_LEVEL = 3
        private const val SWITCH_COUPLES = 4
        private const val SWITCH_LOCATION = 5
        private const val SWITCH_ASSISTANT = 6
    }
}

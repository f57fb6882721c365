/*
 * Shows another user's or the current user's profile at the route /me/info. The target uid comes
 * from the intent extra "uid", and comparing it with the account uid sets the self flag.
 * loadProfile then requests the profile with user info included. Depending on unlock_qy, it shows
 * either UserProfileFragment or UserProfileLegacyFragment, passing the whole bean as
 * "USER_PROFILE". A new intent repeats the same steps for the new uid. The self and unlocked flags
 * together choose the tracking properties.
 */
package cn.lannenia.maybe.my

import android.content.Intent
import android.os.Bundle
import app.quarirex.CommonUtils
import app.profile.ui.UserProfileFragment
import core.kit.app.profile.UserProfileLegacyFragment
import app.base.ui.BaseFragment
import core.kit.base.http.executor.HttpExecutor
import app.core.common.JsonObjectBuilder
import core.kit.common.network.api.ApiClient
import core.kit.common.network.api.ResultType
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import core.kit.common.statistics.ClickTracker
import app.account.AccountManager
import core.kit.app.api.ApiPaths
import app.core.main.api.RequestParams
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.UserProfileBean
import cn.lannenia.maybe.main.BaseFragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import org.json.JSONObject

@Route(path = "/me/info")
class UserProfileCompatActivity : BaseFragmentActivity() {

    /**
     * Nullable because the intent may be null; a missing extra yields 0.
     */
    private var targetUid: Long? = 0L
    private var self: Boolean = false
    private var unlocked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetUid = intent?.getLongExtra("uid",0)
        // True only when the uid read from the intent equals the logged-in account's uid.
        self = targetUid  == AccountManager.getUid()
        loadProfile()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new uid.
        setIntent(intent)
        targetUid = intent?.getLongExtra("uid",0)
        self = targetUid  == AccountManager.getUid()
        loadProfile()
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    /**
     * No fragment is created up front; the content appears only after loadProfile succeeds.
     */
    override fun createFragment(): BaseFragment? {
        return null
    }

    override fun getTrackProperties(): JSONObject {
        // The two branches use different event ids and base builders, and both add "ui", which
        // stays "old" until a response sets unlocked.
        return if (self) {
            ClickTracker.buildJsonObject(-16L, 6, JsonObjectBuilder.create().apply {
                put("ui", if (unlocked) "game" else "old")
            }.build().toString())
        } else {
            ClickTracker.buildJsonObject(-20L, 10, AccountManager.createTrackBuilder().apply {
                put("ui", if (unlocked) "game" else "old")
            }.build().toString()
            )
        }
    }

    fun loadProfile() {
        HttpExecutor.execute(
                this,
                ApiClient.instance().request(ApiPaths.USER_PROFILE,
                        RequestParams.Builder().apply {
                            put("need_user_info", 1)
                            // target_uid may be null when the intent was null.
                            put("target_uid", targetUid)
                        }.build(this),
                        ResultType(UserProfileBean::class.java)
                ),
                object : ResultObserver<UserProfileBean>() {

                    override fun onNext(t: UserProfileBean?) {
                        super.onNext(t)
                        // A null bean or null user_info counts as locked and leads to the legacy
                        // fragment.
                        unlocked = t?.user_info?.unlock_qy == 1
                        if (unlocked) {
                            showFragment(UserProfileFragment().apply {
                                arguments = Bundle().apply {
                                    // Both fragments read the same "USER_PROFILE" key, and a null
                                    // bean is passed through as is.
                                    putParcelable("USER_PROFILE", t)
                                }
                            })
                        } else {
                            showFragment(UserProfileLegacyFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("USER_PROFILE", t)
                                }
                            })
                        }
                    }

                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        // Falls back to the generic server error string when the exception has no
                        // message.
                        CommonUtils.showToast(this@UserProfileCompatActivity, e?.message ?: getString(R.string.server_error))
                    }
                }
        )
    }
}

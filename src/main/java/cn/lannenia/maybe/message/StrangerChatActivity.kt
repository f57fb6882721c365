/*
 * Hosts a one-to-one chat whose fragment depends on strangerMode: a StrangerChatFragment when it
 * is false, and the parent's chat fragment when it is true. When the CHECK_FRIEND extra is set,
 * loaded chat info sets the mode through updateStrangerMode, which resets the page and reloads it
 * only when the mode ends up true. The add friend button sends a request for targetId. It switches
 * the mode when the reply says the two users are already friends, and otherwise marks the button
 * as applied.
 */
package cn.lannenia.maybe.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.moyu.chat.R
import cn.lannenia.maybe.bean.AddFriendResult
import cn.lannenia.maybe.bean.func.ChatInfo
import cn.lannenia.maybe.message.singlechat.SingleChatExActivity

import com.alibaba.android.arouter.facade.annotation.Route

import lib.core.app.message.friend.FriendRequestHelper
import lib.core.common.net.callback.ResponseCallback
import lib.core.common.net.error.ApiError

@Route(path = "/chat/stranger")
class StrangerChatActivity : SingleChatExActivity() {

    // 为 true 时使用普通单聊页面，否则使用陌生人聊天页面
    private var strangerMode: Boolean = false

    // 检测是否好友
    override fun needCheckFriend(): Boolean {
        return intent.getBooleanExtra("CHECK_FRIEND", false)
    }

    override fun createChatFragment(): Fragment {
        // The stranger fragment is built through the fragment factory and receives the activity's
        // extras as its arguments.
        return if(!strangerMode) {
            val strangerChatFragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, StrangerChatFragment::class.java.name) as StrangerChatFragment
            strangerChatFragment.arguments = intent.extras
            strangerChatFragment
        } else {
            super.createChatFragment()
        }
    }

    fun updateStrangerMode(stranger: Boolean) {
        // The reset always runs, but reloadChatPage runs only when the resulting mode is true.
        resetChatPage()
        if (strangerMode != stranger) {
            strangerMode = stranger
        }
        if(strangerMode) {
            reloadChatPage()
        }
    }

    override fun isFriendChat(): Boolean {
        // This returns strangerMode directly, so friend chat is reported exactly when the parent
        // fragment is in use.
        return strangerMode
    }

    @SuppressLint("SetTextI18n")
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val tvAddFriend: View? = findViewById(R.id.tv_add_friend)
        tvAddFriend?.setOnClickListener {
            // Taps are ignored until targetId is positive.
            if(targetId <= 0) {
                return@setOnClickListener
            }
            // The button is disabled during the request to block repeated taps; only a failure
            // enables it again.
            it.isEnabled = false
            FriendRequestHelper.addFriend(this, 0, targetId, this, object : ResponseCallback<AddFriendResult>() {
                override fun onSuccess(data: AddFriendResult?) {
                    super.onSuccess(data)
                    if(null != data && data.is_friend) {
                        updateStrangerMode(true)
                    } else {
                        it.isEnabled = false
                        (it as? TextView)?.let { view ->
                            view.text = "已申请"
                        }
                    }
                }

                override fun onFail(error: ApiError?) {
                    super.onFail(error)
                    it.isEnabled = true
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onChatInfoLoaded(data: ChatInfo?, refreshPage: Boolean) {
        super.onChatInfoLoaded(data, refreshPage)
        data?.let {
            // 已经申请好友了
            if(it.hasApplyFriend()) {
                val tvAddFriend: TextView? = findViewById(R.id.tv_add_friend)
                tvAddFriend?.let { view ->
                    view.isEnabled = false
                    view.text = "已申请"
                }
            }
        }
        // Without CHECK_FRIEND the mode is left unchanged; with it, null data counts as not a
        // friend.
        if(needCheckFriend()) {
            // 按是否好友切换页面
            updateStrangerMode(data?.isFriend() == true)
        }
    }
}

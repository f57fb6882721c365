/*
 * Enters a voice room after its combined info loads. The router gets the info and a callback whose
 * onEnter asks the voice room manager to join that room, reporting false when there is no manager
 * instance. Errors with one specific code go to the enter helper, using the room id from the
 * combined group bean. All other errors show the server message or a network-error default.
 */
package app.group.chat.controller

import android.app.Activity

import app.chat.home.voiceroom.VoiceRoomManager
import app.quarirex.CommonUtils
import app.redpacket.dialog.VoiceRoomEnterHelper
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import app.router.ChatRouter
import cn.moyu.chat.R
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo
import cn.lannenia.maybe.message.group.bean.GroupCombineBean

class VoiceRoomJoinObserver(private val activity: Activity,
                            private val presenter: GroupListPresenter,
                            private val combineBean: GroupCombineBean, position: Int) : ResultObserver<VoiceRoomCombineInfo>() {

    override fun onNext(info: VoiceRoomCombineInfo?) {
        super.onNext(info)
        ChatRouter.enterVoiceRoom(info, 0, object : ChatRouter.GroupEnterCallback {
            override fun onEnter(): Boolean {
                // A missing room in the info is passed on as -1 rather than skipped.
                return VoiceRoomManager.getInstance()?.joinRoom(activity, info?.voice_room?.voice_room_id
                        ?: -1) ?: false
            }

        })
    }

    override fun onError(e: ApiException?) {
        super.onError(e)
        // Code 5150 is handled by the voice room enter helper instead of an error message
        if (CommonUtils.valueOrDefault(e?.code, 0) == 5150) {
            VoiceRoomEnterHelper(activity).enter(combineBean.voice_room.voice_room_id)
        } else
            presenter.mView.showError(e?.message ?: MainApplication.getContext().getString(R.string.net_error))
    }

}

/*
 * Posts a join request for a voice room. When the server answers with the room info, it enters the
 * room through ChatRouter with inviter 0 and no intercept callback. show, showForRoom, enter and
 * enterRoom each just call joinRoom. On error a toast shows the exception's message and the room
 * is not entered.
 */
package app.redpacket.dialog;

import android.content.Context;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import app.quarirex.CommonUtils;
import app.router.ChatRouter;

import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;

import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;

/**
 * Joins a voice room the user is not a member of yet, then enters it.
 */
public class VoiceRoomEnterHelper {
    private final Context context;

    public VoiceRoomEnterHelper(Context context) {
        this.context = context;
    }

    public void joinRoom(long voiceRoomId) {
        RequestManager.subscribe(context, ApiClient.getInstance().post("api/voice_room/join", "{}",
                new RequestParams.Builder().put("voice_room_id", voiceRoomId).build(context),
                new ResponseType<>(VoiceRoomCombineInfo.class)), new ResultObserver<VoiceRoomCombineInfo>() {
            @Override
            public void onNext(VoiceRoomCombineInfo info) {
                // The cast picks the GroupEnterCallback overload, and null means nothing
                // intercepts. ChatRouter.enterVoiceRoom still returns without navigating when info
                // or its voice_room is null.
                ChatRouter.enterVoiceRoom(info, 0L, (ChatRouter.GroupEnterCallback) null);
            }

            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
            }
        });
    }

    /**
     * Same request as joinRoom; these four entry points differ only in name.
     */
    public void show(long voiceRoomId) {
        joinRoom(voiceRoomId);
    }

    public void showForRoom(long voiceRoomId) {
        joinRoom(voiceRoomId);
    }

    public void enter(long voiceRoomId) {
        joinRoom(voiceRoomId);
    }

    public void enterRoom(long voiceRoomId) {
        joinRoom(voiceRoomId);
    }
}

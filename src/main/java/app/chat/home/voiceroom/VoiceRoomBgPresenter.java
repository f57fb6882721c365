package app.chat.home.voiceroom;

import android.content.Context;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;

import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;

import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/**
 * Voice room requests.
 */
public class VoiceRoomBgPresenter {
    private final Context context;

    public VoiceRoomBgPresenter(Context context) {
        this.context = context;
    }

    public void getVoiceRoomInfo(long voiceRoomId, String password, ResultObserver<VoiceRoomCombineInfo> observer) {
        RequestManager.subscribe(context, ApiClient.getInstance().get("api/voice_room/info",
                new RequestParams.Builder().put("voice_room_id", voiceRoomId).put("password", password).build(context),
                new ResponseType<>(VoiceRoomCombineInfo.class)), observer);
    }
}

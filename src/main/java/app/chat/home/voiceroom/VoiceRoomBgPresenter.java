/*
 * Wraps the voice room, background and emoticon endpoints. Each method builds its parameters with
 * the stored context, starts the request through ApiClient, and subscribes the caller's observer
 * via RequestManager with that same context. The presenter holds no state besides the context, so
 * the methods need no particular call order.
 */
package app.chat.home.voiceroom;

import android.content.Context;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;

import cn.lannenia.maybe.bean.VoiceRoomBg;
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;
import cn.lannenia.maybe.message.voiceroom.model.bean.EmoticonCombineBean;

import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/**
 * Voice room requests.
 */
public class VoiceRoomBgPresenter {
    /**
     * Serves both as the subscription owner and to build each request's parameters.
     */
    private final Context context;

    public VoiceRoomBgPresenter(Context context) {
        this.context = context;
    }

    /**
     * A GET with the room id and password passed on unchanged; the parsed VoiceRoomCombineInfo
     * goes to the observer.
     */
    public void getVoiceRoomInfo(long voiceRoomId, String password, ResultObserver<VoiceRoomCombineInfo> observer) {
        RequestManager.subscribe(context, ApiClient.getInstance().get("api/voice_room/info",
                new RequestParams.Builder().put("voice_room_id", voiceRoomId).put("password", password).build(context),
                new ResponseType<>(VoiceRoomCombineInfo.class)), observer);
    }

    /**
     * The same request as getVoiceRoomInfo under another name, as is getRoomInfo.
     */
    public void loadRoomInfo(long voiceRoomId, String password, ResultObserver<VoiceRoomCombineInfo> observer) {
        getVoiceRoomInfo(voiceRoomId, password, observer);
    }

    public void getRoomInfo(long voiceRoomId, String password, ResultObserver<VoiceRoomCombineInfo> observer) {
        getVoiceRoomInfo(voiceRoomId, password, observer);
    }

    /** The backgrounds a room can take. */
    public void getBackgroundList(ResultObserver<VoiceRoomBg> observer) {
        RequestManager.subscribe(context, ApiClient.getInstance().get("api/voice_room/bg/list",
                new RequestParams.Builder().build(context), new ResponseType<>(VoiceRoomBg.class)), observer);
    }

    /** Sets the room's background (liveRecordId: its current live, 0 for none). */
    public void setBackground(long roomId, long liveRecordId, String url, ResultObserver<String> observer) {
        // The only POST here; its third argument is passed as null, and the reply is parsed as a
        // plain String.
        RequestManager.subscribe(context, ApiClient.getInstance().post("api/voice_room/bg/set",
                new RequestParams.Builder().put("voice_room_id", roomId).put("live_record_id", liveRecordId)
                        .put("voice_room_bg_url", url).build(context), null, new ResponseType<>(String.class)), observer);
    }

    /** The emoticons of a scene (e.g. SINGLE_CHAT). */
    public void loadEmoticons(String scene, ResultObserver<EmoticonCombineBean> observer) {
        // The scene is sent unchanged as the only parameter.
        RequestManager.subscribe(context, ApiClient.getInstance().get("api/emoticon/list",
                new RequestParams.Builder().put("scene", scene).build(context), new ResponseType<>(EmoticonCombineBean.class)),
                observer);
    }
}

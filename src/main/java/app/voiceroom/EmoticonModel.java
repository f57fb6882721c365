/*
 * Fetches the emoticon list for a scene. getEmoticonList issues a GET to api/emoticon/list with
 * the scene as a parameter and has the result parsed as EmoticonCombineBean. The call is
 * subscribed through RequestManager with the stored context, and the observer receives the result.
 */
package app.voiceroom;

import android.content.Context;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import cn.lannenia.maybe.message.voiceroom.model.bean.EmoticonCombineBean;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/** The emoticons a scene ("GROUP_CHAT", a voice room ...) offers. */
public class EmoticonModel {
    /**
     * This context both builds the request parameters and is the owner that RequestManager
     * subscribes the call under.
     */
    private final Context context;

    public EmoticonModel(Context context) {
        this.context = context;
    }

    public void getEmoticonList(String scene, ResultObserver<EmoticonCombineBean> observer) {
        // The scene is sent as given, with no check for null or empty values.
        RequestManager.subscribe(context, ApiClient.getInstance().get("api/emoticon/list",
                new RequestParams.Builder().put("scene", scene).build(context),
                new ResponseType<>(EmoticonCombineBean.class)), observer);
    }
}

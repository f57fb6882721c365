package app.chat.gift;

import android.content.Context;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import core.kit.common.network.api.ApiClient;
import lib.base.net.callback.ApiCallback;

/** Sends a gift in one tap, without the gift panel. */
public class OneKeyGiftSender {
    public static final String SEND_GIFT = "api/gift/send";

    /** scene: where it is sent from (e.g. CHAT_ONE_KEY); targetId: the room or group, 0 for a user. */
    public static void sendGift(Context context, Object owner, String scene, long giftId, int count, long uid, long targetId,
                                ApiCallback<Object> callback) {
        RequestManager.subscribe(owner, ApiClient.getInstance().post(SEND_GIFT, new RequestParams.Builder()
                .put("scene", scene).put("gift_id", giftId).put("count", count).put("uid", uid).put("target_id", targetId)
                .build(context), null, new ResponseType<>(Object.class)), callback);
    }
}

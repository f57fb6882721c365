package c.c.f.x.p0;

import android.content.Context;

import app.core.common.http.api.ResponseType;
import app.core.main.api.ApiUrls;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import com.example.work.bean.keep.WalletBean;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/** Sends gifts; the answer is the sender's wallet after paying. */
public class GiftService {

    /** Sends count of gift giftId to targetUid from scene (e.g. "CHAT"); roomId 0 is none. */
    public static void sendGift(Context context, Object owner, String scene, long giftId, int count,
            long targetUid, long roomId, ResultObserver<WalletBean> observer) {
        RequestParams.Builder body = new RequestParams.Builder().put("scene", scene).put("gift_id", giftId)
                .put("count", count).put("target_uid", targetUid).put("room_id", roomId);
        RequestManager.subscribe(owner, ApiClient.getInstance().post(ApiUrls.SEND_GIFT, body.build(context),
                null, new ResponseType<>(WalletBean.class)), observer);
    }
}

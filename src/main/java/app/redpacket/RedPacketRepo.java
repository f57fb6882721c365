/*
 * Sends the red packet requests of a room or group to the server and delivers each parsed reply to
 * the caller's ResultObserver. Every call builds its parameters, makes a GET or POST through the
 * shared ApiClient and hands the request with owner to RequestManager.subscribe, so all of them
 * are tied to the same owner. Check and open share one parameter set from packet. The blessing and
 * activity lookups send only an id, and send adds the amount, count, type and an optional
 * receiver.
 */
package app.redpacket;

import android.content.Context;

import java.util.Map;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import cn.lannenia.maybe.bean.ActivityRedPacketBean;
import cn.lannenia.maybe.bean.RedPackageBean;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/**
 * Red packet requests of a chat room (roomId) or group (groupId; 0 for none), bound to owner's
 * lifetime.
 */
public class RedPacketRepo {
    /**
     * The key that RequestManager ties each request to; the same object is passed on every call.
     */
    private final Object owner;

    public RedPacketRepo(Object owner) {
        this.owner = owner;
    }

    /**
     * Builds room_id, group_id and red_packet_id for check and open; a groupId of 0 goes out as it
     * is.
     */
    private static Map<String, Object> packet(long roomId, long groupId, long redPacketId) {
        return new RequestParams.Builder().put("room_id", roomId).put("group_id", groupId)
                .put("red_packet_id", redPacketId).build(null);
    }

    /** The packet's state, before it is opened. */
    public void checkRedPackage(Context context, long roomId, long groupId, long redPacketId, ResultObserver<RedPackageBean> observer) {
        RequestManager.subscribe(owner, ApiClient.getInstance().get("api/red_packet/check", packet(roomId, groupId, redPacketId),
                new ResponseType<>(RedPackageBean.class)), observer);
    }

    /**
     * Uses POST where check uses GET, with the same three ids and the same RedPackageBean reply.
     */
    public void openRedPackage(Context context, long roomId, long groupId, long redPacketId, ResultObserver<RedPackageBean> observer) {
        RequestManager.subscribe(owner, ApiClient.getInstance().post("api/red_packet/open", packet(roomId, groupId, redPacketId),
                null, new ResponseType<>(RedPackageBean.class)), observer);
    }

    /** The packet a group blessing card holds. */
    public void getBlessingRedPackage(Context context, long redPacketId, ResultObserver<RedPackageBean> observer) {
        RequestManager.subscribe(owner, ApiClient.getInstance().get("api/red_packet/blessing",
                new RequestParams.Builder().put("red_packet_id", redPacketId).build(context), new ResponseType<>(RedPackageBean.class)), observer);
    }

    public void getActivityRedPacket(Context context, String id, ResultObserver<ActivityRedPacketBean> observer) {
        RequestManager.subscribe(owner, ApiClient.getInstance().get("api/red_packet/activity",
                new RequestParams.Builder().put("id", id).build(context), new ResponseType<>(ActivityRedPacketBean.class)), observer);
    }

    /**
     * Sends a packet: amount (allPay) split into count parts, of type ("DIAMOND", "RANDOM_GIFT",
     * "LUCK_PACK"), to one member when receiverUid is set.
     */
    public void sendRedPackage(Context context, long roomId, long groupId, String content, int allPay, int count,
                               String type, Long receiverUid, ResultObserver<String> observer) {
        RequestParams.Builder body = new RequestParams.Builder().put("room_id", roomId).put("group_id", groupId)
                .put("content", content).put("all_pay", allPay).put("count", count).put("type", type);
        // A packet with no receiver carries no receiver_uid key at all, rather than a null one.
        if (receiverUid != null) {
            body.put("receiver_uid", receiverUid);
        }
        // The reply is read as a plain String, not a bean.
        RequestManager.subscribe(owner, ApiClient.getInstance().post("api/red_packet/send", body.build(context), null,
                new ResponseType<>(String.class)), observer);
    }
}

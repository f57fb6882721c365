/*
 * Sends the single chat's one-off POST requests to five fixed server paths and hands each answer
 * to a caller's callback. Each public method puts its fields into a RequestParams.Builder and
 * passes it to post, which builds the parameters with the caller's context and subscribes the
 * request under the owner given to the constructor. The answer is parsed into the class each
 * method names. The owner is shared by every request this instance makes.
 */
package app.chat.farm;

import android.content.Context;

import com.example.work.bean.keep.WalletBean;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import cn.lannenia.maybe.bean.RecruitFishpondBean;
import cn.lannenia.maybe.bean.func.IntimacyDialogBean;
import core.kit.common.network.api.ApiClient;
import lib.base.net.callback.ApiCallback;

/** The single chat's one-off requests; bound to the owner (activity or fragment). */
public class CardLandApi {
    public static final String PAY_MESSAGE = "api/chat/pay_message";
    public static final String INTERACTIVE = "api/chat/interactive";
    public static final String INTIMACY_DIALOG = "api/chat/intimacy/dialog";
    public static final String RECRUIT_FISHPOND = "api/fishpond/recruit";
    public static final String CLOSE_CHAT_GUIDE = "api/chat/guide/close";

    /**
     * The object each request from this instance is subscribed under; it is fixed at construction
     * and never changes.
     */
    private final Object owner;

    public CardLandApi(Object owner) {
        this.owner = owner;
    }

    /**
     * The builder is built only here, with the context passed in, so the parameters take their
     * final form at send time; the ResponseType tells the client to parse the body into type, and
     * the subscription delivers it to callback.
     */
    private <T> void post(Context context, String path, RequestParams.Builder params, Class<T> type, ApiCallback<T> callback) {
        RequestManager.subscribe(owner, ApiClient.getInstance().post(path, params.build(context), null,
                new ResponseType<>(type)), callback);
    }

    /** Pays for a message to the user before it is sent; the wallet tells the message's id. */
    public void payForMessage(Context context, long uid, String nimId, String source, ApiCallback<WalletBean> callback) {
        post(context, PAY_MESSAGE, new RequestParams.Builder().put("uid", uid).put("nim_id", nimId)
                .put("chat_source", source), WalletBean.class, callback);
    }

    /** Sends an interaction to the user: a topic (topicId) or, with 0, the pick-up. */
    public void sendInteractive(Context context, long uid, long topicId, String source, ApiCallback<Object> callback) {
        post(context, INTERACTIVE, new RequestParams.Builder().put("uid", uid).put("topic_id", topicId)
                .put("chat_source", source), Object.class, callback);
    }

    public void getIntimacyDialog(Context context, long uid, String source, ApiCallback<IntimacyDialogBean> callback) {
        post(context, INTIMACY_DIALOG, new RequestParams.Builder().put("uid", uid).put("chat_source", source),
                IntimacyDialogBean.class, callback);
    }

    public void getRecruitFishpond(Context context, long uid, String source, ApiCallback<RecruitFishpondBean> callback) {
        post(context, RECRUIT_FISHPOND, new RequestParams.Builder().put("uid", uid).put("chat_source", source),
                RecruitFishpondBean.class, callback);
    }

    /**
     * No caller callback: a fresh default ApiCallback takes the answer, so neither success nor
     * failure reaches the caller.
     */
    public void closeChatGuide(Context context, String type) {
        post(context, CLOSE_CHAT_GUIDE, new RequestParams.Builder().put("type", type), Object.class, new ApiCallback<>());
    }
}

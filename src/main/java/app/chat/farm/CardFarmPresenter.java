/*
 * Sends the chat and farm requests of one chat with a user and passes their answers to a
 * CardLandView. Every request starts from params(), which holds the presenter's uid, is built with
 * the constructor's context, and is subscribed through RequestManager with the owner. Loaded card
 * and land data are kept in cardInfo and cardLandInfo; getFarmlands, refreshFarmland and
 * operateLandWithType read that state, so the card or the lands must be loaded before a land can
 * be addressed by index.
 */
package app.chat.farm;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.common.http.api.ResponseType;
import app.core.im.model.ImMessage2;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import app.game.land.bean.Farmland;
import app.game.land.bean.LandOperateType;
import cn.lannenia.maybe.bean.ActivityRedPacketBean;
import cn.lannenia.maybe.bean.CardLandBean;
import cn.lannenia.maybe.bean.ChatCardInfoBean;
import cn.lannenia.maybe.bean.LandOperateBean;
import cn.lannenia.maybe.bean.LandOperationRemindDialog;
import cn.lannenia.maybe.bean.func.ChatInfo;
import cn.lannenia.maybe.bean.func.IntimacyCheckBean;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import io.reactivex.Observable;
import lib.base.net.callback.ApiCallback;

/**
 * The requests of a chat with a user and of the farm lands on the chat card: chat info, intimacy,
 * the card with its lands and props, land operations, and the buttons of chat messages. Results go
 * to the CardLandView; requests are dropped with the owner (activity or fragment).
 */
public class CardFarmPresenter {
    /**
     * CHAT_INFO, INTIMACY_CHECK, CHAT_CARD, SOCIAL_LAND and LAND_DETAIL are sent as GET requests,
     * the rest as POST.
     */
    public static final String CHAT_INFO = "api/chat/info";
    public static final String INTIMACY_CHECK = "api/chat/intimacy/check";
    public static final String CHAT_CARD = "api/chat/card";
    public static final String SOCIAL_LAND = "api/farm/land";
    public static final String LAND_DETAIL = "api/farm/land/detail";
    public static final String LAND_OPERATE = "api/farm/land/operate";
    public static final String PRANK_PLANT = "api/farm/land/prank_plant";
    public static final String QUICK_CHAT = "api/chat/quick_chat";
    public static final String MESSAGE_ACTION = "api/chat/message/action";
    public static final String GAME_BONUS = "api/game/bonus/open";

    /** The answer to a land operation. */
    public static class OperateResult {
        /**
         * operateLandWithType reads all four fields: remind_dialog asks the user first unless
         * autoConfirm is set, and a non-empty operate_anim plays a buff animation and reloads the
         * land; plantPrank uses only land_id and next_time.
         */
        public long land_id;
        public long next_time;
        public String operate_anim;
        public LandOperationRemindDialog remind_dialog;
    }

    private final Object owner;
    private final CardLandView view;
    private final long uid;
    private final Context context;
    /**
     * Sent as the revenge flag with the card request and with each land operation.
     */
    private boolean revenge;
    /**
     * Also sent to the server as auto_confirm with each land operation.
     */
    private boolean autoConfirm;
    /**
     * cardInfo is only set by loadCardInfo; cardLandInfo by loadCardInfo, loadSocialLand or
     * setCardLandInfo, and it is null until one of them runs.
     */
    private ChatCardInfoBean cardInfo;
    private CardLandBean cardLandInfo;

    public CardFarmPresenter(Object owner, CardLandView view, long uid, Context context) {
        this.owner = owner;
        this.view = view;
        this.uid = uid;
        this.context = context;
    }

    public void setRevenge(boolean revenge) {
        this.revenge = revenge;
    }

    /** Operations on one's own land go through without the remind dialog's question. */
    public void setAutoConfirm(boolean autoConfirm) {
        this.autoConfirm = autoConfirm;
    }

    public ChatCardInfoBean getCardInfo() {
        return cardInfo;
    }

    public CardLandBean getCardLandInfo() {
        return cardLandInfo;
    }

    public void setCardLandInfo(CardLandBean cardLandInfo) {
        this.cardLandInfo = cardLandInfo;
    }

    public List<Farmland> getFarmlands() {
        // Returns the loaded list itself, so a change made to it, as in refreshFarmland, shows in
        // cardLandInfo; with nothing loaded a new empty list is returned and is not kept.
        List<Farmland> lands = cardLandInfo == null ? null : cardLandInfo.getUser_farmlands();
        return lands == null ? new ArrayList<>() : lands;
    }

    public List<LandOperateBean> getProps() {
        List<LandOperateBean> props = cardLandInfo == null ? null : cardLandInfo.getShowOperates();
        // Same rule as getFarmlands: the loaded show-operates list, or a new empty one.
        return props == null ? new ArrayList<>() : props;
    }

    public List<LandOperateBean> getOperates() {
        return getProps();
    }

    /**
     * Every request starts with the presenter's uid; methods that take their own uid put it again
     * under the same key.
     */
    private RequestParams.Builder params() {
        return new RequestParams.Builder().put("uid", uid);
    }

    private <T> void get(String path, RequestParams.Builder params, Class<T> type, ApiCallback<T> callback) {
        // Parameters are built with the context given to the constructor.
        request(ApiClient.getInstance().get(path, params.build(context), new ResponseType<>(type)), callback);
    }

    private <T> void post(String path, RequestParams.Builder params, Class<T> type, ApiCallback<T> callback) {
        Map<String, Object> body = params.build(context);
        request(ApiClient.getInstance().post(path, body, null, new ResponseType<>(type)), callback);
    }

    private <T> void request(Observable<T> request, ApiCallback<T> callback) {
        // Subscribing with the owner ties the request and its callback to that owner.
        RequestManager.subscribe(owner, request, callback);
    }

    /** The chat's info (title, pay state, cards); then the intimacy between the two. */
    public void loadChatInfo(Context context, long uid, String nimId, String environment, String source) {
        get(CHAT_INFO, params().put("uid", uid).put("nim_id", nimId).put("chat_environment", environment)
                .put("chat_source", source), ChatInfo.class, new ApiCallback<ChatInfo>() {
            @Override
            public void onNext(ChatInfo info) {
                // The chat info and intimacy requests are sent together, so either answer can
                // arrive first.
                view.onChatInfoLoaded(info, true);
            }

            @Override
            public void onError(ApiException e) {
                // Only the chat info's failure reaches the view; the intimacy check below handles
                // success only.
                view.onRequestFailed(e);
            }
        });
        get(INTIMACY_CHECK, params().put("uid", uid), IntimacyCheckBean.class, new ApiCallback<IntimacyCheckBean>() {
            @Override
            public void onNext(IntimacyCheckBean result) {
                // The intimacy result goes straight to the view; nothing is kept in the presenter.
                view.onIntimacyChecked(result);
            }
        });
    }

    /** The chat card of the user: the lands and props. */
    public void loadCardInfo(Context context, long uid, String source) {
        get(CHAT_CARD, params().put("uid", uid).put("chat_source", source).put("revenge", revenge),
                ChatCardInfoBean.class, new ApiCallback<ChatCardInfoBean>() {
            @Override
            public void onNext(ChatCardInfoBean result) {
                // Both fields are replaced from one answer, so lands and props read afterwards
                // come from this card.
                cardInfo = result;
                cardLandInfo = result.getCard_land();
                view.onCardLandLoaded(cardLandInfo);
            }
        });
    }

    /** The user's own lands. */
    public void loadSocialLand(Context context) {
        get(SOCIAL_LAND, params(), CardLandBean.class, new ApiCallback<CardLandBean>() {
            @Override
            public void onNext(CardLandBean result) {
                // Replaces the lands but keeps cardInfo from an earlier card load; the view gets
                // the lands first, then their next_time for its refresh.
                cardLandInfo = result;
                view.onCardLandLoaded(result);
                view.onLandRefresh(result.getNext_time());
            }

            @Override
            public void onError(ApiException e) {
                view.onRequestFailed(e);
            }
        });
    }

    /** Reloads one land and shows it at index. */
    public void refreshFarmland(long landId, int index) {
        get(LAND_DETAIL, params().put("land_id", landId), Farmland.class, new ApiCallback<Farmland>() {
            @Override
            public void onNext(Farmland land) {
                List<Farmland> lands = getFarmlands();
                // The index is checked against the current list, so index 3 with two lands, or any
                // index before a load, only updates the view.
                if (index >= 0 && index < lands.size()) {
                    lands.set(index, land);
                }
                // The view is told with the given index whether or not the list changed.
                view.onLandUpdated(land, index);
            }
        });
    }

    public void operateLand(long landId, int index) {
        // Only reloads the land; no operation is sent.
        refreshFarmland(landId, index);
    }

    /** A tapped land shows its operations. */
    public void onLandClick(Farmland land, int index) {
        // Only the index goes to the view; the land itself is not read here.
        view.showLandOperation(index, null);
    }

    /** Plants, harvests or uses a prop on the land at index of the user targetUid. */
    public void operateLandWithType(Context context, long targetUid, String targetNimId, int index, LandOperateType operate) {
        List<Farmland> lands = getFarmlands();
        // An index outside the loaded lands sends land id 0, e.g. index 5 with four lands or any
        // index before the lands load.
        long landId = index >= 0 && index < lands.size() ? lands.get(index).id : 0L;
        post(LAND_OPERATE, params().put("target_uid", targetUid).put("target_nim_id", targetNimId).put("land_id", landId)
                .put("operate_type", operate.getOperate_type()).put("auto_confirm", autoConfirm).put("revenge", revenge),
                OperateResult.class, new ApiCallback<OperateResult>() {
            @Override
            public void onNext(OperateResult result) {
                // A remind dialog comes before any animation when the user must confirm; with
                // autoConfirm set it is skipped and the animation or plain update follows.
                if (result.remind_dialog != null && !autoConfirm) {
                    view.showOperationRemind(result.remind_dialog, index, operate);
                } else if (result.operate_anim != null && !result.operate_anim.isEmpty()) {
                    view.onLandBuffChanged(result.operate_anim, result.land_id, result.next_time, index);
                    // After the animation the land is fetched again and shown at the same index,
                    // so the view gets the land's state after the operation.
                    refreshFarmland(result.land_id, index);
                } else {
                    // With no dialog and no animation the view only gets the land id, next time
                    // and index.
                    view.onLandOperated(result.land_id, result.next_time, index);
                }
            }

            @Override
            public void onError(ApiException e) {
                view.onRequestFailed(e);
            }
        });
    }

    public void operateLand(Context context, long targetUid, String targetNimId, int index, LandOperateType operate) {
        operateLandWithType(context, targetUid, targetNimId, index, operate);
    }

    /** Plants a prank plant on the other's free land at index. */
    public void plantPrank(Farmland land, int index) {
        // A null land sends land id 0; the index goes to the server and back to the view.
        post(PRANK_PLANT, params().put("land_id", land == null ? 0L : land.id).put("index", index),
                OperateResult.class, new ApiCallback<OperateResult>() {
            @Override
            public void onNext(OperateResult result) {
                // Only the land id, next time and index are used; an animation or remind dialog in
                // the answer is not shown.
                view.onLandOperated(result.land_id, result.next_time, index);
            }

            @Override
            public void onError(ApiException e) {
                view.onRequestFailed(e);
            }
        });
    }

    public void sendQuickChat(Context context, long uid, String nimId, long msgId, String source) {
        post(QUICK_CHAT, params().put("uid", uid).put("nim_id", nimId).put("msg_id", msgId).put("chat_source", source),
                Object.class, new ApiCallback<Object>() {
            @Override
            public void onNext(Object result) {
                view.onQuickChatSent();
            }

            @Override
            public void onError(ApiException e) {
                // Quick-chat failures use their own view callback rather than onRequestFailed.
                view.onQuickChatFailed(e);
            }
        });
    }

    /** A message's button: the server answers it, and the message is shown again. */
    private void messageAction(String action, ImMessage2 msg, RequestParams.Builder params) {
        // With no message the msg_id is an empty string and the view is not told on success; the
        // params come from the caller with its own fields already added.
        post(MESSAGE_ACTION, params.put("action", action).put("msg_id", msg == null ? "" : msg.getUuid()),
                Object.class, new ApiCallback<Object>() {
            @Override
            public void onNext(Object result) {
                if (msg != null) {
                    view.onMessageChanged(msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                view.onRequestFailed(e);
            }
        });
    }

    /**
     * Each message-button method differs only in the action name and the fields it adds before
     * messageAction posts them.
     */
    public void sendCpExpress(Context context, ImMessage2 msg, long propId, String content, String source) {
        messageAction("cp_express", msg, params().put("prop_id", propId).put("content", content).put("chat_source", source));
    }

    public void replyCpExpress(Context context, ImMessage2 msg, String reply, String source) {
        messageAction("cp_express_reply", msg, params().put("reply", reply).put("chat_source", source));
    }

    public void answerSecretQuestion(Context context, long uid, ImMessage2 msg, String source) {
        messageAction("secret_question_answer", msg, params().put("uid", uid).put("chat_source", source));
    }

    public void startSecretQuestion(Context context, long uid, String nimId, int index, View view, ImMessage2 msg, String source) {
        messageAction("secret_question_start", msg, params().put("uid", uid).put("nim_id", nimId).put("index", index)
                .put("chat_source", source));
    }

    public void shareTradeGoods(Context context, ImMessage2 msg) {
        messageAction("trade_goods_share", msg, params());
    }

    public void openLandDynamic(Context context, long uid, String nimId, long dynamicId, String dynamicType, String source,
                                ImMessage2 msg) {
        messageAction("land_dynamic", msg, params().put("uid", uid).put("dynamic_id", dynamicId)
                .put("dynamic_type", dynamicType).put("chat_source", source));
    }

    public void openGameBonus(Context context, String redPackId, ImMessage2 msg) {
        post(GAME_BONUS, params().put("red_pack_id", redPackId), ActivityRedPacketBean.class,
                new ApiCallback<ActivityRedPacketBean>() {
            @Override
            public void onNext(ActivityRedPacketBean result) {
                // Both the opened packet and a failure reach the view together with msg.
                view.onRedPacketOpened(result, msg);
            }

            @Override
            public void onError(ApiException e) {
                view.onRedPacketFailed(e, msg);
            }
        });
    }
}

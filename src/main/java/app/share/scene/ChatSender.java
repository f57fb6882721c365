package app.share.scene;

import java.util.Map;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import cn.lannenia.maybe.trade.model.bean.TradeConfigs;
import cn.lannenia.maybe.trade.model.bean.TradeGoodsBean;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/** Trade requests (goods put up for trade and shared into chats), bound to owner's lifetime. */
public class ChatSender {
    /** Where a trade is shared. */
    public enum ShareScene {
        GROUP_CHAT, SINGLE_CHAT, TREND
    }

    private final Object owner;

    public ChatSender(Object owner) {
        this.owner = owner;
    }

    public void getTradeDetail(long tradeId, ResultObserver<TradeGoodsBean> observer) {
        RequestManager.subscribe(owner, ApiClient.getInstance().get("api/trade/detail",
                new RequestParams.Builder().put("trade_id", tradeId).build(null), new ResponseType<>(TradeGoodsBean.class)), observer);
    }

    /** The price ranges a trade can be listed in. */
    public void requestConfigs(ResultObserver<TradeConfigs> observer) {
        RequestManager.subscribe(owner, ApiClient.getInstance().get("api/trade/configs",
                new RequestParams.Builder().build(null), new ResponseType<>(TradeConfigs.class)), observer);
    }

    /** Puts package goods up for trade in a price range (configKey), from a trend (feedId; 0 none). */
    public void createTrade(long packageId, long feedId, String configKey, ResultObserver<TradeGoodsBean> observer) {
        Map<String, Object> body = new RequestParams.Builder().put("package_id", packageId).put("feed_id", feedId)
                .put("config_key", configKey).build(null);
        RequestManager.subscribe(owner, ApiClient.getInstance().post("api/trade/create", body, null,
                new ResponseType<>(TradeGoodsBean.class)), observer);
    }
}

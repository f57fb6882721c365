package app.chat.farm;

import com.example.work.bean.keep.SendMsgLimit;

import app.core.im.model.ImMessage2;
import app.game.land.bean.Farmland;
import app.game.land.bean.LandOperateType;
import cn.lannenia.maybe.bean.ActivityRedPacketBean;
import cn.lannenia.maybe.bean.CardLandBean;
import cn.lannenia.maybe.bean.LandOperateBean;
import cn.lannenia.maybe.bean.LandOperationRemindDialog;
import cn.lannenia.maybe.bean.func.ChatInfo;
import cn.lannenia.maybe.bean.func.IntimacyCheckBean;
import core.net.exception.ApiException;

/**
 * What CardFarmPresenter reports to its screen. The chat screen and the land dialog name the same
 * callbacks differently: the presenter calls the first name of each, which hands on to the second.
 */
public interface CardLandView {

    default void onCardLandLoaded(CardLandBean land) {
        bindCardLand(land);
    }

    default void bindCardLand(CardLandBean land) {
    }

    default void onChatInfoLoaded(ChatInfo info, boolean isShow) {
        onChatInfo(info, isShow);
    }

    default void onChatInfo(ChatInfo info, boolean isShow) {
    }

    /** The time of the lands' next change. */
    default void onLandRefresh(Long time) {
        onTimeChanged(time);
    }

    default void onTimeChanged(Long time) {
    }

    /** An operation on the land at index went through; time: the land's next change. */
    default void onLandOperated(long landId, long time, int index) {
        onLandUpdate(landId, time, index);
    }

    default void onLandUpdate(long landId, long time, int index) {
    }

    default void onLandUpdated(Farmland land, int index) {
        updateLandItem(land, index);
    }

    default void updateLandItem(Farmland land, int index) {
    }

    /** The operations of the land at index, or (index -1) the lands a prop can be used on. */
    default void showLandOperation(int index, LandOperateBean operate) {
        onOperationSelected(index, operate);
    }

    default void onOperationSelected(int index, LandOperateBean operate) {
    }

    /** The operation needs the user's choice first (e.g. whether to be reminded). */
    default void showOperationRemind(LandOperationRemindDialog dialog, int index, LandOperateType operate) {
        showRemindDialog(dialog, index, operate);
    }

    default void showRemindDialog(LandOperationRemindDialog dialog, int index, LandOperateType operate) {
    }

    default void onLandBuffChanged(String operateAnim, long landId, long time, int index) {
    }

    default void refreshPropsList() {
    }

    default void onRequestFailed(ApiException e) {
        onLandEvent(e);
    }

    default void onLandEvent(ApiException e) {
    }

    default void onRedPacketOpened(ActivityRedPacketBean result, ImMessage2 msg) {
        onRedPacket(result, msg);
    }

    default void onRedPacket(ActivityRedPacketBean result, ImMessage2 msg) {
    }

    default void onRedPacketFailed(ApiException e, ImMessage2 msg) {
        onLandEventWith(e, msg);
    }

    default void onLandEventWith(ApiException e, ImMessage2 msg) {
    }

    default void onIntimacyChecked(IntimacyCheckBean result) {
        onIntimacyCheck(result);
    }

    default void onIntimacyCheck(IntimacyCheckBean result) {
    }

    default void onMessageStatusChanged(ImMessage2 msg, String type) {
        onFriendMessage(msg, type);
    }

    default void onFriendMessage(ImMessage2 msg, String type) {
    }

    default void onMessageChanged(ImMessage2 msg) {
        onFriendEvent(msg);
    }

    default void onFriendEvent(ImMessage2 msg) {
    }

    default void refreshMessage(ImMessage2 msg) {
        onUserInfo(msg);
    }

    default void onUserInfo(ImMessage2 msg) {
    }

    default void onQuickChatSent() {
        onPlantRefresh();
    }

    default void onPlantRefresh() {
    }

    default void onQuickChatFailed(ApiException e) {
        onMessageEvent(e);
    }

    default void onMessageEvent(ApiException e) {
    }

    default void onRefresh() {
    }

    default void onSendMsgLimit(SendMsgLimit limit) {
    }
}

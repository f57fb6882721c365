/*
 * Runs a one-to-one chat screen on top of SingleChatActivity. It reads the peer's uid, IM account
 * and source from the launching intent, asks CardFarmPresenter for chat info and card/land data,
 * and turns the results that arrive through the CardLandView overrides into title widgets, header
 * blocks and a ChatPanel configuration. Outgoing text, images, emoji and quick replies pass the
 * gates in canSendMessage and, when the chat needs pay, go through sendPayMessage before the panel
 * shows them as sent. EventBus events and a NIM friend observer, both registered in onCreate and
 * removed in onDestroy, feed gift animations, refreshes and intimacy updates. Shared fields such
 * as chatInfo, isSending, handler and giftQueues carry state between these paths.
 */
package cn.lannenia.maybe.message.singlechat;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountManager;
import app.account.RelationUtil;
import app.call.CallHelper;
import chat.call.state.CallState;
import app.chat.home.RecentContactManager;
import app.chat.farm.CardFarmPresenter;
import app.chat.farm.CardLandApi;
import app.chat.farm.CardLandView;
import app.chat.farm.OneKeyGiftCallback;
import app.chat.farm.PickupCallback;
import app.chat.farm.TopicPromptCallback;
import app.chat.gift.OneKeyGiftSender;
import app.chat.session.UnreadSessionHolder;
import app.chat.home.voiceroom.VoiceRoomBgPresenter;
import app.chat.home.voiceroom.VoiceRoomManager;
import app.chat.voiceroom.VoiceRoomSession;
import app.check.PreCheckHelper;
import app.event.ChatInfoRefreshEvent;
import app.event.ChatRefreshEvent;
import app.event.IntimacyDialogEvent;
import app.event.SendMessageEvent;
import app.event.ShowGiftDialogEvent;
import app.event.SingleChatExitEvent;
import app.event.UserUnlockEvent;
import app.quarirex.CommonUtils;
import app.core.feature.notice.SendLimitHelper;
import app.game.land.bean.Farmland;
import app.game.land.bean.LandOperateType;
import app.redpacket.dialog.CommonDialog;
import app.core.feature.dialog.DiamondRewardDialog;
import app.redpacket.dialog.DialogHelper;
import app.redpacket.dialog.GiftQueueDialog;
import app.redpacket.dialog.IntimacyDialogManager;
import app.redpacket.dialog.InviteVideoReceiveDialog;
import app.redpacket.dialog.LandRemindHelper;
import app.redpacket.dialog.RecruitFishpondDialog;
import app.redpacket.dialog.RewardDialog;
import app.redpacket.dialog.RewardSender;
import app.redpacket.dialog.SchemeDialog;
import app.redpacket.dialog.TopicPromptPopup;
import app.redpacket.dialog.VoiceRoomEnterHelper;
import app.router.ChatRouter;
import app.router.RouteHelper;
import app.ui.binding.ChatCardBinding;
import app.ui.binding.LandBinding;
import app.ui.binding.PlantCoverBinding;
import app.ui.binding.SingleChatBottomBinding;
import app.ui.binding.WishGiftBinding;

import app.core.common.ActivityStateUtil;
import app.core.common.AppConfig;
import base.DensityUtils;
import lib.base.HighLightTextUtil;
import app.core.common.JsonObjectBuilder;
import app.chat.common.LocationUtils;
import app.core.common.Logger;
import app.core.common.MediaPicker;
import app.core.common.SharedPrefs;
import lib.base.UploadCallback;
import app.common.json.JsonParser;
import lib.base.net.callback.ApiCallback;
import core.net.exception.ApiException;
import app.core.common.permission.PermissionCallback;
import app.chat.common.time.TimeFormatUtils;
import app.chat.common.toast.ToastUtil;
import core.kit.common.statistics.ClickTracker;
import app.core.common.track.EventTracker;
import lib.common.banner.BannerImageLoader;
import lib.im.call.CallStateChecker;
import lib.im.event.GiftMessageEvent;
import lib.im.message.MessageUtils;
import lib.im.message.VoiceInput;
import lib.im.message.audio.AudioPlayer;
import app.chat.im.session.ChatItem;
import app.core.im.model.ImMessage2;
import lib.im.model.ImMessageItem;
import app.chat.im.session.UserChatItem;
import lib.im.model.SenderInfo;
import lib.im.model.UserMessageItem;
import lib.im.state.ChatStateChecker;
import lib.im.ui.panel.ChatPanel;
import core.module.common.ScreenUtils;
import lib.widget.SvgaPlayDialog;
import lib.widget.bundle.BundleBuilder;

import cn.moyu.chat.R;
import cn.lannenia.base.view.IconButtonTextView;
import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.common.bean.SVGADialogBean;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.bean.keep.ForbiddenWords;
import cn.lannenia.im.bean.keep.GiftAniBean;
import cn.lannenia.im.bean.keep.GiftAttBean;
import cn.lannenia.im.bean.keep.IMFriendServerEx;
import cn.lannenia.im.bean.keep.IMUserInfo;
import cn.lannenia.im.bean.keep.QuestionEmojiBean;
import cn.lannenia.im.bean.keep.SingleChatInfo;
import cn.lannenia.im.bean.keep.UserCouplesBean;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.BirthdayCardAttachment;
import cn.lannenia.im.custom.command.ChatTakePayMsgAttachment;
import cn.lannenia.im.custom.command.DiamondRewardDialogAttachment;
import cn.lannenia.im.custom.command.GameBonusAttachment;
import cn.lannenia.im.custom.command.GameHelpAttachment;
import cn.lannenia.im.custom.command.GameLandDynamicAttachment;
import cn.lannenia.im.custom.command.GamePrankPlantAttachment;
import cn.lannenia.im.custom.command.GiftAttachment;
import cn.lannenia.im.custom.command.GiftChatRoomAttachment;
import cn.lannenia.im.custom.command.LessDiamondTipAttachment;
import cn.lannenia.im.custom.command.QuestionEmojiAttachment;
import cn.lannenia.im.custom.command.QuestionTipAttachment;
import cn.lannenia.im.custom.command.WishGiftGuideAttachment;
import cn.lannenia.im.ui.SingleChatActivity;
import cn.lannenia.maybe.bean.ActivityRedPacketBean;
import cn.lannenia.maybe.bean.CardLandBean;
import cn.lannenia.maybe.bean.ChatCardInfoBean;
import cn.lannenia.maybe.bean.ChatFemaleRedPackageBean;
import cn.lannenia.maybe.bean.GiftNewFlagEvent;
import cn.lannenia.maybe.bean.LandOperateBean;
import cn.lannenia.maybe.bean.LandOperationRemindDialog;
import cn.lannenia.maybe.bean.QuickChatBean;
import cn.lannenia.maybe.bean.RecruitFishpondBean;
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;
import cn.lannenia.maybe.bean.func.ChatInfo;
import cn.lannenia.maybe.bean.func.IntimacyCheckBean;
import cn.lannenia.maybe.bean.func.IntimacyDialogBean;
import cn.lannenia.maybe.dialog.BaseDialog;
import cn.lannenia.maybe.dialog.BottomDialog;
import cn.lannenia.maybe.dialog.GiftSendDialog;
import cn.lannenia.maybe.dialog.ReportDialog;
import cn.lannenia.maybe.dialog.WishGiftSendDialog;
import cn.lannenia.maybe.dialog.popup.QuestionEmojiPopupWindow;
import cn.lannenia.maybe.message.adapter.LandInfoListAdapter;
import cn.lannenia.maybe.message.adapter.PlantOperationListAdapter;
import cn.lannenia.maybe.message.adapter.PropsInfoListAdapter;
import cn.lannenia.maybe.message.adapter.QuickChatAdapter;
import cn.lannenia.maybe.message.adapter.WishGiftEntryListAdapter;
import cn.lannenia.maybe.message.voiceroom.model.bean.EmoticonCombineBean;
import cn.lannenia.maybe.my.model.bean.WishGiftItemBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.work.bean.keep.ChatPrice;
import com.example.work.bean.keep.GiftBean;
import com.example.work.bean.keep.PickupInteractive;
import com.example.work.bean.keep.SendMsgLimit;
import com.example.work.bean.keep.UserInfo;
import com.example.work.bean.keep.WalletBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 单聊页面
 */
@Route(path = "/chat/single")
public class SingleChatExActivity extends SingleChatActivity implements CardLandView {
    /**
     * Position in chatInfo.one_key_gift.gift_list that showOneKeyGift displays; showOneKeyGift
     * wraps it back to 0 once it reaches the list size, and nextGiftIndex advances it.
     */
    public int giftIndex;
    public WishGiftBinding wishGiftBinding;
    public WishGiftEntryListAdapter wishGiftAdapter;
    public WishGiftSendDialog wishGiftDialog;
    /**
     * Drives the red-package countdown. startRedPackageCountdown replaces it, and cancelRedPackage
     * and onDestroy cancel and clear it; cancelling fires its listener, which hides the strip and
     * clears chatInfo.red_package.
     */
    public ObjectAnimator redPackageAnimator;
    /**
     * True only when the intent extra REVENGE is exactly "1"; it is passed to the presenter and
     * makes getTrackProperties report "payback" as the source.
     */
    public boolean isRevenge;
    /**
     * Backs the land list whose items showLandPopup marks hidden and dismissLandPopup unhides;
     * onLandUpdated writes single items into it. onDestroy drops it.
     */
    public LandInfoListAdapter landAdapter;
    /**
     * Overlay that showLandPopup adds to the window content view and dismissLandPopup removes; a
     * fresh binding is inflated for every popup, so it only ever refers to the latest one.
     */
    public PlantCoverBinding landPopupBinding;
    /**
     * Peer uid from the intent extra "uid", 0 when missing; updateChatViews fills it from
     * chatInfo.user while it is still 0 or less.
     */
    public long userId;
    /**
     * Peer IM account; falls back to the uid as text when the intent gives none, and is the target
     * of every message this screen builds.
     */
    public String nimAccount;
    public String chatSource;
    public String fromGame;
    public CardFarmPresenter chatPresenter;
    public CallHelper callHelper;
    public boolean isCustomerService;
    /**
     * Latest chat info, replaced wholesale in onChatInfoLoaded. Readers treat null as not loaded
     * yet, with differing defaults: canSendMessage lets the message through, while isPayRequired
     * demands pay.
     */
    public ChatInfo chatInfo;
    public View csNoticeView;
    public ChatCardBinding cardBinding;
    public SingleChatBottomBinding redPackageBinding;
    public LandBinding landBinding;
    public InviteVideoReceiveDialog callDialog;
    /**
     * Last intimacy result. Image sending in onMessageAction needs it to be non-null with
     * can_send_img true; updateTitleIntimacy also sets that flag once intimacy reaches 2.5.
     */
    public IntimacyCheckBean intimacyCheck;
    public SvgaPlayDialog svgaDialog;
    /**
     * Two gift display slots, shown with slot numbers 1 and 2; onGiftMessage fills them from
     * giftQueues, so at most two gift series play at the same time.
     */
    public GiftQueueDialog giftQueueDialog;
    public GiftQueueDialog giftQueueDialogSecond;
    /**
     * Peer avatar URL. It starts from the intent extra, is overwritten by chatInfo.user.avatar,
     * and is then used in the title, the intimacy view and the intimacy dialog.
     */
    public String avatarFrom = "";
    public String chatEnvironment = "";
    public AudioPlayer voicePlayer = null;
    /**
     * Created lazily by whichever delayed task needs it first and shared by the intimacy delay,
     * the wish-gift hide timer and the emoji popup delay; onDestroy removes all its callbacks and
     * nulls it.
     */
    public Handler handler = null;
    public Runnable intimacyRunnable = null;
    /**
     * Keeps a single intimacy dialog request in flight: it is set before requestIntimacyDialog
     * runs and cleared by that request's callbacks, when the activity is no longer alive, or in
     * onDestroy.
     */
    public boolean isSending = false;
    /**
     * Waiting gift series: each inner list holds messages that share one series_send_id, and the
     * outer list is polled in arrival order whenever a gift dialog slot frees up.
     */
    public LinkedList<LinkedList<ChatItem>> giftQueues = new LinkedList<>();//连续送礼合并消息
    /**
     * Blocks repeat taps on quick-chat words until onQuickChatSent or onQuickChatFailed reports
     * the result of the request.
     */
    public boolean canSendQuick = true;
    /**
     * Hides the wish-gift header when showWishGiftList's 10-second timer fires; it is created once
     * and reused for every post.
     */
    public Runnable hideWishGiftRunnable = null;
    /**
     * Watches NIM friend changes and reacts only to entries for the current peer. It parses the
     * friend's server extension, converts a positive intimacy_cnt to a one-decimal value and
     * pushes it to both the title and the land views; a count of 0 or less, or an unparsable
     * extension, changes nothing.
     */
    public Observer<FriendChangedNotify> friendChangedObserver = notify -> {
        List<Friend> addedOrUpdatedFriends = notify.getAddedOrUpdatedFriends();
        if (addedOrUpdatedFriends != null && !addedOrUpdatedFriends.isEmpty()) {
            for (Friend friend : addedOrUpdatedFriends) {
                if (TextUtils.equals(friend.getAccount(), nimAccount)) {
                    IMFriendServerEx ex = (IMFriendServerEx) JsonParser.fromJson(friend.getServerExtension(),
                            IMFriendServerEx.class);
                    if (ex != null && ex.intimacy_cnt > 0) {
                        // Divides by 100 at scale 1 with rounding mode 4, which is BigDecimal's
                        // half-up mode: intimacy_cnt 1234 gives 12.34, shown as 12.3, and 1235
                        // gives 12.35, shown as 12.4.
                        BigDecimal decimal = new BigDecimal(ex.intimacy_cnt).divide(new BigDecimal(100), 1, 4);
                        updateTitleIntimacy(decimal.floatValue());
                        updateLandIntimacy(decimal.floatValue());
                        decimal.floatValue();
                    }
                }
            }
        }
    };

    /**
     * Static accessors like this one take the activity as an argument and hand its panel, fields
     * and helpers to the anonymous classes and lambdas below; several of them return the same
     * getChatPanel() result under different names.
     */
    public static ChatPanel getMessageSender(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.getChatPanel();
    }

    public static ChatPanel getMessageSenderForPay(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.getChatPanel();
    }

    public static String getChatSource(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.chatSource;
    }

    public static CardFarmPresenter getChatPresenter(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.chatPresenter;
    }

    /**
     * Only closes the land overlay through dismissLandPopup; no list data is reloaded here.
     */
    public static void refreshLandList(SingleChatExActivity doNotObfuscateActivity) {
        doNotObfuscateActivity.dismissLandPopup();
    }

    /**
     * True when chatInfo is missing or says pay is needed; see isPayRequired.
     */
    public static boolean needsPay(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.isPayRequired();
    }

    public static ChatPanel getMessageSenderForGift(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.getChatPanel();
    }

    public static ChatPanel getMessageSenderForRevenge(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.getChatPanel();
    }

    public static void refreshChatInfo(SingleChatExActivity doNotObfuscateActivity) {
        doNotObfuscateActivity.requestChatInfo();
    }

    public static String getAvatarFrom(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.avatarFrom;
    }

    /**
     * Returns giftIndex and then increments it, so a call when the index is 0 returns 0 and leaves
     * 1; showOneKeyGift wraps the value when it passes the list size.
     */
    public static int nextGiftIndex(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.giftIndex++;
    }

    public static ChatCardBinding getCardBinding(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.cardBinding;
    }

    public static SingleChatBottomBinding getRedPackageBinding(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.redPackageBinding;
    }

    public static ChatInfo getChatInfo(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.chatInfo;
    }

    public static void showInsufficientCoin(SingleChatExActivity doNotObfuscateActivity) {
        doNotObfuscateActivity.showCoinNotEnough();
    }

    public static String getNimAccount(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.nimAccount;
    }

    public static ChatPanel getMessageSenderForCard(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.getChatPanel();
    }

    public static ChatPanel getMessageSenderForRetry(SingleChatExActivity doNotObfuscateActivity) {
        return doNotObfuscateActivity.getChatPanel();
    }

    public static void updatePanelInfoOf(SingleChatExActivity doNotObfuscateActivity, ChatInfo info, ChatPanel panel) {
        doNotObfuscateActivity.updatePanelInfo(info, panel);
    }

    /**
     * Sets isSending and returns the same value; the intimacy request callbacks call it with false
     * to release the guard.
     */
    public static boolean setRequestingIntimacy(SingleChatExActivity doNotObfuscateActivity, boolean requesting) {
        doNotObfuscateActivity.isSending = requesting;
        return requesting;
    }

    public static void showOneKeyGiftOf(SingleChatExActivity doNotObfuscateActivity, ChatInfo info) {
        doNotObfuscateActivity.showOneKeyGift(info);
    }

    public static void startRedPackageCountdownOf(SingleChatExActivity doNotObfuscateActivity, ChatFemaleRedPackageBean bean) {
        doNotObfuscateActivity.startRedPackageCountdown(bean);
    }

    /**
     * Reads the intent extras before anything uses them, builds the presenter and call helper,
     * then starts the chat-info, card-info and emoticon loads. The EventBus registration and
     * friend observer added last are both removed in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getLongExtra("uid", 0L);
            nimAccount = intent.getStringExtra("nim_id");
            avatarFrom = intent.getStringExtra("avatar");
            chatEnvironment = intent.getStringExtra("chat_environment");
            chatSource = intent.getStringExtra("chat_source");
            fromGame = intent.getStringExtra("from_game");
            isRevenge = "1".equals(intent.getStringExtra("REVENGE"));
        }
        // A missing IM account falls back to the uid as text, so uid 1234 gives "1234"; with no
        // uid either, nimAccount stays as the intent gave it.
        if (TextUtils.isEmpty(nimAccount) && userId > 0L) {
            nimAccount = String.valueOf(userId);
        }

        // Only one fixed uid sets this flag; when it is set, the online status, voice-room tag,
        // intimacy title, paid and card headers, onResume reload, and the image and voice gates in
        // onMessageAction are all skipped.
        isCustomerService = userId == 4005674L;

        // The presenter is handed this activity, which implements CardLandView, together with the
        // peer uid; revenge mode is passed on right after.
        chatPresenter = new CardFarmPresenter(this, this, userId, this);
        chatPresenter.setRevenge(isRevenge);

        callHelper = new CallHelper(this, this);
        requestChatInfo();
        loadCardInfo();
        loadEmoticons();
        EventBus.getDefault().register(this);
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChangedObserver, true);
    }

    /**
     * Asks the presenter for card and land data for this peer and source; does nothing if the
     * presenter does not exist yet.
     */
    public final void loadCardInfo() {
        CardFarmPresenter presenter = chatPresenter;
        if (presenter != null) {
            presenter.loadCardInfo(this, userId, chatSource);
        }
    }

    /**
     * Sends an empty-text custom P2P message carrying a QuestionTipAttachment straight through the
     * panel, without the pay or send-limit checks.
     */
    @Override
    public void onSendQuestionTip() {
        IMMessage message = MessageUtils.createCustomMessage(nimAccount, "", new QuestionTipAttachment(), SessionTypeEnum.P2P, 3);
        ChatPanel messageSender = getChatPanel();
        if (messageSender != null) {
            messageSender.sendMessage(message);
        }
    }

    /**
     * Builds the local user's SenderInfo from AccountManager, stripping AppConfig's name suffix
     * from both the nickname and the remark name. An empty raw value is passed through unchanged,
     * and if the replace throws, the value stays an empty string.
     */
    @Override
    public SenderInfo getSenderInfo() {
        String name = "";
        String rawNick = AccountManager.getNickName();
        String nick = "";
        try {
            nick = !TextUtils.isEmpty(rawNick) ? rawNick.replace(AppConfig.getNameSuffix(), "") : rawNick;
        } catch (Exception e) {
        }
        String rawName = AccountManager.getRemarkName();
        try {
            name = !TextUtils.isEmpty(rawName) ? rawName.replace(AppConfig.getNameSuffix(), "") : rawName;
        } catch (Exception e) {
        }
        return new SenderInfo(
                AccountManager.getUid(), AccountManager.getImAccid(), AccountManager.getRole(),
                AccountManager.getAvatar(), AccountManager.getLevel(),
                AccountManager.getSex(), AccountManager.getBirthday(),
                nick, name, 0L,
                0, "", AccountManager.getAvatarFrame(),
                AccountManager.getVipType(), AccountManager.getVipIcon()
        );
    }

    /**
     * Counts down the local copy of the send limit after each sent message, stopping at 0, so
     * later canSendMessage checks see the reduced quota without a reload; for example 3 becomes 2,
     * and 0 stays 0.
     */
    @Override
    public void onMessageSent() {
        super.onMessageSent();
        if (chatInfo != null) {
            SendMsgLimit sendMsgLimit = chatInfo.send_msg_limit;
            if (sendMsgLimit != null && sendMsgLimit.left_msg_cnt > 0) {
                sendMsgLimit.left_msg_cnt = sendMsgLimit.left_msg_cnt - 1;
            }
        }
    }

    /**
     * Releases the rank view and drops all pending handler work, including both named runnables,
     * so none of it runs after destruction. It then detaches the land adapter, stops the
     * red-package animation, and finally unregisters EventBus and the friend observer that
     * onCreate added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cardBinding != null) {
            cardBinding.cpRankView.release();
        }
        isSending = false;
        if (handler != null) {
            if (intimacyRunnable != null) {
                handler.removeCallbacks(intimacyRunnable);
            }
            if (hideWishGiftRunnable != null) {
                handler.removeCallbacks(hideWishGiftRunnable);
            }
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (landBinding != null) {
            landAdapter = null;
            try {
                landBinding.landList.setAdapter(null);
            } catch (Exception e) {
            }
        }
        if (redPackageAnimator != null) {
            redPackageAnimator.cancel();
            redPackageAnimator = null;
        }
        // With the guide enabled, SingleChatExitEvent is posted when there are no held unread
        // sessions or the last unread time is not today.
        if (AccountManager.isGuideEnabled()) {
            if (UnreadSessionHolder.getInstance().unreadList == null || UnreadSessionHolder.getInstance().unreadList.isEmpty()
                    || !TimeFormatUtils.isToday(RelationUtil.getLastUnreadTime())) {
                EventBus.getDefault().post(new SingleChatExitEvent());
            }
        }
        EventBus.getDefault().unregister(this);
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChangedObserver, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUnlockEvent event) {
        // Reapplies panel info with canViewUnlockUser forced to true, but only for an unlock event
        // that concerns this peer.
        if (event != null && event.unlocked && event.uid == userId) {
            applyPanelInfo(chatInfo, getChatPanel(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntimacyDialogEvent event) {
        if (event == null) {
            return;
        }
        showIntimacyDialog(event.type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowGiftDialogEvent event) {
        // Only gift dialog requests for the CHAT scene open here; event.extra becomes the comboId.
        if (event != null && TextUtils.equals(event.scene, "CHAT")) {
            showGiftDialog(event.extra);
        }
    }

    /**
     * Sends a message built elsewhere through this screen's panel, bypassing canSendMessage and
     * the pay path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendMessageEvent event) {
        if (event == null) {
            return;
        }
        ChatPanel messageSender = getChatPanel();
        if (messageSender == null) {
            return;
        }
        messageSender.sendMessage(event.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatRefreshEvent event) {
        if (event == null) {
            return;
        }
        requestChatInfo();
    }

    /**
     * Unlike ChatRefreshEvent, which always reloads, this reloads only when the event's uid is
     * this peer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatInfoRefreshEvent event) {
        if (event == null) {
            return;
        }
        if (event.uid == userId) {
            requestChatInfo();
        }
    }

    /**
     * Stores the new gift flag in chatInfo and pushes it to the panel; the event is ignored until
     * chatInfo has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftNewFlagEvent event) {
        if (event == null || chatInfo == null) {
            return;
        }
        chatInfo.new_gift_flag = event.newGiftFlag;
        ChatPanel messageSender = getChatPanel();
        if (messageSender == null) {
            return;
        }
        updatePanelInfo(chatInfo, messageSender);
    }

    /**
     * FLAG_SECURE keeps the window out of screenshots and non-secure displays unless the account
     * allows screenshots.
     */
    @Override
    public void initWindow() {
        super.initWindow();
        if (AccountManager.isScreenshotAllowed()) {
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * 刷新聊天信息
     */
    public final void requestChatInfo() {
        // Reloads chat info for this peer with the environment and source from the intent; the
        // answer arrives in onChatInfoLoaded. It is called from onCreate, the refresh events, the
        // refresh command and onResume.
        if (chatPresenter != null) {
            chatPresenter.loadChatInfo((Context) this, userId, nimAccount, chatEnvironment, chatSource);
        }
    }

    /**
     * Fetches the emoticon set for the SINGLE_CHAT scene and gives it to the panel; a null result
     * or a missing panel leaves the emoticons unchanged.
     */
    public final void loadEmoticons() {
        new VoiceRoomBgPresenter(this).loadEmoticons("SINGLE_CHAT", new ApiCallback<EmoticonCombineBean>() {
            @Override
            public void onNext(EmoticonCombineBean emoticonCombineBean) {
                ChatPanel messageSender = getMessageSender(SingleChatExActivity.this);
                if (messageSender != null && emoticonCombineBean != null) {
                    messageSender.setEmoticons(emoticonCombineBean.getEmoticon_info());
                }
            }
        });
    }

    /**
     * Reloads chat info on return only while the send limit still has messages left, so the count
     * decremented locally in onMessageSent is replaced by server data. Nothing reloads for
     * customer service or before chatInfo exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isCustomerService && chatInfo != null) {
            if (chatInfo.send_msg_limit != null && chatInfo.send_msg_limit.left_msg_cnt > 0) {
                requestChatInfo();
            }
        }
    }

    /**
     * Stops any voice playback when the screen leaves the foreground and pushes the current audit
     * mode to the panel.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (voicePlayer != null) {
            voicePlayer.stop();
        }
        syncPanelState();
    }

    public final void syncPanelState() {
        ChatPanel messageSender = getChatPanel();
        if (messageSender != null) {
            messageSender.setAuditMode(AccountManager.isAuditMode());
        }
    }

    /**
     * Runs when the peer's take-pay message arrives. If the red-package strip is visible, it
     * toasts the package tip, cancels the animator, whose cancel listener also clears
     * chatInfo.red_package, and hides the strip.
     */
    public final void cancelRedPackage() {
        if (chatInfo != null && chatInfo.red_package != null) {
            if (redPackageBinding != null && redPackageBinding.redPackageLayout.getVisibility() == View.VISIBLE) {
                ToastUtil.show(mActivity, chatInfo.red_package.getTip());
                if (redPackageAnimator != null) {
                    redPackageAnimator.cancel();
                    redPackageAnimator = null;
                }
                redPackageBinding.redPackageLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toasts the coin shortage, opens the recharge dialog and reports the click and exposure
     * tracking around it.
     */
    public final void showCoinNotEnough() {
        ToastUtil.showRes(mActivity, R.string.coin_is_not_enough);
        EventTracker.trackClickWithArgs(mActivity, -114L, 5, AccountManager.getTrackArgs());
        DialogHelper.Companion.showRecharge(getSupportFragmentManager());
        EventTracker.trackExposureWithArgs(mActivity, -114L, 5, AccountManager.getTrackArgs());
        EventTracker.trackExposure(mActivity, -115L, 5);
    }

    /**
     * Two-item bottom sheet: one entry opens the peer's profile for this uid, the other opens a
     * report dialog and is skipped when the uid is not positive.
     */
    @Override
    public void onShowMoreAction() {
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.addItem("查看资料", v -> RouteHelper.navigate("/me/info", BundleBuilder.forUid(userId)));
        bottomDialog.addItem("举报", v -> {
            if (userId <= 0L) {
                return;
            }
            ReportDialog.show(System.currentTimeMillis(), getSupportFragmentManager(), String.valueOf(userId), "User");
        });
        bottomDialog.show();
    }

    /**
     * Re-enables quick chat first so the user can retry. Code 6600 opens the recharge dialog
     * instead of a toast, and a null exception shows the generic server error.
     */
    @Override
    public void onQuickChatFailed(ApiException apiException) {
        canSendQuick = true;
        if (apiException != null && apiException.getCode() == 6600) {
            DialogHelper.Companion.showRecharge(getSupportFragmentManager());
            return;
        }
        ToastUtil.show(
                mActivity,
                apiException == null ? getString(R.string.server_error) : apiException.getMessage()
        );
    }

    /**
     * A successful quick chat hides the quick-chat list until updateChatViews shows it again.
     */
    @Override
    public void onQuickChatSent() {
        canSendQuick = true;
        redPackageBinding.quickChatList.setVisibility(View.GONE);
    }

    /**
     * from is "game" when fromGame is "1" and "social" otherwise, and revenge overrides both:
     * fromGame "1" with revenge still reports "payback".
     */
    @Override
    public JSONObject getTrackProperties() {
        String from = TextUtils.equals(fromGame, "1") ? "game" : "social";
        if (isRevenge) {
            from = "payback";
        }
        JsonObjectBuilder builder = AccountManager.getTrackBuilder();
        builder.put("from", from);
        return ClickTracker.buildProperties(-11L, 5, builder.build().toString());
    }

    /**
     * Tracks which kind of message triggered the gift dialog, telling the user's own chat-room
     * gift apart from the peer's and from a birthday card, then always opens the gift dialog with
     * no combo id.
     */
    @Override
    public void onShowSendGiftDialog(ImMessage2 remoteExtSender) {
        super.onShowSendGiftDialog(remoteExtSender);
        IAttachmentBean command = CommandAttachmentUtil.getCommand(remoteExtSender);
        if (command instanceof GiftChatRoomAttachment) {
            if (remoteExtSender.getSenderUid() == AccountManager.getUid()) {
                EventTracker.trackClick(mActivity, -1224L, 5);
            } else {
                EventTracker.trackClick(mActivity, -1223L, 5);
            }
        } else if (command instanceof BirthdayCardAttachment) {
            EventTracker.trackClick(mActivity, -1314L, 5);
        }
        showGiftDialog("");
    }

    /**
     * Opens a new gift dialog for the CHAT scene aimed at this peer; comboId is passed through and
     * is empty when there is none.
     */
    public final void showGiftDialog(String comboId) {
        GiftSendDialog dialog = new GiftSendDialog((AppCompatActivity) mActivity, this, true);
        dialog.show("CHAT", userId, false, comboId);
    }

    /**
     * Reports the user as busy while they are in a voice room or on its mic.
     */
    @Override
    public ChatStateChecker getChatStateChecker() {
        return () -> VoiceRoomManager.Companion.getInstance().isInRoom() || VoiceRoomManager.Companion.getInstance().isOnMic();
    }

    @Override
    public void openScheme(String url) {
        ChatRouter.handle(url, null);
    }

    @Override
    public CallStateChecker getCallStateChecker() {
        return () -> CallState.getInstance().isCalling();
    }

    /**
     * Runs after onCreate, so the title is built only once the layout is in place.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initTitleView();
    }

    /**
     * Replaces whatever sits in fl_contain with the friend title layout, shows the nick from the
     * intent, and makes the whole title open the peer's profile. updateTitleIntimacy later clears
     * the same container and puts the intimacy view there.
     */
    public void initTitleView() {
        ViewGroup group = (ViewGroup) findViewById(R.id.fl_contain);
        if (group != null) {
            group.removeAllViews();
            View mTitleView = View.inflate(this, R.layout.include_im_title_friend, group);
            setNickName(getIntent().getStringExtra("nick"));
            mTitleView.setOnClickListener(view -> RouteHelper.navigate("/me/info", BundleBuilder.forUid(userId)));
        }
    }

    /**
     * Only REFRESH_CHAT_INFO_COMMAND reacts here, by reloading chat info; the delete-friend
     * command and any other type do nothing beyond the super call.
     */
    @Override
    public void onReceiveFilterMsg(ChatItem msg) {
        super.onReceiveFilterMsg(msg);
        if (msg == null) {
            return;
        }
        IAttachmentBean command = CommandAttachmentUtil.getCommand(msg);
        if (command == null) {
            return;
        }
        String msgType = command.getMsgType();
        switch (msgType) {
            case "CHAT_DELETE_FRIEND_COMMAND":
                break;
            case "REFRESH_CHAT_INFO_COMMAND":
                requestChatInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the two pickers opened from onMessageAction: request 100 comes from
     * MediaPicker.pickImages, and request 200 from MediaPicker.takePhoto, whose file path is read
     * back from SharedPrefs under "take_photo". Each compressed file is sent as a P2P image;
     * results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 100) {
            if (data != null) {
                List<String> list = d.v.a.a_2.a(data);
                MediaPicker.compressImages(
                        mActivity,
                        list,
                        new UploadCallback<File>() {
                            @Override
                            public void onSuccess(File result) {
                                // When pay is required, or chatInfo has not loaded yet, the image
                                // is tagged TYPE=CHAT_PAY and goes through sendPayMessage;
                                // otherwise it goes straight to the panel.
                                if (needsPay(SingleChatExActivity.this)) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("TYPE", "CHAT_PAY");
                                    IMMessage message = MessageUtils.createImageMessageWithExt(getNimAccount(SingleChatExActivity.this), result, map, SessionTypeEnum.P2P);
                                    SingleChatExActivity.this.sendPayMessage(message);
                                    return;
                                }
                                IMMessage message = MessageUtils.createImageMessage(getNimAccount(SingleChatExActivity.this), result, SessionTypeEnum.P2P);
                                ChatPanel messageSender = getMessageSenderForGift(SingleChatExActivity.this);
                                if (messageSender != null) {
                                    messageSender.sendMessage(message);
                                }
                            }

                            @Override
                            public void onStart() {
                            }
                        }
                );
            }
        } else if (requestCode == 200) {
            String path = SharedPrefs.getString("take_photo");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            MediaPicker.compressImage(
                    mActivity,
                    new File(path),
                    new UploadCallback<File>() {
                        @Override
                        public void onSuccess(File result) {
                            if (needsPay(SingleChatExActivity.this)) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("TYPE", "CHAT_PAY");
                                IMMessage message = MessageUtils.createImageMessageWithExt(getNimAccount(SingleChatExActivity.this), result, map, SessionTypeEnum.P2P);
                                SingleChatExActivity.this.sendPayMessage(message);
                                return;
                            }
                            IMMessage message = MessageUtils.createImageMessage(getNimAccount(SingleChatExActivity.this), result, SessionTypeEnum.P2P);
                            ChatPanel messageSender = getMessageSenderForRevenge(SingleChatExActivity.this);
                            if (messageSender != null) {
                                messageSender.sendMessage(message);
                            }
                        }

                        @Override
                        public void onStart() {
                        }
                    }
            );
        }
    }

    /**
     * Checks outgoing content in this order: the send limit, a pickup toast tip, forbidden words
     * in the text, then an optional pre-check. While chatInfo is null it returns true without any
     * check.
     */
    @Override
    public boolean canSendMessage(String msgContent) {
        if (chatInfo == null) {
            return true;
        }
        if (chatInfo.send_msg_limit != null) {
            // A true result from SendLimitHelper.check stops the send; SendLimitHelper decides
            // itself what to show.
            if (SendLimitHelper.check(this, chatInfo.send_msg_limit, false)) {
                return false;
            }
        }
        PickupInteractive pickupInteractive = chatInfo.pickup_interactive;
        if (pickupInteractive != null && !TextUtils.isEmpty(pickupInteractive.getToast_tip())) {
            ToastUtil.show(this, chatInfo.pickup_interactive.getToast_tip());
            return false;
        }
        // Stops at the first listed word found in the text and shows that group's tip_text in a
        // one-button dialog. For example, the words ["ab"] block the text "xaby". A group with an
        // empty tip_text lets the scan continue as if nothing matched, and an empty message skips
        // this check.
        if (chatInfo.forbidden_words != null && !TextUtils.isEmpty(msgContent)) {//敏感词检测
            String errmsg = "";
            for (ForbiddenWords forbidden_word : chatInfo.forbidden_words) {
                if (forbidden_word == null || forbidden_word.words == null) {
                    continue;
                }
                for (int i = 0; i < forbidden_word.words.size(); i++) {
                    if (msgContent.contains(forbidden_word.words.get(i))) {
                        errmsg = forbidden_word.tip_text;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(errmsg)) {
                    break;
                }
            }
            if (!TextUtils.isEmpty(errmsg)) {
                BaseDialog dialog = new CommonDialog(mActivity);
                dialog.setContentText(errmsg);
                dialog.setHideCancel(true);
                dialog.setCancelOnOutside(false);
                dialog.setConfirmText("知道了");
                dialog.showDialog();
                return false;
            }
        }
        // Starts a pre-check for this peer when chatInfo asks for one; its outcome does not change
        // the true result.
        if (chatInfo.needPreCheck()) {
            new PreCheckHelper(mActivity).preCheck(userId, nimAccount);
        }
        return true;
    }

    /**
     * Shows the topic popup for the given page type. A picked topic id above 0 is sent as an
     * interactive to chatInfo.user, and chatInfo is checked again because it may be replaced while
     * the popup is open.
     */
    public void onShowMoreTopicList(View v, int pageType) {
        if (chatInfo != null && chatInfo.user != null) {
            new TopicPromptPopup(mActivity).show(chatInfo.topic_prompt, pageType, AccountManager.getSex(), v, topicId -> {
                if (topicId > 0) {
                    if (chatInfo != null && chatInfo.user != null) {
                        new CardLandApi(this).sendInteractive(mActivity, chatInfo.user.uid, topicId, chatSource, new TopicPromptCallback(this));
                    }
                }
            });
        }
    }

    /**
     * 送礼物回调
     */
    @Override
    public void onGiftMessage(ChatItem item, IAttachmentBean command) {
        // Merges incoming gift messages by series_send_id. A gift joins a showing dialog's queue
        // when that dialog's current item has the same series; otherwise it joins or starts a
        // waiting list in giftQueues, and free dialog slots then take lists in order. Messages
        // without a GiftAttachment, a gift or a series id are dropped.
        if (item == null) {
            return;
        }
        if (!(command instanceof GiftAttachment)) {
            return;
        }

        GiftAttachment attachment = (GiftAttachment) command;
        if (attachment.gift == null || TextUtils.isEmpty(attachment.series_send_id)) {
            return;
        }

        if (giftQueueDialog == null) {
            giftQueueDialog = new GiftQueueDialog(this);
        }
        if (giftQueueDialogSecond == null) {
            giftQueueDialogSecond = new GiftQueueDialog(this);
        }
        if (giftQueueDialog.isShowing()) {
            ChatItem giftQueueItem = giftQueueDialog.getCurrentItem();
            if (giftQueueItem != null) {
                IAttachmentBean command1 = CommandAttachmentUtil.getCommand(giftQueueItem);
                if (command1 instanceof GiftAttachment) {
                    if (TextUtils.equals(attachment.series_send_id, ((GiftAttachment) command1).series_send_id)) {
                        if (giftQueueDialog.getQueue() == null) {
                            giftQueueDialog.setQueue(new LinkedList<ChatItem>());
                        }
                        giftQueueDialog.getQueue().offer(item);
                        giftQueueDialog.refresh(true);
                        return;
                    }
                }
            }
        }
        if (giftQueueDialogSecond.isShowing()) {
            ChatItem giftQueueItem = giftQueueDialogSecond.getCurrentItem();
            if (giftQueueItem != null) {
                IAttachmentBean command1 = CommandAttachmentUtil.getCommand(giftQueueItem);
                if (command1 instanceof GiftAttachment) {
                    if (TextUtils.equals(attachment.series_send_id, ((GiftAttachment) command1).series_send_id)) {
                        if (giftQueueDialogSecond.getQueue() == null) {
                            giftQueueDialogSecond.setQueue(new LinkedList<ChatItem>());
                        }
                        giftQueueDialogSecond.getQueue().offer(item);
                        giftQueueDialogSecond.refresh(true);
                        return;
                    }
                }
            }
        }

        // Appends the gift to every waiting list whose first item shares its series id; if none
        // match, a new one-item list is queued. With series A waiting, gifts A and then B give
        // [[A, A], [B]].
        boolean groupd = false;
        for (LinkedList<ChatItem> vs : giftQueues) {
            ChatItem chatItem = vs.getFirst();
            if (chatItem != null) {
                IAttachmentBean command1 = CommandAttachmentUtil.getCommand(chatItem);
                if (command1 instanceof GiftAttachment) {
                    if (TextUtils.equals(attachment.series_send_id, ((GiftAttachment) command1).series_send_id)) {
                        vs.offer(item);
                        groupd = true;
                    }
                }
            }
        }

        if (!groupd) {
            LinkedList<ChatItem> vs = new LinkedList<>();
            vs.offer(item);
            giftQueues.offer(vs);
        }

        // With both slots busy, the gift only waits in giftQueues until a dismiss listener picks
        // it up.
        if (giftQueueDialog.isShowing() && giftQueueDialogSecond.isShowing()) {
            return;
        }
        // Slot 1 is filled before slot 2, so the oldest waiting list goes to the first free
        // dialog.
        if (!giftQueueDialog.isShowing()) {
            giftQueueDialog.show(mContext, giftQueues.poll(), 1);
        }
        if (!giftQueueDialogSecond.isShowing()) {
            giftQueueDialogSecond.show(mContext, giftQueues.poll(), 2);
        }

        // The dismiss listeners chain playback: when a slot closes and lists still wait, it takes
        // the next list and refills the other slot if that one is free. They are set again on
        // every call, replacing the previous listeners.
        giftQueueDialog.setOnDismissListener(() -> {
            if (giftQueues.isEmpty()) {
                return;
            }
            giftQueueDialog.show(mContext, giftQueues.poll(), 1);
            if (!giftQueueDialogSecond.isShowing()) {
                giftQueueDialogSecond.show(mContext, giftQueues.poll(), 2);
            }
        });

        giftQueueDialogSecond.setOnDismissListener(() -> {
            if (giftQueues.isEmpty()) {
                return;
            }
            if (!giftQueueDialog.isShowing()) {
                giftQueueDialog.show(mContext, giftQueues.poll(), 1);
            }
            giftQueueDialogSecond.show(mContext, giftQueues.poll(), 2);
        });
    }

    /**
     * Dispatches IM command attachments arriving on the bus. Gifts involving this peer replay as
     * local messages with their animations, wish-gift guides open a scheme dialog, take-pay
     * messages addressed to this peer cancel the red package, and diamond rewards for this chat
     * show a reward dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftMessageEvent event) {//礼物消息处理
        if (event == null || event.getMessage() == null) {
            return;
        }
        IAttachmentBean data = event.getMessage().getData();
        if (data instanceof GiftAttachment) {
            GiftAttachment attachment = (GiftAttachment) data;
            if (attachment.gift == null) {
                return;
            }
            IMUserInfo imUserInfo = attachment.send_user;
            IMUserInfo targetUser = attachment.target_user;
            String accid;
            if (targetUser != null && targetUser.im_account != null && !TextUtils.isEmpty(targetUser.im_account.accid)) {
                accid = attachment.target_user.im_account.accid;
            } else {
                accid = "";
            }

            if (imUserInfo == null) {
                return;
            }
            // Keeps only gifts whose sender uid or target account equals this peer's account;
            // nimAccount "1234" matches a sender uid of 1234.
            if (!TextUtils.equals(nimAccount, "" + imUserInfo.uid) && !TextUtils.equals(nimAccount, accid)) {
                return;
            }
            GiftAttBean gift = attachment.gift;
            // SVGA animations play unless the gift says to ignore them for the current uid;
            // entries that are not SVGA or have an empty URL are skipped.
            if (gift.gift_ani != null && !gift.isIgnoreAni(AccountManager.getUid())) {// 礼物动画
                for (int i = 0; i < attachment.gift.gift_ani.size(); i++) {
                    GiftAniBean giftAni = attachment.gift.gift_ani.get(i);
                    if (giftAni.isSVGA() && !TextUtils.isEmpty(giftAni.getAni_url())) {
                        playSvga(giftAni.getAni_url(), giftAni.getAni_adjust_method());
                    }
                }
            }
            // Rebuilds a minimal SenderInfo for the sender and wraps the attachment in a P2P
            // custom message addressed to the target account, so onGiftMessage can queue it like
            // any received message; chat_source is added only when it is known.
            SenderInfo info = new SenderInfo();
            info.uid = imUserInfo.uid;
            info.avatar = imUserInfo.avatar;
            info.nickName = imUserInfo.nick_name;
            if (imUserInfo.im_account != null) {
                info.accid = imUserInfo.im_account.accid;
            }
            info.sex = imUserInfo.sex;
            Map<String, Object> remoteExtension = new HashMap<>();
            remoteExtension.put("info", info.toJson());
            if (!TextUtils.isEmpty(chatSource)) {
                remoteExtension.put("chat_source", chatSource);
            }
            IMMessage imMessage = MessageUtils.createCustomMessageWithExt(accid, data.getDesc(true), data, remoteExtension, SessionTypeEnum.P2P, 3);
            onGiftMessage(new ImMessageItem(imMessage), data);
        } else if (data instanceof WishGiftGuideAttachment) {
            SchemeDialog dialog = new SchemeDialog(this);
            WishGiftGuideAttachment wishGiftGuideAttachment = (WishGiftGuideAttachment) data;
            dialog.show(wishGiftGuideAttachment.getContent(), wishGiftGuideAttachment.getScheme());
        } else if (data instanceof ChatTakePayMsgAttachment) {
            if (!TextUtils.equals(((ChatTakePayMsgAttachment) data).to, nimAccount)) {
                return;
            }
            cancelRedPackage();
        } else if (data instanceof DiamondRewardDialogAttachment) {
            DiamondRewardDialogAttachment diamondRewardDialogAttachment = (DiamondRewardDialogAttachment) data;
            if (!TextUtils.equals(diamondRewardDialogAttachment.getChat_target_nim_id(), nimAccount)) {
                return;
            }
            new DiamondRewardDialog(mActivity).show(diamondRewardDialogAttachment);
        }
    }

    /**
     * 在线状态展示
     *
     * @param view   状态文字View
     * @param icon   状态图标View
     * @param info   聊天信息
     * @param isShow 为false时直播中图标显示为在线图标
     */
    public void showOnlineStatus(TextView view, ImageView icon, ChatInfo info, boolean isShow) {
        // Maps online_status to a text color and icon: ONLINE and LIVING set both, OFFLINE sets
        // grey text and no icon, and any other value keeps the text's current color and hides the
        // icon. With isShow false, the LIVING video icon is swapped for the online icon. Does
        // nothing for customer service or null info.
        if (info == null || isCustomerService) {
            return;
        }
        int colorRes = 0;
        int iconRes = 0;
        switch (info.online_status) {
            case "ONLINE":
                colorRes = R.color.color_14c95e;
                iconRes = R.mipmap.message_icon_online;
                break;
            case "LIVING":
                colorRes = R.color.color_472bff;
                iconRes = R.mipmap.message_icon_video;
                break;
            case "OFFLINE":
                colorRes = R.color.color_999999;
                iconRes = 0;
                break;
            default:
                break;
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (colorRes != 0) {
                view.setTextColor(ContextCompat.getColor(this, colorRes));
            }
            view.setText(info.online_status_desc);
        }
        if (!isShow && iconRes == R.mipmap.message_icon_video) {
            iconRes = R.mipmap.message_icon_online;
        }
        if (icon != null) {
            if (iconRes == 0) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(iconRes);
            }
        }
    }

    /**
     * 聊天信息更新
     *
     * @param result 聊天信息
     */
    @Override
    public void onChatInfoLoaded(ChatInfo result, boolean isShow) {
        // Stores the new chat info even when it is null, then updates status, distance, name and
        // avatar, rebuilds the header blocks, and shows either the wish-gift entry with its list,
        // if one is configured, or the voice-room tag. A null result leaves the views as they
        // were.
        chatInfo = result;
        if (result != null) {
            showOnlineStatus(findViewById(R.id.tv_status), findViewById(R.id.iv_status), result, isShow);
            setDistance(result.distance_tag);
            UserInfo userinfo = result.user;
            if (userinfo != null) {
                // The server avatar replaces the one from the intent. setNickName keeps a name
                // that is already shown, so a non-empty nick from the intent stays in place.
                avatarFrom = userinfo.avatar;
                setNickName(userinfo.nick_name);
            }
            setAvatar(avatarFrom);
            updateChatViews(result);
            if (chatInfo != null && !TextUtils.isEmpty(chatInfo.wish_gift_entry)) {
                showWishGiftEntry(result, true);
            } else {
                showVoiceRoomTag(result);
            }
        }
    }

    /**
     * 亲密度更新
     *
     * @param result 返回亲密度数据
     */
    @Override
    public void onIntimacyChecked(IntimacyCheckBean result) {
        // Saves the check for the image gate and draws the current intimacy in both the title and
        // the land views; a null result clears the saved check, which blocks image sending again.
        intimacyCheck = result;
        if (result != null) {
            updateTitleIntimacy(result.current_intimacy);
            updateLandIntimacy(result.current_intimacy);
            float currentIntimacy = result.current_intimacy;
        }
    }

    @Override
    public void onMessageStatusChanged(ImMessage2 msg, String type) {
        ChatPanel messageSender = getChatPanel();
        if (messageSender != null) {
            messageSender.updateMessageStatus(msg, type);
        }
    }

    @Override
    public void onMessageChanged(ImMessage2 msg) {
        ChatPanel messageSender = getChatPanel();
        if (messageSender != null) {
            messageSender.updateMessage(msg);
        }
    }

    /**
     * Relabels the message button with the server's title and opens the returned schema; a null
     * result does neither.
     */
    @Override
    public void onRedPacketOpened(ActivityRedPacketBean result, ImMessage2 msg) {
        ChatPanel messageSender = getChatPanel();
        if (messageSender != null && result != null) {
            messageSender.setMessageButtonTitle(msg, result.getButton_title());
        }
        if (result != null) {
            ChatRouter.handle(result.getSchema(), null);
        }
    }

    /**
     * Any failure sets the message button to the fixed expired label.
     */
    @Override
    public void onRedPacketFailed(ApiException apiException, ImMessage2 msg) {
        ChatPanel messageSender = getChatPanel();
        if (messageSender != null) {
            messageSender.setMessageButtonTitle(msg, "已过期");
        }
    }

    /**
     * After the base class handles the call, one SvgaPlayDialog is created on first use and reused
     * for every later animation.
     */
    @Override
    public void playSvga(String url, String str) {
        super.playSvga(url, str);
        if (svgaDialog == null) {
            svgaDialog = new SvgaPlayDialog(this);
        }
        svgaDialog.play(new SVGADialogBean(url, str));
    }

    /**
     * 一键送礼物功能
     */
    public final void showOneKeyGift(ChatInfo info) {
        // Shows the gift at giftIndex in the one-key list, wrapping the index to 0 once it reaches
        // the list size, so index 3 on a 3-item list shows item 0. A tap disables the button and
        // sends one of that gift to this peer; OneKeyGiftCallback receives the button, the gift-id
        // args and the info.
        if (giftIndex >= info.one_key_gift.gift_list.size()) {
            giftIndex = 0;
        }
        GiftBean giftBean = info.one_key_gift.gift_list.get(giftIndex);
        if (giftBean == null) {
            cardBinding.oneKeyGiftLayout.setVisibility(View.GONE);
        } else {
            cardBinding.oneKeyGiftLayout.setVisibility(View.VISIBLE);
            cardBinding.oneKeyGiftIcon.displayImage(giftBean.icon, R.drawable.img_loading_placeholder);
            cardBinding.oneKeyGiftName.setText(giftBean.name);
            cardBinding.oneKeyGiftLayout.setOnClickListener(v -> {
                v.setEnabled(false);
                JsonObjectBuilder builder = JsonObjectBuilder.create();
                builder.put("gift_id", String.valueOf(giftBean.id));
                OneKeyGiftSender.sendGift(mActivity, this, "CHAT_ONE_KEY", giftBean.id, 1, userId, 0L, new OneKeyGiftCallback(this, v, builder, info));
            });
        }
    }

    /**
     * 心愿礼物入口
     */
    public final void showWishGiftEntry(ChatInfo info, boolean isInit) {
        // Shows the wish-gift icon in the title when an entry URL exists and wires it to the send
        // dialog. Only with isInit does it also add the wish-gift list header, so
        // updateTitleIntimacy can redraw the icon without posting the list again.
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(info.wish_gift_entry)) {
            return;
        }
        EventTracker.trackExposure(this, -2993L, 5);
        NetImageView wishGiftIv = findViewById(R.id.wish_gift_entry_iv);
        wishGiftIv.displayImage(info.wish_gift_entry, R.drawable.img_loading_placeholder);
        wishGiftIv.setVisibility(View.VISIBLE);
        wishGiftIv.setOnClickListener(v -> showWishGiftDialog());
        if (isInit) {
            showWishGiftList(info, getChatPanel());
        }
    }

    /**
     * Inflates the wish-gift header once, adds it to the panel, fills a horizontal list and
     * schedules the header to hide after 10 seconds. A null or empty gift list does nothing.
     */
    public final void showWishGiftList(ChatInfo info, ChatPanel panel) {
        List<WishGiftItemBean> wishGifts = info.wish_gifts;
        if (wishGifts != null && wishGifts.size() != 0) {
            if (wishGiftBinding == null) {
                wishGiftBinding = WishGiftBinding.inflate(getLayoutInflater());
                panel.addHeaderView(wishGiftBinding.getRoot(), 1);
            }
            if (wishGiftAdapter == null) {
                // Three items share the screen width minus 100 dp: a 1080 px screen with 100 dp
                // equal to 300 px gives (1080 - 300) / 3 = 260 px per item.
                int itemWidth = (ScreenUtils.getScreenWidth(mActivity) - CommonUtils.dp2px(100)) / 3;
                wishGiftAdapter = new WishGiftEntryListAdapter(new ArrayList<>(), itemWidth);
                RecyclerView wishGiftList = wishGiftBinding.wishGiftList;
                d.j.a.r.a_2 decorationBuilder = d.j.a.r.a(mActivity);
                decorationBuilder.a();
                decorationBuilder.a(CommonUtils.dp2px(15));
                wishGiftList.addItemDecoration(decorationBuilder.b());
            }
            wishGiftBinding.wishGiftList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            wishGiftBinding.wishGiftList.setAdapter(wishGiftAdapter);
            wishGiftAdapter.setNewData(info.wish_gifts);
            wishGiftAdapter.setOnItemClickListener((adapter, view, position) -> showWishGiftDialog());
            if (hideWishGiftRunnable == null) {
                hideWishGiftRunnable = () -> {
                    WishGiftBinding binding = wishGiftBinding;
                    if (binding != null) {
                        binding.getRoot().setVisibility(View.GONE);
                    }
                };
            }
            if (handler == null) {
                handler = new Handler();
            }
            // Each call posts the same runnable again without removing an earlier post, so the
            // header hides 10 seconds after the earliest pending post.
            handler.postDelayed(hideWishGiftRunnable, 10000L);
        }
    }

    /**
     * Reuses one WishGiftSendDialog, created on first use, for this peer and tracks the tap.
     */
    public final void showWishGiftDialog() {
        EventTracker.trackClick(this, -2993L, 5);
        if (wishGiftDialog == null) {
            wishGiftDialog = new WishGiftSendDialog(mActivity);
        }
        wishGiftDialog.show(userId);
    }

    /**
     * 语音房标签
     */
    public final void showVoiceRoomTag(ChatInfo info) {
        // Shows the peer's voice-room tag when they have a room id above 0 and a live tag, and
        // trims the inner padding of the back and more buttons to make room for it. A tap tracks
        // seat versus room, fetches the room info and enters the room; error 5150 falls back to
        // VoiceRoomEnterHelper, and other errors toast their message or the network error.
        TextView view = findViewById(R.id.tv_voice_room_tag);
        if (view == null || info == null || isCustomerService) {
            return;
        }
        if (info.voice_room_id <= 0L || TextUtils.isEmpty(info.getLiveTag())) {
            view.setVisibility(View.GONE);
            return;
        }
        ImageView btnBack = (IconButtonTextView) findViewById(R.id.btn_back);
        ImageView btnMore = (IconButtonTextView) findViewById(R.id.btn_more);
        if (btnBack != null && btnMore != null) {
            btnBack.setPadding(btnBack.getPaddingLeft(), btnBack.getPaddingTop(), 0, btnBack.getPaddingBottom());
            btnMore.setPadding(0, btnMore.getPaddingTop(), btnMore.getPaddingRight(), btnMore.getPaddingBottom());
        }
        view.setText(info.getLiveTag());
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid;
                if (info.user != null) {
                    uid = "" + info.user.uid;
                } else {
                    uid = "";
                }
                if (info.isOnSeat()) {
                    EventTracker.trackEvent(mActivity, "chat_live");
                    JsonObjectBuilder builder = JsonObjectBuilder.create();
                    builder.put("uid", uid);
                    EventTracker.trackClickWithArgs(mActivity, -2001L, 5, builder.build().toString());
                } else {
                    EventTracker.trackEvent(mActivity, "chat_room");
                    JsonObjectBuilder builder = JsonObjectBuilder.create();
                    builder.put("uid", uid);
                    EventTracker.trackClickWithArgs(mActivity, -2002L, 5, builder.build().toString());
                }
                if (info.voice_room_id > 0L) {
                    VoiceRoomBgPresenter presenter = new VoiceRoomBgPresenter(mActivity);
                    presenter.getVoiceRoomInfo(info.voice_room_id, "", new ApiCallback<VoiceRoomCombineInfo>() {
                        @Override
                        public void onNext(VoiceRoomCombineInfo roomInfo) {
                            super.onNext(roomInfo);
                            // The supplied check tells RouteHelper whether this room is already
                            // the current one; any exception while reading it counts as not
                            // current.
                            RouteHelper.enterVoiceRoom(roomInfo, 0L, () -> {
                                boolean isCurrent;
                                try {
                                    isCurrent = VoiceRoomSession.Companion.getInstance()
                                            .isCurrentRoom(mActivity, roomInfo.getVoice_room().getVoice_room_id());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    isCurrent = false;
                                }
                                return isCurrent;
                            });
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            super.onError(apiException);
                            if (apiException.getCode() == 5150) {
                                new VoiceRoomEnterHelper(mActivity).enterRoom(info.voice_room_id);
                            } else {
                                ToastUtil.show(mActivity, !TextUtils.isEmpty(apiException.getMessage()) ? apiException.getMessage() : getString(R.string.net_error));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Replaces the land block's intimacy view with a new one that has no online status; does
     * nothing until landBinding exists.
     */
    public final void updateLandIntimacy(float current) {
        if (landBinding != null) {
            landBinding.intimacyContainer.removeAllViews();
            landBinding.intimacyContainer.addView(createIntimacyView(current, false));
        }
    }

    /**
     * Unlocks image sending once intimacy reaches 2.5, so 2.4 does not and 2.5 does; this happens
     * even when the view update below is skipped. Except for customer service or audit mode, it
     * then swaps the title container for the intimacy view and redraws the wish-gift icon or the
     * voice-room tag.
     */
    public final void updateTitleIntimacy(float current) {
        if (current >= 2.5) {
            if (intimacyCheck != null) {
                intimacyCheck.can_send_img = true;
            }
        }

        ViewGroup group = (ViewGroup) findViewById(R.id.fl_contain);
        if (group == null || isCustomerService) {
            return;
        }
        if (AccountManager.isAuditMode()) {
            return;
        }
        EventTracker.trackExposureWithArgs(mActivity, -151L, 5, AccountManager.getTrackArgs());
        group.removeAllViews();
        group.addView(createIntimacyView(current, true));
        if (chatInfo != null && !TextUtils.isEmpty(chatInfo.wish_gift_entry)) {
            showWishGiftEntry(chatInfo, false);
        } else {
            showVoiceRoomTag(chatInfo);
        }
    }

    /**
     * 当前人物之间的亲密度情况
     *
     * @param current      亲密度
     * @param handleStatus 是否处理在线状态
     */
    public final View createIntimacyView(float current, boolean handleStatus) {
        // Inflates a detached intimacy view that shows the value through R.string.degree, the peer
        // avatar on the from side and the local avatar on the to side. Tapping it opens the
        // intimacy dialog with type 0; with handleStatus, the view's own status widgets show
        // chatInfo's online state, with LIVING shown as online.
        View view = View.inflate(this, R.layout.include_im_title_intimacy, null);
        NetImageView mAvatarFrom = view.findViewById(R.id.iv_avatar_from);
        NetImageView mAvatarTo = view.findViewById(R.id.iv_avatar_to);
        ((TextView) view.findViewById(R.id.intimate_count_txt)).setText(getString(R.string.degree, String.valueOf(current)));
        mAvatarFrom.displayImage(avatarFrom, R.drawable.icon_avatar_default);
        mAvatarTo.displayImage(AccountManager.getAvatar(), R.drawable.icon_avatar_default);
        view.setOnClickListener(v -> {
            EventTracker.trackClickWithArgs(mActivity, -151L, 5, AccountManager.getTrackArgs());
            showIntimacyDialog(0);
        });
        if (handleStatus) {
            ImageView imageView = view.findViewById(R.id.iv_status);
            showOnlineStatus(view.findViewById(R.id.tv_status), imageView, chatInfo, false);
        }
        return view;
    }

    /**
     * Writes the name only while tv_name is empty, so the first non-empty name shown stays; a null
     * name writes an empty string.
     */
    public void setNickName(String nickName) {
        try {
            TextView mNameView = findViewById(R.id.tv_name);
            if (mNameView != null && TextUtils.isEmpty(mNameView.getText())) {
                mNameView.setText(nickName == null ? "" : nickName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the distance label only for a non-empty tag and hides it otherwise; a layout without
     * tv_distance is skipped.
     */
    public final void setDistance(String distanceTag) {
        TextView mDistanceView = findViewById(R.id.tv_distance);
        if (mDistanceView == null) {
            return;
        }
        if (!TextUtils.isEmpty(distanceTag)) {
            mDistanceView.setText(distanceTag);
            mDistanceView.setVisibility(View.VISIBLE);
        } else {
            mDistanceView.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores empty URLs, so a missing server avatar keeps the current image; errors while loading
     * are only printed.
     */
    public void setAvatar(String avatar) {
        try {
            if (TextUtils.isEmpty(avatar)) {
                return;
            }
            NetImageView mAvatarFrom = findViewById(R.id.iv_avatar_from);
            if (mAvatarFrom == null) {
                return;
            }
            mAvatarFrom.displayImage(avatar, R.drawable.icon_avatar_default);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refuses while a call is already running. When getSex() is 0 and skipAuthCheck is false, a
     * missing video or voice auth for the requested kind opens the invite dialog instead of
     * calling. Otherwise the call helper, rebuilt if it is missing, starts a video call with
     * source CHAT_PAGE or a voice call with CHAT_PAGE_AUDIO.
     */
    public void startCall(boolean isVideo, boolean skipAuthCheck) {
        if (CallState.getInstance().isCalling()) {
            ToastUtil.showRes(this, R.string.self_av_chatting);
            return;
        }
        if (AccountManager.getSex() == 0 && !skipAuthCheck) {
            if (!AccountManager.hasVideoAuth() && isVideo) {
                if (callDialog == null) {
                    callDialog = new InviteVideoReceiveDialog(mActivity);
                }
                callDialog.showInviteType("VIDEO");
                return;
            }
            if (!AccountManager.hasVoiceAuth() && !isVideo) {
                if (callDialog == null) {
                    callDialog = new InviteVideoReceiveDialog(mActivity);
                }
                callDialog.showInviteType("VOICE");
                return;
            }
        }
        if (callHelper == null) {
            callHelper = new CallHelper(this, this);
        }
        callHelper.startCall(this, userId, isVideo ? "CHAT_PAGE" : "CHAT_PAGE_AUDIO", isVideo);
    }

    /**
     * 亲密度弹窗，输入面板展开时先收起再延迟弹出
     *
     * @param event 弹窗类型
     */
    public final void showIntimacyDialog(final int event) {
        // If the voice input is open, it is hidden first and the request is delayed 300 ms;
        // otherwise the request runs at once. isSending is checked after hiding, so a second tap
        // while a request is pending only closes the input.
        ChatPanel panel = getChatPanel();
        boolean isAudioStart = false;
        if (panel != null) {
            VoiceInput input = panel.getVoiceInput();
            if (input != null && !input.isHidden()) {
                input.hide();
                isAudioStart = true;
            }
        }
        if (isSending) {
            return;
        }
        if (isAudioStart) {
            if (intimacyRunnable == null) {
                intimacyRunnable = () -> requestIntimacyDialog(event);
            }
            if (handler == null) {
                handler = new Handler();
            }
            if (intimacyRunnable != null) {
                isSending = true;
                handler.postDelayed(intimacyRunnable, 300L);
            } else {
                isSending = false;
            }
        } else {
            isSending = true;
            requestIntimacyDialog(event);
        }
    }

    /**
     * Fetches the dialog data, fills in both avatars and shows the dialog through
     * IntimacyDialogManager only if the activity is still alive. Every exit path clears isSending,
     * so later taps work again.
     */
    public final void requestIntimacyDialog(final int event) {
        if (!ActivityStateUtil.isAlive(mActivity)) {
            isSending = false;
            return;
        }
        new CardLandApi(this).getIntimacyDialog(mActivity, userId, chatSource, new ApiCallback<IntimacyDialogBean>() {
            @Override
            public void onNext(IntimacyDialogBean result) {
                if (result == null) {
                    setRequestingIntimacy(SingleChatExActivity.this, false);
                    return;
                }
                result.avatarFrom = getAvatarFrom(SingleChatExActivity.this);
                result.avatarTo = AccountManager.getAvatar();
                if (ActivityStateUtil.isAlive(SingleChatExActivity.this.mActivity)) {
                    IntimacyDialogManager.Companion.show(SingleChatExActivity.this.getSupportFragmentManager(), result, event);
                }
                setRequestingIntimacy(SingleChatExActivity.this, false);
            }

            @Override
            public void onError(ApiException apiException) {
                setRequestingIntimacy(SingleChatExActivity.this, false);
                Activity activity = SingleChatExActivity.this.mActivity;
                ToastUtil.show(activity, apiException == null ? activity.getString(R.string.server_error) : apiException.getMessage());
            }
        });
    }

    /**
     * Hides the land tip before the panel refreshes the given message.
     */
    @Override
    public void refreshMessage(ImMessage2 wrapper) {
        if (landBinding != null) {
            landBinding.landTipView.setVisibility(View.GONE);
        }
        ChatPanel messageSender = getChatPanel();
        if (messageSender != null) {
            messageSender.refreshMessage(wrapper);
        }
    }

    /**
     * Routes panel button actions by name. The _only variants start calls without tracking, the
     * _request variants keep the auth check in startCall, the image actions pass the send gates
     * and intimacy check first, and the land, CP and secret-question actions hand off to the
     * presenter. An empty action does nothing.
     */
    @Override
    public void onMessageAction(String action, ImMessage2 msg, View view) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "action_game_help": {
                IAttachmentBean command = CommandAttachmentUtil.getCommand(msg);
                if (command instanceof GameHelpAttachment) {
                    GiftSendDialog dialog = new GiftSendDialog((AppCompatActivity) mActivity, this, true);
                    GameHelpAttachment attachment = (GameHelpAttachment) command;
                    // Null ids from the attachment become 0 before the help gift dialog opens.
                    long helpId = attachment.getId() != null ? attachment.getId().longValue() : 0L;
                    long propConfigId = attachment.getProp_config_id() != null ? attachment.getProp_config_id().longValue() : 0L;
                    dialog.showForGameHelp(attachment.getTypeStr(), userId, false, "", propConfigId, attachment.getGoods_type(), helpId);
                }
                break;
            }
            case "action_video":
            case "action_video_only":
                if (TextUtils.equals(action, "action_video")) {
                    JsonObjectBuilder builder = JsonObjectBuilder.create();
                    // online is "1" only when chatInfo exists and says online, otherwise "2".
                    builder.put("online", chatInfo == null || !chatInfo.isOnline() ? "2" : "1");
                    String type = builder.build().toString();
                    EventTracker.trackClickWithArgs(mActivity, AccountManager.getSex() == 0 ? -1163L : -1161L, 5, type);
                }
                startCall(true, true);
                break;
            case "action_audio":
            case "action_audio_only":
                if (TextUtils.equals(action, "action_audio")) {
                    JsonObjectBuilder builder = JsonObjectBuilder.create();
                    builder.put("online", chatInfo == null || !chatInfo.isOnline() ? "2" : "1");
                    String type = builder.build().toString();
                    EventTracker.trackClickWithArgs(mActivity, AccountManager.getSex() == 0 ? -1164L : -1162L, 5, type);
                }
                startCall(false, true);
                break;
            case "action_video_request":
                EventTracker.trackClick(this, -117L, 5);
                startCall(true, false);
                break;
            case "action_audio_request":
                startCall(false, false);
                break;
            case "action_gift":
                EventTracker.trackClickWithArgs(mActivity, -113L, 5, AccountManager.getTrackArgs());
                showGiftDialog("");
                break;
            case "action_photo":
            case "action_image":
                // Images pass the same gates as text, with empty content so the forbidden-word
                // check is skipped.
                if (!canSendMessage("")) {
                    return;
                }
                if (!isCustomerService) {
                    // Outside customer service, images need intimacyCheck.can_send_img; the
                    // blocking dialog uses the server's send_img_tip when there is one and the
                    // built-in low-intimacy text otherwise.
                    if (intimacyCheck == null || !intimacyCheck.can_send_img) {
                        String tip = getString(R.string.send_photo_less_intimacy);
                        if (intimacyCheck != null && !TextUtils.isEmpty(intimacyCheck.send_img_tip)) {
                            tip = intimacyCheck.send_img_tip;
                        }
                        BaseDialog dialog = new CommonDialog(mActivity);
                        dialog.setContentText(tip);
                        dialog.setHideCancel(true);
                        dialog.setCancelOnOutside(true);
                        dialog.setShowClose(false);
                        dialog.setOkText("知道了");
                        dialog.showDialog();
                        EventTracker.trackExposureWithArgs(mActivity, -153L, 5, AccountManager.getTrackArgs());
                        return;
                    }
                }
                // action_photo asks for the camera permission and opens the camera with request
                // 200; action_image opens the picker for one image with request 100. Both results
                // return in onActivityResult.
                if (TextUtils.equals(action, "action_photo")) {
                    LocationUtils.requestPermissions((Activity) this, new PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            super.onResult(granted);
                            if (granted) {
                                MediaPicker.takePhoto(SingleChatExActivity.this.mActivity, 200);
                            }
                        }
                    }, new String[]{"android.permission.CAMERA"});
                    break;
                }
                MediaPicker.pickImages(this, 1, 100);
                break;
            case "action_voice": {
                if (!isCustomerService) {
                    // A non-empty disable_send_audio_msg both blocks voice input and becomes the
                    // dialog text.
                    if (chatInfo != null && !TextUtils.isEmpty(chatInfo.disable_send_audio_msg)) {
                        BaseDialog dialog = new CommonDialog(mActivity);
                        dialog.setContentText(chatInfo.disable_send_audio_msg);
                        dialog.setHideCancel(true);
                        dialog.setCancelOnOutside(true);
                        dialog.setShowClose(false);
                        dialog.setOkText("知道了");
                        dialog.showDialog();
                        return;
                    }
                }
                ChatPanel messageSender = getChatPanel();
                if (messageSender != null) {
                    VoiceInput input = messageSender.getVoiceInput();
                    if (input != null) {
                        input.switchToVoice();
                    }
                }
                break;
            }
            case "action_fishpond":
                if (chatInfo == null) {
                    return;
                }
                if (chatInfo.user == null) {
                    return;
                }
                // Loads the recruit data for chatInfo.user and shows it with that user's avatar; a
                // null result shows the server error toast.
                new CardLandApi(this).getRecruitFishpond(mActivity, chatInfo.user.uid, chatSource, new ApiCallback<RecruitFishpondBean>() {
                    @Override
                    public void onNext(RecruitFishpondBean result) {
                        if (result != null) {
                            new RecruitFishpondDialog(SingleChatExActivity.this.mActivity, getChatInfo(SingleChatExActivity.this).user.avatar, result).show();
                            EventTracker.trackExposure(SingleChatExActivity.this.mActivity, -1250L, 5);
                        } else {
                            ToastUtil.show(SingleChatExActivity.this.mActivity, getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        ToastUtil.show(SingleChatExActivity.this.mActivity,
                                apiException == null ? getString(R.string.server_error) : apiException.getMessage());
                    }
                });
                break;
            case "action_topic":
                onShowMoreTopicList(view, 0);
                break;
            case "action_cp_express":
                EventTracker.trackClick(mActivity, -291L, 5);
                chatPresenter.sendCpExpress(this, msg, 0L, "", chatSource);
                break;
            case "action_cp_express_refuse":
                EventTracker.trackClick(mActivity, -287L, 5);
                chatPresenter.replyCpExpress(mActivity, msg, "REFUSE", chatSource);
                break;
            case "action_cp_express_accept":
                EventTracker.trackClick(mActivity, -288L, 5);
                chatPresenter.replyCpExpress(mActivity, msg, "ACCEPT", chatSource);
                break;
            case "action_secret_question_option":
                EventTracker.trackClickWithArgs(mActivity, -193L, 5, AccountManager.getTrackArgs());
                chatPresenter.answerSecretQuestion(this, userId, msg, chatSource);
                break;
            case "action_secret_question_start":
                EventTracker.trackClickWithArgs(mActivity, msg == null ? -194L : -192L, 5, AccountManager.getTrackArgs());
                chatPresenter.startSecretQuestion(this, userId, nimAccount, 0, view, msg, chatSource);
                break;
            case "action_secret_question_emoji":
                if (chatInfo != null) {
                    List<QuestionEmojiBean> emojiList = chatInfo.secret_question_emoji_list;
                    if (emojiList != null && emojiList.size() > 0) {
                        if (handler == null) {
                            handler = new Handler();
                        }
                        // The popup waits 500 ms and checks chatInfo again, because it may have
                        // changed. A picked emoji becomes a QuestionEmojiAttachment that is sent
                        // through sendPayMessage when needPay is true and straight through the
                        // panel otherwise.
                        handler.postDelayed(
                                () -> {
                                    if (chatInfo != null && chatInfo.secret_question_emoji_list != null) {
                                        new QuestionEmojiPopupWindow(mActivity).show(view, chatInfo.secret_question_emoji_list, item -> {
                                            QuestionEmojiAttachment attachment = new QuestionEmojiAttachment();
                                            attachment.setContent(item.content);
                                            attachment.setImage(item.image);
                                            attachment.setAni_url(item.ani_url);
                                            if (chatInfo != null && chatInfo.needPay()) {
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("TYPE", "CHAT_PAY");
                                                sendPayMessage(MessageUtils.createCustomMessageWithExt(nimAccount, "", attachment, map, SessionTypeEnum.P2P, 3));
                                            } else {
                                                IMMessage message = MessageUtils.createCustomMessage(nimAccount, "", attachment, SessionTypeEnum.P2P, 3);
                                                ChatPanel messageSender = getChatPanel();
                                                if (messageSender != null) {
                                                    messageSender.sendMessage(message);
                                                }
                                            }
                                            return null;
                                        });
                                    }
                                },
                                500L
                        );
                    }
                }
                break;
            case "action_trade_goods_share":
                chatPresenter.shareTradeGoods(mActivity, msg);
                break;
            case "action_game_land_dynamic":
                if (CommandAttachmentUtil.getCommand(msg) instanceof GameLandDynamicAttachment) {
                    GameLandDynamicAttachment att = (GameLandDynamicAttachment) CommandAttachmentUtil.getCommand(msg);
                    chatPresenter.openLandDynamic(this, userId, nimAccount, att.dynamic_id, att.dynamic_type, chatSource, msg);
                    EventTracker.trackClickWithArgs(this, -9000L, 5, AccountManager.getTrackArgs());
                }
                break;
            case "action_game_bonus":
                if (CommandAttachmentUtil.getCommand(msg) instanceof GameBonusAttachment) {
                    GameBonusAttachment att = (GameBonusAttachment) CommandAttachmentUtil.getCommand(msg);
                    chatPresenter.openGameBonus(this, att.red_pack_id, msg);
                    EventTracker.trackClick(this, -2932L, 5);
                }
            case "action_game_prank_plant":
                if (CommandAttachmentUtil.getCommand(msg) instanceof GamePrankPlantAttachment) {
                    if (chatInfo.user_farmland.isLandPlant()) {
                        ToastUtil.show(mActivity, getString(R.string.text_land_plant));
                        return;
                    }
                    EventTracker.trackClickWithArgs(this, -2933L, 5, AccountManager.getTrackArgs());
                    // Picks the first farmland in the presenter's list that is unplanted; with
                    // none, a toast ends the action. That index and chatInfo.user_farmland go to
                    // plantPrank.
                    int index = -1;
                    if (!chatPresenter.getFarmlands().isEmpty()) {
                        for (int i = 0; i < chatPresenter.getFarmlands().size(); i++) {
                            if (((Farmland) chatPresenter.getFarmlands().get(i)).isLandUnPlant()) {
                                index = i;
                                break;
                            }
                        }
                    }
                    if (index == -1) {
                        ToastUtil.show(this, "对方未可种植地块");
                        return;
                    }
                    chatPresenter.plantPrank(chatInfo.user_farmland, index);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 付费消息发送
     */
    @Override
    public void sendPayMessage(IMMessage imMessage) {
        // Charges for one message before it is shown as sent. On success the message gets
        // chat_source, the server's MSG_ID and coupon tip, and is then removed from the panel,
        // saved, and sent again marked as successful. On failure, 6600 adds a low-diamond tip
        // once, 3060 switches the chat to paid mode and continues as a success with no data, and
        // other codes only toast.
        if (imMessage == null) {
            return;
        }
        new CardLandApi(this).payForMessage(mActivity, userId, nimAccount, chatSource, new ApiCallback<WalletBean>() {
            @Override
            public void onNext(WalletBean bean) {
                if (getRedPackageBinding(SingleChatExActivity.this) != null) {
                    getRedPackageBinding(SingleChatExActivity.this).payTipLayout.setVisibility(View.GONE);
                }
                ChatPanel messageSender = getMessageSenderForPay(SingleChatExActivity.this);
                if (messageSender != null) {
                    Activity activity = SingleChatExActivity.this.mActivity;
                    JsonObjectBuilder builder = JsonObjectBuilder.create();
                    builder.put("status", "1");
                    EventTracker.trackClickWithArgs(activity, -112L, 5, builder.build().toString());
                    // The message's own extension map is reused when present, so keys set by the
                    // caller, such as TYPE=CHAT_PAY or an earlier LESS_DIAMOND_MSG_ID, stay on it.
                    Map<String, Object> remoteExtension = imMessage.getRemoteExtension();
                    if (remoteExtension == null) {
                        remoteExtension = new HashMap<>();
                    }
                    if (!TextUtils.isEmpty(getChatSource(SingleChatExActivity.this))) {
                        remoteExtension.put("chat_source", getChatSource(SingleChatExActivity.this));
                    }
                    if (bean != null) {
                        remoteExtension.put("MSG_ID", bean.msg_id);
                        if (!TextUtils.isEmpty(bean.chat_coupon_tips)) {
                            remoteExtension.put("MSG_PAY_TIP", bean.chat_coupon_tips);
                        }
                        // A reward shows a dialog whose confirm closes it and replays the reward
                        // through RewardSender.
                        if (bean.reward_info != null) {
                            RewardDialog rewardDialog = new RewardDialog(SingleChatExActivity.this.mActivity);
                            rewardDialog.show(bean.reward_info, "TYPE_CHAT_PAY", () -> {
                                rewardDialog.dismissDialog();
                                new RewardSender(SingleChatExActivity.this.mActivity).showReward(bean.reward_info, "TYPE_CHAT_PAY", false);
                                return null;
                            });
                        }
                    } else {
                        remoteExtension.put("MSG_ID", "返回数据为空");
                    }
                    // The paid message is removed from the panel by its uuid and saved before it
                    // is sent again with success status and config.
                    imMessage.setRemoteExtension(remoteExtension);
                    messageSender.removeMessage(imMessage.getUuid());
                    MessageUtils.saveMessage(imMessage, false);
                    // A tip left by an earlier 6600 failure is removed from the panel and deleted
                    // from the store now that the message is paid; errors are only logged.
                    if (remoteExtension.containsKey("LESS_DIAMOND_MSG_ID")) {
                        try {
                            String tipUuid = (String) remoteExtension.get("LESS_DIAMOND_MSG_ID");
                            messageSender.removeMessage(tipUuid);
                            MessageUtils.deleteMessage(tipUuid, false);
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                    imMessage.setStatus(MsgStatusEnum.success);
                    imMessage.setConfig(MessageUtils.successConfig());
                    messageSender.sendMessage(imMessage);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                if (apiException == null) {
                    ToastUtil.show(SingleChatExActivity.this.mActivity, "发送失败，请重试");
                    return;
                }
                int code = apiException.getCode();
                IMMessage tipMessage = null;
                if (code == 6600) {
                    // Question emoji sends never get the failed-message treatment: they only toast
                    // and open recharge.
                    if (CommandAttachmentUtil.getCommand(imMessage) instanceof QuestionEmojiAttachment) {
                        ToastUtil.showRes(SingleChatExActivity.this.mActivity, R.string.coin_is_not_enough);
                        DialogHelper.Companion.showRecharge(SingleChatExActivity.this.getSupportFragmentManager());
                        return;
                    }
                    Activity activity = SingleChatExActivity.this.mActivity;
                    JsonObjectBuilder builder = JsonObjectBuilder.create();
                    builder.put("status", "2");
                    EventTracker.trackClickWithArgs(activity, -112L, 5, builder.build().toString());
                    Map<String, Object> remoteExtension = imMessage.getRemoteExtension();
                    // On the first 6600 for a message, it is flagged with LESS_DIAMOND_MSG=1, a
                    // tip message is created from no_diamond_remind_tip when chatInfo has one, and
                    // its uuid is recorded, then both are stored and shown as failed. A message
                    // that is already flagged, or has no extension map, goes to
                    // showInsufficientCoin instead.
                    if (remoteExtension != null && !remoteExtension.containsKey("LESS_DIAMOND_MSG")) {
                        remoteExtension.put("LESS_DIAMOND_MSG", 1);
                        if (getChatInfo(SingleChatExActivity.this) != null
                                && getChatInfo(SingleChatExActivity.this).no_diamond_remind_tip != null) {
                            tipMessage = MessageUtils.createCustomMessage(getNimAccount(SingleChatExActivity.this), "",
                                    new LessDiamondTipAttachment(getChatInfo(SingleChatExActivity.this).no_diamond_remind_tip),
                                    SessionTypeEnum.P2P, 2);
                            remoteExtension.put("LESS_DIAMOND_MSG_ID", tipMessage.getUuid());
                        }
                        imMessage.setRemoteExtension(remoteExtension);
                        ChatPanel messageSender = getMessageSenderForCard(SingleChatExActivity.this);
                        if (messageSender != null) {
                            // Nothing is stored or shown when the sender's NIM user info is not
                            // available.
                            NimUserInfo info = MessageUtils.getUserInfo(imMessage.getFromAccount());
                            if (info != null) {
                                imMessage.setStatus(MsgStatusEnum.fail);
                                imMessage.setConfig(MessageUtils.failConfig());
                                // The failed message and its tip, if any, are stored with the
                                // current time and then added to the panel, so they show up right
                                // after the original attempt.
                                MessageUtils.saveMessageAt(imMessage, false, System.currentTimeMillis());
                                messageSender.addMessage(new UserMessageItem(imMessage, info));
                                if (tipMessage != null) {
                                    MessageUtils.saveMessageAt(tipMessage, false, System.currentTimeMillis());
                                    messageSender.addMessage(new UserMessageItem(tipMessage, info));
                                }
                            }
                        }
                    } else {
                        showInsufficientCoin(SingleChatExActivity.this);
                    }
                } else if (apiException.getCode() == 3060) {
                    if (getChatInfo(SingleChatExActivity.this) != null) {
                        getChatInfo(SingleChatExActivity.this).need_pay = 1;
                    }
                    ChatPanel messageSender = getMessageSenderForRetry(SingleChatExActivity.this);
                    if (messageSender != null) {
                        updatePanelInfoOf(SingleChatExActivity.this, getChatInfo(SingleChatExActivity.this), messageSender);
                    }
                    onNext(null);
                } else {
                    ToastUtil.show(SingleChatExActivity.this.mActivity, apiException.getMessage());
                }
            }
        });
    }

    /**
     * 聊天卡片、付费提示、红包、广告等视图更新
     */
    public final void updateChatViews(ChatInfo info) {
        // Rebuilds the panel info and header blocks from one chat info. Customer service gets only
        // a notice header; everyone else gets a bottom block (pay tip, quick-chat words, red
        // package) and a card block (banner, one-key gift, next unread, CP space, pickup icon),
        // then the chat guide when the land block exists. Bindings are inflated once and reused on
        // later calls.
        if (info == null) {
            return;
        }
        // Backfills the uid when the intent had none, so later requests can address the peer.
        if (userId <= 0L) {
            UserInfo user = info.user;
            if (user != null) {
                userId = user.uid;
            }
        }
        ChatPanel panel = getChatPanel();
        if (panel == null) {
            return;
        }
        updatePanelInfo(info, panel);
        if (isCustomerService) {
            if (csNoticeView == null) {
                csNoticeView = View.inflate(this, R.layout.include_im_cs_notice, null);
            }
            panel.addHeaderView(csNoticeView, 1);
            return;
        }
        if (redPackageBinding == null) {
            redPackageBinding = SingleChatBottomBinding.inflate(getLayoutInflater());
        }
        panel.addHeaderView(redPackageBinding.getRoot(), 3);
        // The pay tip shows only when the chat is not yet paid and pay is needed; server texts are
        // highlighted through HighLightTextUtil, otherwise built-in texts with a cost of 30 are
        // used.
        if (!info.has_pay && info.needPay()) {
            redPackageBinding.payTipLayout.setVisibility(View.VISIBLE);
            HighLightTextBean costTip = info.male_cost_tip;
            if (costTip != null && !TextUtils.isEmpty(costTip.text)) {
                redPackageBinding.costTipText.setText(HighLightTextUtil.build(mActivity, costTip.text, costTip.hl_parts,
                        R.color.color_ff4747, costTip.hl_color));
            } else {
                // The default cost "30" is colored by finding it in the formatted text: start is
                // the index of "30", and end is start + 2.
                String cost = String.valueOf(30);
                String text = getString(R.string.im_send_message_cost, cost, "金币");
                int start = text.indexOf(cost);
                int end = cost.length() + start;
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_ff4747)), start, end, 33);
                redPackageBinding.costTipText.setText(spannable);
            }
            HighLightTextBean refundTip = info.male_refund_tip;
            if (refundTip != null && !TextUtils.isEmpty(refundTip.text)) {
                redPackageBinding.refundTipText.setText(HighLightTextUtil.build(mActivity, refundTip.text, refundTip.hl_parts,
                        R.color.color_ff4747, refundTip.hl_color));
            } else {
                redPackageBinding.refundTipText.setText(getString(R.string.im_send_message_cost_return, "金币"));
            }
        } else {
            redPackageBinding.payTipLayout.setVisibility(View.GONE);
        }
        // Reads the words from chatInfo, which onChatInfoLoaded sets to this same info before
        // calling here.
        List<QuickChatBean> quickChatWords = chatInfo.quick_chat_words;
        if (quickChatWords != null && quickChatWords.size() > 0) {
            redPackageBinding.quickChatList.setVisibility(View.VISIBLE);
            d.j.a.e_2 layoutBuilder = new d.j.a.e_2(mActivity);
            layoutBuilder.a();
            layoutBuilder.a(DensityUtils.dip2px(mActivity, 8.0F));
            layoutBuilder.c();
            layoutBuilder.d();
            layoutBuilder.b().a(redPackageBinding.quickChatList);
            BaseQuickAdapter adapter = new QuickChatAdapter(chatInfo.quick_chat_words);
            redPackageBinding.quickChatList.setAdapter(adapter);
            adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                Object item = quickAdapter.getItem(position);
                // A tap sends only while canSendQuick is true, then blocks further taps until the
                // quick-chat request reports back.
                if (canSendQuick && item instanceof QuickChatBean) {
                    canSendQuick = false;
                    EventTracker.trackClickWithArgs(mActivity, -2989L, 5, AccountManager.getTrackArgs());
                    chatPresenter.sendQuickChat(this, userId, nimAccount, ((QuickChatBean) item).msg_id, chatSource);
                }
            });
        } else {
            redPackageBinding.quickChatList.setVisibility(View.GONE);
        }
        ChatFemaleRedPackageBean redPackage = info.red_package;
        // A positive residue_second shows the strip with a label such as "30S"; the countdown is
        // posted so it runs after the current layout pass and can read the progress bar's width.
        if (redPackage != null && redPackage.getResidue_second() != null
                && info.red_package.getResidue_second().intValue() > 0) {
            redPackageBinding.redPackageCountdown.setText(info.red_package.getResidue_second() + "S");
            redPackageBinding.redPackageLayout.setVisibility(View.VISIBLE);
            redPackageBinding.redPackageProgress.post(new Runnable() {
                @Override
                public void run() {
                    startRedPackageCountdownOf(SingleChatExActivity.this, info.red_package);
                }
            });
        } else {
            redPackageBinding.redPackageIndicator.setVisibility(View.GONE);
        }
        if (cardBinding == null) {
            cardBinding = ChatCardBinding.inflate(getLayoutInflater());
        }
        panel.addHeaderView(cardBinding.getRoot(), 2);
        // Banner exposure is reported for the first ad only. A tap routes to the tapped ad's link,
        // and the close button hides the banner until the next rebuild.
        if (info.hasBanner()) {
            cardBinding.bannerView.setVisibility(View.VISIBLE);
            cardBinding.bannerClose.setVisibility(View.VISIBLE);
            cardBinding.bannerView.setBannerStyle(6);
            cardBinding.bannerView.setImages(info.ad_list);
            cardBinding.bannerView.setImageLoader(new BannerImageLoader<NetImageView>() {
                @Override
                public void displayImage(Context context, String url, boolean isFirst, NetImageView view) {
                    view.loadBanner(url, 0);
                }

                @Override
                public NetImageView createImageView(Context context) {
                    NetImageView view = new NetImageView(context);
                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    return view;
                }
            });
            cardBinding.bannerView.start();
            EventTracker.trackExposure(mActivity, info.ad_list.get(0).id, 5);
            cardBinding.bannerView.setOnBannerListener(position -> {
                try {
                    ChatRouter.handle(info.ad_list.get(position).link, null);
                    EventTracker.trackClick(mActivity, info.ad_list.get(position).id, 5);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            });
            cardBinding.bannerClose.setOnClickListener(view -> {
                cardBinding.bannerView.setVisibility(View.GONE);
                cardBinding.bannerClose.setVisibility(View.GONE);
            });
        } else {
            cardBinding.bannerView.setVisibility(View.GONE);
            cardBinding.bannerClose.setVisibility(View.GONE);
        }
        if (info.hasOneKeyGift()) {
            EventTracker.trackExposure(mActivity, -1176L, 5);
            showOneKeyGift(info);
        } else {
            cardBinding.oneKeyGiftLayout.setVisibility(View.GONE);
        }
        // The next-unread button appears only with server text and a known next unread contact.
        // Tapping opens that chat and finishes this one, or, if the contact is gone, toasts and
        // hides the text.
        if (!TextUtils.isEmpty(info.next_not_read) && RecentContactManager.getInstance().getNextUnread() != null) {
            EventTracker.trackExposure(mActivity, -1107L, 5);
            cardBinding.nextUnreadLayout.setVisibility(View.VISIBLE);
            cardBinding.nextUnreadText.setText(info.next_not_read);
            cardBinding.nextUnreadLayout.setOnClickListener(view -> {
                UserChatItem contact = RecentContactManager.getInstance().getNextUnread();
                if (contact == null) {
                    ToastUtil.show(mActivity, "暂无未读消息");
                    cardBinding.nextUnreadText.setVisibility(View.GONE);
                    return;
                }
                EventTracker.trackClick(mActivity, -1107L, 5);
                RouteHelper.startSingleChat(contact.getUid(), contact.getAvatar(), contact.getContactId(), contact.getNickName(), "SINGLE_CHAT_NEXT_UNREAD");
                finish();
            });
        } else {
            cardBinding.nextUnreadLayout.setVisibility(View.GONE);
        }
        cardBinding.cpRankView.setData(info.cp_rank);
        // The CP block hides entirely without cp_space; otherwise it shows both avatars, the space
        // name, a close button when can_close is set, and opens the space scheme on tap.
        if (info.cp_space == null) {
            cardBinding.cpSpaceLayout.setVisibility(View.GONE);
            cardBinding.cpClose.setVisibility(View.GONE);
            cardBinding.cpGuideImage.setVisibility(View.GONE);
        } else {
            EventTracker.trackExposure(mActivity, -283L, 5);
            cardBinding.cpSpaceLayout.setVisibility(View.VISIBLE);
            UserCouplesBean leftUser = info.cp_space.left_user;
            if (leftUser != null) {
                cardBinding.cpLeftAvatar.displayImage(leftUser.getAvatar(), R.drawable.icon_avatar_default);
            }
            UserCouplesBean rightUser = info.cp_space.right_user;
            if (rightUser != null) {
                cardBinding.cpRightAvatar.displayImage(rightUser.getAvatar(), R.drawable.icon_avatar_default);
            }
            if (!TextUtils.isEmpty(info.cp_space.space_name)) {
                cardBinding.cpSpaceName.setText(info.cp_space.space_name);
            }
            if (info.cp_space.can_close) {
                cardBinding.cpClose.setVisibility(View.VISIBLE);
                cardBinding.cpClose.setOnClickListener(view -> {
                    cardBinding.cpSpaceLayout.setVisibility(View.GONE);
                    cardBinding.cpClose.setVisibility(View.GONE);
                    cardBinding.cpGuideImage.setVisibility(View.GONE);
                });
            } else {
                cardBinding.cpClose.setVisibility(View.GONE);
            }
            // The guide image shows until the first tap on the CP space turns it off through
            // RelationUtil.
            if (RelationUtil.shouldShowCpGuide()) {
                cardBinding.cpGuideImage.setVisibility(View.VISIBLE);
                cardBinding.cpGuideImage.setImageResource(R.drawable.icon_cp_space_guide);
            } else {
                cardBinding.cpGuideImage.setVisibility(View.GONE);
            }
            cardBinding.cpSpaceLayout.setOnClickListener(view -> {
                cardBinding.cpGuideImage.setVisibility(View.GONE);
                RelationUtil.setShowCpGuide(false);
                ChatRouter.handle(info.cp_space.scheme, null);
                EventTracker.trackClick(mActivity, -283L, 5);
            });
        }
        PickupInteractive pickupInteractive = info.pickup_interactive;
        // The pickup icon disables itself on tap and sends an interactive with topic 0 to the
        // peer; PickupCallback receives this activity.
        if (pickupInteractive != null && !TextUtils.isEmpty(pickupInteractive.getIcon())) {
            cardBinding.pickupIcon.setEnabled(true);
            cardBinding.pickupIcon.setVisibility(View.VISIBLE);
            cardBinding.pickupIcon.loadUrl(info.pickup_interactive.getIcon());
            cardBinding.pickupIcon.setOnClickListener(view -> {
                if (chatInfo.user == null) {
                    return;
                }
                cardBinding.pickupIcon.setEnabled(false);
                new CardLandApi(this).sendInteractive(mActivity, chatInfo.user.uid, 0, chatSource, new PickupCallback(this));
            });
        } else {
            cardBinding.pickupIcon.setVisibility(View.GONE);
        }
        // The chat guide sits in the land block, which this page has not inflated.
        if (landBinding == null) {
            return;
        }
        // Exposure is tracked with the guide title, and the close button also tells the server
        // which guide type was closed.
        if (info.chat_guide_info != null) {
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            builder.put("title", info.chat_guide_info.title);
            EventTracker.trackExposureWithArgs(this, -1174L, 5, builder.build().toString());
            landBinding.chatGuideLayout.setVisibility(View.GONE);
            landBinding.chatGuideClose.setOnClickListener(view -> {
                new CardLandApi(this).closeChatGuide(mActivity, info.chat_guide_info.type);
                landBinding.chatGuideLayout.setVisibility(View.GONE);
            });
            landBinding.chatGuideTitle.setText(info.chat_guide_info.title);
            if (TextUtils.isEmpty(info.chat_guide_info.desc)) {
                landBinding.chatGuideDesc.setVisibility(View.GONE);
            } else {
                landBinding.chatGuideDesc.setVisibility(View.VISIBLE);
                landBinding.chatGuideDesc.setText(info.chat_guide_info.desc);
            }
            landBinding.chatGuideLayout.setOnClickListener(view -> {
                JsonObjectBuilder clickBuilder = JsonObjectBuilder.create();
                clickBuilder.put("title", info.chat_guide_info.title);
                EventTracker.trackClickWithArgs(mActivity, -1174L, 5, clickBuilder.build().toString());
                RouteHelper.openSchema(info.chat_guide_info.schema);
            });
        } else {
            landBinding.chatGuideLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 女用户红包倒计时
     */
    @SuppressLint("SetTextI18n")
    public final void startRedPackageCountdown(ChatFemaleRedPackageBean bean) {
        // Animates the indicator from 0 to the progress bar's width over residue_second seconds at
        // a constant rate, updating the seconds label and the progress from the animated value.
        // First it fixes the bar to its current measured width and reconnects its end constraint.
        // An earlier animator loses its listeners before it is cancelled, so its cancel does not
        // hide the new strip.
        if (redPackageBinding == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) redPackageBinding.redPackageProgress.getLayoutParams();
        layoutParams.width = redPackageBinding.redPackageProgress.getWidth();
        redPackageBinding.redPackageProgress.setLayoutParams(layoutParams);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(redPackageBinding.redPackageLayout);
        constraintSet.connect(redPackageBinding.redPackageProgress.getId(), 7, -1, 7);
        constraintSet.applyTo(redPackageBinding.redPackageLayout);
        SingleChatBottomBinding binding = redPackageBinding;
        if (redPackageAnimator != null) {
            redPackageAnimator.removeAllListeners();
            redPackageAnimator.cancel();
        }
        redPackageAnimator = ObjectAnimator.ofFloat(binding.redPackageIndicator, "translationX", new float[]{0.0F, binding.redPackageProgress.getWidth()});
        // 30 seconds gives 30000 ms; at fraction 0.5 the elapsed time is 15000 ms and the label
        // reads 30 - 15 = "15S". Integer division makes the label drop by one only after each
        // whole second.
        int duration = bean.getResidue_second().intValue() * 1000;
        int width = redPackageBinding.redPackageProgress.getWidth();
        redPackageAnimator.setDuration(duration);
        redPackageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int passed = (int) (animation.getAnimatedFraction() * duration);
                float floatValue = (Float) animation.getAnimatedValue();
                getRedPackageBinding(SingleChatExActivity.this).redPackageCountdown
                        .setText(bean.getResidue_second().intValue() - passed / 1000 + "S");
                getRedPackageBinding(SingleChatExActivity.this).redPackageProgress.setProgress((int) floatValue);
            }
        });
        // Both end and cancel hide the strip and clear chatInfo.red_package, so the finished
        // package is no longer held there.
        redPackageAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                getRedPackageBinding(SingleChatExActivity.this).redPackageLayout.setVisibility(View.GONE);
                getChatInfo(SingleChatExActivity.this).red_package = null;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                getRedPackageBinding(SingleChatExActivity.this).redPackageLayout.setVisibility(View.GONE);
                getChatInfo(SingleChatExActivity.this).red_package = null;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        redPackageAnimator.setInterpolator(new LinearInterpolator());
        redPackageAnimator.start();
        redPackageBinding.redPackageDesc.setText(bean.getRed_package_desc());
        // The progress max equals the bar width, so the animated translationX value maps
        // one-to-one to progress.
        redPackageBinding.redPackageProgress.setMax(width);
        EventTracker.trackExposure(mActivity, -2940L, 5);
    }

    /**
     * Applies panel info without forcing canViewUnlockUser.
     */
    public final void updatePanelInfo(ChatInfo info, ChatPanel panel) {
        applyPanelInfo(info, panel, false);
    }

    /**
     * Copies the pay state, forbidden words, input tip, gift flag, low-diamond tip, interactive
     * data and call prices into a new SingleChatInfo for the panel. canViewUnlockUser is true when
     * the account allows it or the caller forces it, as the unlock event does. A null info or
     * panel does nothing.
     */
    public final void applyPanelInfo(ChatInfo info, ChatPanel panel, boolean canViewUnlockUser) {
        if (info != null && panel != null) {
            SingleChatInfo singleChatInfo = new SingleChatInfo();
            singleChatInfo.need_pay = info.need_pay;
            singleChatInfo.has_pay = info.has_pay;
            singleChatInfo.canViewUnlockUser = AccountManager.canViewUnlockUser() || canViewUnlockUser;
            singleChatInfo.sex = AccountManager.getSex();
            singleChatInfo.forbidden_words = info.forbidden_words;
            singleChatInfo.input_float_tip = info.input_float_tip;
            singleChatInfo.isCS = info.isCS();
            singleChatInfo.new_gift_flag = info.new_gift_flag;
            singleChatInfo.no_diamond_remind_tip = info.no_diamond_remind_tip;
            singleChatInfo.chat_interactive = info.chat_interactive;
            ChatPrice chatPrice = info.chat_price;
            if (chatPrice != null) {
                singleChatInfo.call_audio = chatPrice.call_audio;
                singleChatInfo.call_video = chatPrice.call_video;
            }
            panel.setChatInfo(singleChatInfo);
            panel.setUserTag(AccountManager.getUserTag());
        }
    }

    /**
     * Swaps the updated farmland in at its position and redraws only that item; a null farmland is
     * ignored.
     */
    @Override
    public void onLandUpdated(Farmland farmland, int position) {
        if (farmland == null) {
            return;
        }
        BaseQuickAdapter adapter = landAdapter;
        if (adapter != null) {
            adapter.getData().set(position, farmland);
            landAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Closes the land overlay before the presenter operates the land.
     */
    @Override
    public void onLandOperated(long targetId, long landId, int resType) {
        dismissLandPopup();
        chatPresenter.operateLand(targetId, resType);
    }

    /**
     * Removes the overlay from the window content view only if it is attached, detaching its
     * adapter first. It then clears the hide flag on every land that is hidden and redraws those
     * items with the REFRESH_HIDE payload.
     */
    public final void dismissLandPopup() {
        if (landPopupBinding != null && landPopupBinding.getRoot().getParent() != null) {
            try {
                landPopupBinding.landList.setAdapter(null);
            } catch (Exception e) {
            }
            ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).removeView(landPopupBinding.getRoot());
            if (landAdapter != null) {
                for (int i = 0; i < landAdapter.getData().size(); i++) {
                    Farmland item = (Farmland) landAdapter.getData().get(i);
                    if (item.getHide() != null && item.getHide()) {
                        item.setHide(false);
                        landAdapter.notifyItemChanged(i, "REFRESH_HIDE");
                    }
                }
            }
        }
    }

    /**
     * Uses resType as the land position in the popup list: it closes the operation and prop rows
     * and starts the buff animation on that land through the NOTIFY_LAND_BUFF payload.
     */
    @Override
    public void onLandBuffChanged(String propType, long targetId, long landId, int resType) {
        if (landPopupBinding.landList.getAdapter() instanceof LandInfoListAdapter) {
            LandInfoListAdapter adapter = (LandInfoListAdapter) landPopupBinding.landList.getAdapter();
            Farmland farmland = adapter.getItem(resType);
            if (farmland != null) {
                landPopupBinding.operationList.setVisibility(View.GONE);
                landPopupBinding.propLayout.setVisibility(View.GONE);
                farmland.setOperate_anim(propType);
                adapter.notifyItemChanged(resType, "NOTIFY_LAND_BUFF");
            }
        }
    }

    /**
     * Pushes the presenter's props into the prop list; an empty list leaves the old data in place.
     */
    @Override
    public void refreshPropsList() {
        if (landBinding != null) {
            RecyclerView.Adapter adapter = landBinding.propsList.getAdapter();
            List<LandOperateBean> data = chatPresenter.getProps();
            if (adapter instanceof PropsInfoListAdapter && !data.isEmpty()) {
                ((PropsInfoListAdapter) adapter).setNewData(data);
            }
        }
    }

    /**
     * Defaults to requiring pay while chatInfo is null, so media sent before chat info loads goes
     * through sendPayMessage.
     */
    public final boolean isPayRequired() {
        return chatInfo == null || chatInfo.needPay();
    }

    /**
     * 变更土地
     */
    @Override
    public void showLandOperation(int type, LandOperateBean bean) {
        // Opens the land popup for one land index (type 0 or more) or, with a negative type and a
        // bean, for a prop; never in revenge mode.
        showLandPopup(type, bean, false);
    }

    /**
     * Marks which lands the popup covers, then lays a copy of the land list exactly over the
     * page's land list. There are three modes: type 0 or more selects that one land, isContinue
     * selects planted lands that cannot be gathered, and otherwise it selects lands that accept
     * the bean's operation. If nothing is selected, a toast explains why and no popup opens.
     */
    public final void showLandPopup(final int type, final LandOperateBean bean, final boolean isContinue) {
        ChatCardInfoBean cardLand = chatPresenter.getCardInfo();
        if (cardLand == null || cardLand.getCard_land() == null) {
            return;
        }
        List<Farmland> farmlands = cardLand.getCard_land().getUser_farmlands();
        if (farmlands == null || farmlands.isEmpty()) {
            return;
        }
        // A negative type with a bean means a prop was picked first, and any tapped land receives
        // it.
        final boolean fromProp = type < 0 && bean != null;

        boolean isPopUp = false;
        for (int i = 0; i < landAdapter.getData().size(); i++) {
            Farmland farmland = (Farmland) landAdapter.getData().get(i);
            if (type >= 0) {
                // Every land's hide flag is set to whether it is the chosen one, but only the
                // chosen land is redrawn.
                boolean selected = i == type;
                farmland.setHide(selected);
                if (!selected) {
                    continue;
                }
                landAdapter.notifyItemChanged(i, "REFRESH_HIDE");
            } else if (isContinue) {
                if (!farmland.isLandPlant() || farmland.canGather()) {
                    continue;
                }
                farmland.setHide(true);
                landAdapter.notifyItemChanged(i, "REFRESH_HIDE");
            } else {
                if (bean == null || !farmland.canOperation(bean)) {
                    continue;
                }
                farmland.setHide(true);
                landAdapter.notifyItemChanged(i, "REFRESH_HIDE");
            }
            isPopUp = true;
        }

        if (!isPopUp) {
            if (isContinue) {
                ToastUtil.show(mActivity, "当前没有可复仇的地块");
            } else if (bean != null && !TextUtils.isEmpty(bean.getOperate_name())) {
                ToastUtil.show(mActivity, "当前没有可" + bean.getOperate_name() + "的地块");
            }
            return;
        }

        // Any previous overlay is removed before a new binding is inflated.
        dismissLandPopup();
        landPopupBinding = PlantCoverBinding.inflate(getLayoutInflater());
        landPopupBinding.landList.setVisibility(View.VISIBLE);
        BaseQuickAdapter adapter = new LandInfoListAdapter(farmlands, true, false, new LandInfoListAdapter.OnLandListener() {

            @Override
            public void onLandClick(long targetId, int resType) {
                getChatPresenter(SingleChatExActivity.this).operateLand(targetId, resType);
            }

            @Override
            public void onLandOperate(long targetId, int resType) { //操作土地
                refreshLandList(SingleChatExActivity.this);
                getChatPresenter(SingleChatExActivity.this).operateLand(targetId, resType);
            }
        });
        landPopupBinding.landList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Spacing decoration is added only when the list has none.
        if (landPopupBinding.landList.getItemDecorationCount() <= 0) {
            RecyclerView landList = landPopupBinding.landList;
            d.j.a.r.a_2 decorationBuilder = d.j.a.r.a(mActivity);
            decorationBuilder.a();
            decorationBuilder.a(CommonUtils.dp2px(4));
            landList.addItemDecoration(decorationBuilder.b());
        }
        landPopupBinding.landList.setAdapter(adapter);
        final boolean isPropOperateFinal = fromProp;
        adapter.setOnItemClickListener(
                (adapter12, view, position) -> {
                    Object object = adapter12.getItem(position);
                    if (isPropOperateFinal) {
                        LandOperateType operateType = new LandOperateType(bean.getOperate_icon_no_name(),
                                bean.getOperate_type(),
                                bean.getOperate_name(),
                                bean.getProp_count(), "",
                                bean.getOperate_anim());
                        JsonObjectBuilder builder = JsonObjectBuilder.create();
                        builder.put("buff", operateType.getOperate_type());
                        String args = builder.build().toString();
                        EventTracker.trackClickWithArgs(mActivity, -2916L, 5, args);
                        chatPresenter.operateLandWithType(mActivity, userId, nimAccount, position, operateType);
                    } else if (object instanceof Farmland) {
                        if (isContinue) {
                            EventTracker.trackClick(mActivity, -2899L, 5);
                        }
                        showLandOperations(position, landPopupBinding, cardLand.getCard_land(), ((Farmland) object).getRecord_operates(), isContinue);
                    }
                }
        );
        // Revenge mode shows only the hint text and no operation or prop row.
        if (isContinue) {
            EventTracker.trackExposure(mActivity, -2899L, 5);
            landPopupBinding.operationList.setVisibility(View.GONE);
            landPopupBinding.propLayout.setVisibility(View.GONE);
            landPopupBinding.hintText.setVisibility(View.VISIBLE);
            landPopupBinding.hintText.setText("点击复仇地块");
        } else { //没有选择一键操作
            List<LandOperateType> operateTypes = new ArrayList<>();
            // Land mode lists the land's recorded operations; prop mode builds a one-entry list
            // from the bean, which showLandOperations treats as a prop prompt because type is
            // negative.
            if (type >= 0) {
                operateTypes = farmlands.get(type).getRecord_operates();
            } else {
                operateTypes.add(new LandOperateType(bean.getOperate_icon_no_name(),
                        bean.getOperate_type(),
                        bean.getOperate_name(),
                        bean.getProp_count(), "",
                        bean.getOperate_anim()));
            }
            if (operateTypes == null || operateTypes.isEmpty()) {
                return;
            }
            showLandOperations(type, landPopupBinding, cardLand.getCard_land(), operateTypes, isContinue);
        }

        // Tapping the overlay outside its lists closes it.
        landPopupBinding.getRoot().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshLandList(SingleChatExActivity.this);
                    }
                }
        );
        // The overlay lists move to the on-screen position of the page's land list and take its
        // size, so the copy sits on top of it; the operation row, prop block and hint use the same
        // vertical offset.
        View landList = landBinding.landList;
        int[] point = new int[2];
        landList.getLocationOnScreen(point);
        ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).addView(landPopupBinding.getRoot());
        ViewGroup.LayoutParams params = landPopupBinding.landList.getLayoutParams();
        params.width = landBinding.landList.getWidth();
        params.height = landBinding.landList.getHeight();
        landPopupBinding.landList.setTranslationX(point[0]);
        landPopupBinding.landList.setTranslationY(point[1]);
        landPopupBinding.operationList.setTranslationY(point[1]);
        landPopupBinding.propLayout.setTranslationY(point[1]);
        landPopupBinding.hintText.setTranslationY(point[1]);
    }

    /**
     * For a land (type 0 or more), fills each operation's name and prop count from the card land
     * data, using empty and 0 when unknown, shows the operations in a horizontal row and centers
     * that row over the land after layout. For a prop (negative type, one entry), shows the prop
     * prompt with its icon and count. Any other case hides all three areas.
     */
    public final void showLandOperations(final int type, final PlantCoverBinding popupBinding, CardLandBean cardLand, List<LandOperateType> operateTypes, final boolean isNoTouch) {
        if (operateTypes == null || cardLand == null) {
            return;
        }
        if (type >= 0) { //操作土地
            for (LandOperateType operateType : operateTypes) {
                LandOperateBean bean = cardLand.getLandOperate(operateType);
                if (bean != null) {
                    operateType.setOperate_name(bean.getOperate_name());
                    operateType.setProp_count(bean.getProp_count());
                } else {
                    operateType.setOperate_name("");
                    operateType.setProp_count(0);
                }
            }
            popupBinding.operationList.setVisibility(View.VISIBLE);
            popupBinding.operationTip.setVisibility(View.GONE);
            popupBinding.propTitle.setVisibility(View.GONE);
            popupBinding.propCountText.setVisibility(View.GONE);
            popupBinding.hintText.setVisibility(View.GONE);
            BaseQuickAdapter adapter = new PlantOperationListAdapter(operateTypes, false);
            popupBinding.operationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            popupBinding.operationList.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                Object object = adapter1.getItem(position);
                if (object instanceof LandOperateType) {
                    JsonObjectBuilder builder = JsonObjectBuilder.create();
                    LandOperateType operateType = (LandOperateType) object;
                    builder.put("buff", operateType.getOperate_type());
                    String args = builder.build().toString();
                    EventTracker.trackClickWithArgs(mActivity, isNoTouch ? -2898L : -2914L, 5, args);
                    chatPresenter.operateLandWithType(mActivity, userId, nimAccount, type, operateType);
                }
            });
            popupBinding.operationList.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            View childAt = popupBinding.landList.getChildAt(type);
                            if (childAt == null) {
                                return;
                            }
                            float x = childAt.getX();
                            // Centers the row on the land: a land at x 200 with width 100 and a
                            // row 300 wide gives 200 - (300 - 100) / 2 = 100, then shifted by 10
                            // dp. A negative result pins the row 15 dp from the left, and a row
                            // that would pass the screen edge aligns its right edge with the
                            // land's right edge.
                            float pointX = x - (popupBinding.operationList.getWidth() - childAt.getWidth()) / 2;
                            if (pointX < 0.0F) {
                                popupBinding.operationList.setTranslationX(DensityUtils.dip2px(SingleChatExActivity.this.mActivity, 15.0F));
                            } else if (popupBinding.operationList.getWidth() + pointX > ScreenUtils.getScreenWidth(SingleChatExActivity.this.mActivity)) {
                                popupBinding.operationList.setTranslationX(x + childAt.getWidth() - popupBinding.operationList.getWidth());
                            } else {
                                popupBinding.operationList.setTranslationX(pointX + DensityUtils.dip2px(SingleChatExActivity.this.mActivity, 10.0F));
                            }
                        }
                    }
            );
        } else if (operateTypes.size() == 1 && operateTypes.get(0) != null) { // 使用道具
            popupBinding.operationList.setVisibility(View.GONE);
            popupBinding.propLayout.setVisibility(View.VISIBLE);
            popupBinding.hintText.setVisibility(View.GONE);
            LandOperateType operateType = operateTypes.get(0);
            popupBinding.propTitle.setText("选择你要" + operateType.getOperate_name() + "的植物");
            popupBinding.propIcon.loadUrl(operateType.getOperate_icon());
            // The count shows as "x3" for 3 and is hidden for 0 or null.
            if (operateType.getProp_count() != null && operateType.getProp_count().intValue() > 0) {
                popupBinding.propCountText.setText("x" + operateType.getProp_count());
                popupBinding.propCountText.setVisibility(View.VISIBLE);
            } else {
                popupBinding.propCountText.setVisibility(View.GONE);
            }
        } else {
            popupBinding.operationList.setVisibility(View.GONE);
            popupBinding.propLayout.setVisibility(View.GONE);
            popupBinding.hintText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCardLandLoaded(CardLandBean cardLandBean) {
    }

    @Override
    public void onLandRefresh(Long landId) {
    }

    /**
     * Falls back to the generic server error when the exception message is empty.
     */
    @Override
    public void onRequestFailed(ApiException apiException) {
        ToastUtil.show(this, TextUtils.isEmpty(apiException.getMessage()) ? getString(R.string.server_error) : apiException.getMessage());
    }

    /**
     * After the remind dialog, repeats the operation on targetId with a copy of the operation
     * whose type is the string chosen in the dialog; all other fields are copied unchanged.
     */
    @Override
    public void showOperationRemind(LandOperationRemindDialog dialog, int targetId, LandOperateType operateType) {
        new LandRemindHelper(mActivity).show(dialog, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String remindSteal) {
                LandOperateType operateType1 = new LandOperateType(operateType.getOperate_icon(), remindSteal,
                        operateType.getOperate_name(), operateType.getProp_count(),
                        operateType.getLand_buff_type(), operateType.getOperate_anim());
                CardFarmPresenter presenter = getChatPresenter(SingleChatExActivity.this);
                SingleChatExActivity activity = SingleChatExActivity.this;
                presenter.operateLandWithType(activity.mActivity, activity.userId, getNimAccount(activity), targetId, operateType1);
                return null;
            }
        });
    }

    /**
     * Lets SendLimitHelper react to a limit pushed by the presenter, in the same mode
     * canSendMessage uses.
     */
    @Override
    public void onSendMsgLimit(SendMsgLimit limit) {
        SendLimitHelper.check(this, limit, false);
    }
}

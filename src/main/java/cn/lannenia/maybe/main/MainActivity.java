package cn.lannenia.maybe.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.annotation.ActivityMarker;
import app.base.ui.BaseFragment;
import app.core.base.net.request.RequestHelper;
import app.core.common.ActivityManagerUtil;
import app.core.common.ActivityStateUtil;
import app.core.common.AppConfig;
import app.core.common.ClickUtil;
import app.core.common.JsonObjectBuilder;
import app.core.common.Logger;
import app.core.common.PermissionUtil;
import app.core.common.ResultCallback;
import app.core.common.ShakeState;
import app.core.common.SharedPrefs;
import core.kit.common.network.api.ApiClient;
import app.core.common.http.api.ResponseType;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;
import app.core.common.json.GsonUtil;
import app.core.common.permission.PermissionCallback;
import app.core.common.permission.PermissionResult;
import app.chat.common.time.TimeFormatUtils;
import app.chat.common.toast.ToastUtil;
import app.core.common.track.EventTracker;
import app.account.AccountManager;
import app.account.RelationUtil;
import app.core.feature.avchat.AvChatBackgroundHandler;
import app.core.feature.avchat.AvChatManager;
import app.core.feature.avchat.AvChatTimerManager;
import app.core.feature.avchat.MatchEventReporter;
import app.core.feature.avchat.state.AvChatState;
import app.core.feature.avchat.window.AvChatFloatWindow;
import app.ui.binding.IncludeSignleAvatarBinding;
import app.core.feature.dialog.AppEvaluationDialog;
import app.core.feature.dialog.AvMatchCallingDialog;
import app.core.feature.dialog.CallbackDialog;
import app.core.feature.dialog.ChatCouponAwardDialog;
import app.redpacket.dialog.ChatGuideDialog;
import app.core.feature.dialog.CoinGuideDialog;
import app.redpacket.dialog.CommonDialog;
import app.core.feature.dialog.DeleteChatConfirmDialog;
import app.core.feature.dialog.DeleteChatDialog;
import app.redpacket.dialog.DialogHelper;
import app.core.feature.dialog.DialogListener;
import app.core.feature.dialog.DiamondRewardDialog;
import app.core.feature.dialog.DiversionRedPackDialog;
import app.core.feature.dialog.FaceCheckResultDialog;
import app.core.feature.dialog.FirstChargeRewardSelectDialog;
import app.core.feature.dialog.FreeTrailDialog;
import app.core.feature.dialog.GameUnlockGuideDialog;
import app.redpacket.dialog.GuardDialog;
import app.core.feature.dialog.GuardTipDialog;
import app.core.feature.dialog.HomePopupDialog;
import app.core.feature.dialog.JoinGroupGuideDialog;
import app.core.feature.dialog.LevelUpDialog;
import app.core.feature.dialog.LoginGuideDialog;
import app.core.feature.dialog.ManorTaskRewardDialog;
import app.core.feature.dialog.NewbieTaskHelper;
import app.core.feature.dialog.RechargeCouponDialog;
import app.core.feature.dialog.RedHouseDialog;
import app.core.feature.dialog.RedPackageDialog;
import app.core.feature.dialog.SignInDialog;
import app.core.feature.dialog.SvgaDialog;
import app.core.feature.dialog.TeenModeDialog;
import app.core.feature.dialog.VoiceSeatInviteDialog;
import app.core.feature.dialog.popup.ChatMessagePopup;
import app.dialog.popup.GameHintPopup;
import app.core.feature.dialog.popup.ProfileGuidePopup;
import app.dialog.popup.ShakeHintPopup;
import app.core.feature.event.CancelDelayTaskEvent;
import app.core.feature.event.ChatApplyEvent;
import app.core.feature.event.ChatInputEvent;
import app.core.feature.event.ClearSessionEvent;
import app.core.feature.event.CloseVoiceRoomEvent;
import app.core.feature.event.DismissMatchCallingEvent;
import app.core.feature.event.FirstChargeFinishedEvent;
import app.core.feature.event.GameCommandEvent;
import app.core.feature.event.GroupInfoRefreshEvent;
import app.core.feature.event.GroupMemberTitleEvent;
import app.core.feature.event.GroupVoiceRoomUpdateEvent;
import app.core.feature.event.GuardTipEvent;
import app.core.feature.event.JoinVoiceSeatEvent;
import app.core.feature.event.LiveEndEvent;
import app.core.feature.event.NewbieGuideEvent;
import app.core.feature.event.NewbieTaskChangedEvent;
import app.core.feature.event.PushEvent;
import app.core.feature.event.RedPackageEvent;
import app.core.feature.event.RefreshFloatDialogEvent;
import app.core.feature.event.RefreshGoodsEvent;
import app.core.feature.event.RefreshUserInfoEvent;
import app.core.feature.event.RefreshUserThemeEvent;
import app.core.feature.event.ShowChargeDialogEvent;
import app.core.feature.event.ShowDeleteChatEvent;
import app.core.feature.event.ShowSignDialogEvent;
import app.core.feature.event.SwitchTabEvent;
import app.core.feature.event.TabInfoChangedEvent;
import app.chat.event.UnreadCountEvent;
import app.core.feature.event.UserInfoChangedEvent;
import app.core.feature.event.UserInfoLoadFailedEvent;
import app.core.feature.event.VideoCouponTipEvent;
import app.core.feature.event.VoiceSeatInviteEvent;
import app.core.feature.game.wheel.WheelDialogHelper;
import app.core.feature.guide.GuideHelper;
import app.core.feature.helper.BackPressHelper;
import app.core.feature.helper.NotificationSettingListener;
import app.core.feature.helper.PermissionGuideConfig;
import app.core.feature.helper.RecommendSwitchRequest;
import app.core.feature.helper.Refreshable;
import app.core.feature.match.MatchManager;
import app.core.feature.mine.ProfileFragment;
import app.core.feature.mine.data.UserInfoProvider;
import app.core.main.api.ApiUrls;
import app.core.feature.net.HttpParams;
import app.core.feature.notice.ChatSessionNoticeHelper;
import app.quarirex.FloatScreenMsgHelper;
import app.core.feature.notice.NoticeQueueManager;
import app.core.feature.notice.SendLimitHelper;
import app.core.feature.notice.ShakeManager;
import app.core.feature.popup.PopupQueueManager;
import app.core.feature.push.PushIntentHandler;
import app.core.feature.push.PushManager;
import app.router.ChatRouter;
import app.router.RouteHelper;
import app.core.feature.social.ChatListManager;
import cn.lannenia.maybe.message.MessageFragment;
import app.chat.home.TrendTabsFragment;
import app.core.feature.social.group.data.GroupRepository;
import app.core.feature.social.group.ui.GroupChatFragment;
import app.core.feature.social.grouplist.GroupListManager;
import app.core.feature.social.meet.MeetBurstHelper;
import app.core.feature.social.meet.MeetBurstMutualHelper;
import app.core.feature.social.voiceroom.VoiceRoomFloatManager;
import app.chat.home.voiceroom.VoiceRoomManager;
import app.core.im.ImAccount;
import app.core.im.ImManager;
import app.core.im.call.ui.CallUiConfig;
import app.core.im.call.ui.CallUiProvider;
import app.core.im.call.ui.kit.CallKitManager;
import app.core.im.call.ui.kit.CallUiRegistry;
import app.core.im.event.BroadcastCommandEvent;
import app.core.im.event.CallIncomingEvent;
import app.core.im.event.CustomCommandEvent;
import app.core.im.event.VoiceRoomStatusEvent;
import app.chat.im.group.GroupImManager;
import app.core.im.helper.LoginCallback;
import app.core.im.helper.NimUserHelper;
import app.core.im.model.CustomMessageHolder;
import app.chat.im.session.UserChatItem;
import app.floatscreen.level.filter.LevelFilter;

import cn.moyu.chat.R;
import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.common.bean.InitInfoBean;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.ChatService;
import cn.lannenia.im.bean.keep.InvitedEventBean;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.AVChatDiamondLessAttachment;
import cn.lannenia.im.custom.command.AVChatRedPackageAttachment;
import cn.lannenia.im.custom.command.AVChatWarningAttachment;
import cn.lannenia.im.custom.command.AVMatchCallingAttachment;
import cn.lannenia.im.custom.command.AVStopWaitMatchCallAttachment;
import cn.lannenia.im.custom.command.AppEvaluationAttachment;
import cn.lannenia.im.custom.command.CallbackAttachment;
import cn.lannenia.im.custom.command.ChargeDialogAttachment;
import cn.lannenia.im.custom.command.ChatApplyAttachment;
import cn.lannenia.im.custom.command.ChatCouponAwardAttachment;
import cn.lannenia.im.custom.command.ChatInputAttachment;
import cn.lannenia.im.custom.command.ChatRoomEmojiAttachment;
import cn.lannenia.im.custom.command.ChatSessionNoticeAttachment;
import cn.lannenia.im.custom.command.ChatTakePayMsgAttachment;
import cn.lannenia.im.custom.command.CpPropsAttachment;
import cn.lannenia.im.custom.command.CpSpaceAvChatUpdateAttachment;
import cn.lannenia.im.custom.command.DiamondRewardDialogAttachment;
import cn.lannenia.im.custom.command.FirstChargeRewardSelectAttachment;
import cn.lannenia.im.custom.command.FloatScreenMsgAttachment;
import cn.lannenia.im.custom.command.GameCommandAttachment;
import cn.lannenia.im.custom.command.GameHintInfoAttachment;
import cn.lannenia.im.custom.command.GameUnlockGuideAttachment;
import cn.lannenia.im.custom.command.GroupChatVoiceRoomUpdateAttachment;
import cn.lannenia.im.custom.command.GroupInfoRefreshAttachment;
import cn.lannenia.im.custom.command.GroupMemberTitleAttachment;
import cn.lannenia.im.custom.command.GuardTipAttachment;
import cn.lannenia.im.custom.command.LevelUpMsgAttachment;
import cn.lannenia.im.custom.command.ManorTaskRewardAttachment;
import cn.lannenia.im.custom.command.MeetBurstAttachment;
import cn.lannenia.im.custom.command.MeetBurstMutualAttachment;
import cn.lannenia.im.custom.command.OpenSchemeAttachment;
import cn.lannenia.im.custom.command.OpenSvgaAttachment;
import cn.lannenia.im.custom.command.ProfileGuideAttachment;
import cn.lannenia.im.custom.command.RealAuthStatusMsgAttachment;
import cn.lannenia.im.custom.command.RechargeCouponAttachment;
import cn.lannenia.im.custom.command.RefreshFirstChargeFloatDialogAttachment;
import cn.lannenia.im.custom.command.RefreshGoodsAttachment;
import cn.lannenia.im.custom.command.RefreshUserInfoAttachment;
import cn.lannenia.im.custom.command.RefreshUserThemeAttachment;
import cn.lannenia.im.custom.command.ShowAvChatGuideAttachment;
import cn.lannenia.im.custom.command.SystemRecommendSwitchAttachment;
import cn.lannenia.im.custom.command.TaskCenterRewardAttachment;
import cn.lannenia.im.custom.command.TrueOrDareGameAttachment;
import cn.lannenia.im.custom.command.VideoCouponAttachment;
import cn.lannenia.im.custom.command.VideoMatchAutoJoinAttachment;
import cn.lannenia.im.custom.command.VideoStopMsgAttachment;
import cn.lannenia.im.nertcvideocall.service.CallService;
import cn.lannenia.im.ui.SingleChatActivity;
import cn.lannenia.im.voiceroom.model.VoiceRoomSeat;
import cn.lannenia.maybe.MainApplication;
import cn.lannenia.maybe.WebViewActivity;
import cn.lannenia.maybe.bean.AVChatIntentWrapperBean;
import cn.lannenia.maybe.bean.ChatGuideBean;
import cn.lannenia.maybe.bean.Combine;
import cn.lannenia.maybe.bean.FloatDialogBean;
import cn.lannenia.maybe.bean.FloatDialogBeanWrapper;
import cn.lannenia.maybe.bean.Guard;
import cn.lannenia.maybe.bean.HomePopupBean;
import cn.lannenia.maybe.bean.ImagePopupBean;
import cn.lannenia.maybe.bean.JoinGroupGuideBean;
import cn.lannenia.maybe.bean.NewbieRewardsTaskGuide;
import cn.lannenia.maybe.bean.PublicBean;
import cn.lannenia.maybe.bean.SignWrapperBean;
import cn.lannenia.maybe.dialog.BaseDialog;
import cn.lannenia.maybe.dialog.FirstChargeRewardDialog;
import cn.lannenia.maybe.dialog.StatusSwitchDialog;
import cn.lannenia.maybe.find.FindActivity;
import cn.lannenia.maybe.makefriends.MakeFriendsFragment;
import cn.lannenia.maybe.match.AVChatActivity;
import cn.lannenia.maybe.match.FastMatchActivity;
import cn.lannenia.maybe.message.chatroom.ChatRoomActivity;
import cn.lannenia.maybe.message.group.bean.DiversionRecommend;
import cn.lannenia.maybe.message.group.bean.GroupListBean;
import cn.lannenia.maybe.message.group.ui.GroupChatActivity;
import cn.lannenia.maybe.message.main.ui.GameMessageActivity;
import cn.lannenia.maybe.message.meet.MeetRoomActivity;
import cn.lannenia.maybe.message.voiceroom.VoiceRoomActivity;
import cn.lannenia.maybe.my.ManorActivity;
import cn.lannenia.maybe.my.SettingsActivity;
import cn.lannenia.maybe.my.recharge.RechargeActivity;
import cn.lannenia.maybe.shake.ShakeHomeActivity;
import cn.lannenia.maybe.vip.VipActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.work.bean.keep.RedHouseInfo;
import com.example.work.bean.keep.SendMsgLimit;
import com.example.work.bean.keep.TeenModeBean;
import com.example.work.bean.keep.UserInfo;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.model.NESDKConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
@ActivityMarker
@Route(path = "/main/main")
public class MainActivity extends BaseActivity
    implements MainBottomTabHelper.TabListener, ShakeManager.ShakeListener {

    public Fragment[] tabFragments = new Fragment[5];
    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "message_count_change":
                    loadUnreadCount();
                    break;
                case "message_count":
                    updateMessageBadge(intent.getIntExtra("message_num", 0));
                    break;
                case "message_receive":
                    handleIMMessage(intent.getSerializableExtra("message"));
                    break;
                default:
                    break;
            }
        }
    };
    public MainBottomTabHelper tabHelper;
    public BaseFragment makeFriendsFragment, messageFragment, trendFragment, mineFragment, squareFragment;
    public boolean hasSquareTab;
    public int currentTab = -1;
    public AvMatchCallingDialog avMatchCallingDialog;
    public View newbieRewardsView;
    public AnimatorSet entryAnimatorSet;
    public NewbieRewardsTaskGuide newbieGuide;
    public NewbieTaskHelper newbieTaskHelper;
    public FloatScreenMsgHelper floatScreenHelper;
    public ChatSessionNoticeHelper chatSessionNoticeHelper;
    public MeetBurstHelper meetBurstHelper;
    public MeetBurstMutualHelper meetBurstMutualHelper;
    public CommonDialog limitDialog;
    public BroadcastReceiver statusReceiver;
    public GuideHelper guideHelper;
    public ShakeManager shakeManager;
    public ShakeHintPopup popupDialog;
    public ChatGuideDialog chatGuideDialog;
    public WheelDialogHelper wheelDialogHelper;
    public ChatMessagePopup chatMessagePopup;
    public CommonDialog logoutDialog;
    public boolean signInEnabled = true;

    public boolean freeTrailDialogShown = SharedPrefs.getBoolean("has_show_free_trail_dialog", false);

    @Retention(RetentionPolicy.SOURCE) public @interface FragmentTags {
        String makeFriendsFragmentTag = MakeFriendsFragment.class.getName();
        String trendFragmentTag = TrendTabsFragment.class.getName();
        String messageFragmentTag = MessageFragment.class.getName();
        String mineFragmentTag = ProfileFragment.class.getName();
        String squareFragmentTag = GroupChatFragment.class.getName();
    }

    @Override public boolean fitsSystemWindows() {
        return false;
    }

    @Override public boolean openActivityDurationTrack() {
        return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateScreenSecureFlag();
        setContentView(R.layout.activity_main);

        loadInitInfo();
        hasSquareTab = AppConfig.isSquareTabEnabled();
        tabHelper = new MainBottomTabHelper(this, findViewById(R.id.cs_root), hasSquareTab, this);
        // 默认显示一个Fragment到FrameLayout
        switchTab(getSelectedTabFromIntent(), false);
        // 监听IM发来的消息数量
        IntentFilter intentFilter = new IntentFilter("action_cus_nf");
        intentFilter.addAction("message_count_change");
        intentFilter.addAction("message_count");
        intentFilter.addAction("message_receive");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intentFilter);
        EventBus.getDefault().register(this);
        registerNimLoginObserver();
        loginIm();
        getUserInfo(null);
        loadUnreadCount();
        loadCombinedUnread();
        showPopupDialogs();
        PushManager.getInstance(this).init();
        // 请求弹框
        loadHomePopup();
        // 注册退登广播
        registerStatusReceiver(false);

        NoticeQueueManager.getInstance().start();

        loadFloatDialogs(false, false);

        GroupListManager.getInstance().attach(mActivity, this);

        initLivePlayer();
        startShakeGuide();
        requestPermissions();
        showRedHouseDialog();
        SharedPrefs.putInt("NEXT_CHECK_MEET_RED_PACK_TIME", 0);
    }

    public final void checkAccountBindingGuide() {
        if (!TextUtils.isEmpty(AccountManager.getBoundPhone())) {
            return;
        }
        long nextTime = RelationUtil.getLoginGuideShowTime();
        if (TimeFormatUtils.isToday(nextTime)) {
            return;
        }
        RelationUtil.saveLoginGuideShowTime();
        showLoginGuide(this);
    }

    public final void showRedHouseDialog() {
        if (AccountManager.isRedHouseDisabled()) return;
        RedHouseInfo info = RelationUtil.getRedHouseInfo();
        if (info == null) return;
        if (mainHandler == null) {
            mainHandler = new Handler();
        }
        mainHandler.postDelayed(() -> {
            Activity topActivity = ActivityManagerUtil.getInstance().getTopActivity();
            if (ActivityStateUtil.isAlive(topActivity)) {
                new RedHouseDialog(topActivity).show(info);
            }
        }, 500L);
    }

    public final void loadDiversionRecommend() {
        if (!diversionCheckEnabled) return;
        if (GroupListManager.getInstance().groups != null) return;
        GroupRepository repository = new GroupRepository(mActivity);
        repository.loadDiversionRecommend(new ResultObserver<DiversionRecommend>() {
            @Override public void onNext(DiversionRecommend value) {
                diversionCheckEnabled = false;
                if (value.getDiversion_red_pack() != null) {
                    DiversionRedPackDialog redDialog = new DiversionRedPackDialog(mActivity);
                    redDialog.show(value.getDiversion_red_pack(), () -> {
                        redDialog.dismissDialog();

                        ChatRouter.openGroupChat(value.getDiversion_red_pack().getGroup_id(),
                            value.getDiversion_red_pack().getGroup_name(), value.getDiversion_red_pack().getGroup_im_id(),
                            "", "", true);
                        return null;
                    });
                }
            }

            @Override public void onError(ApiException e) {
                super.onError(e);
                if (e != null && e.getCode() == 2026) {
                    diversionCheckEnabled = false;
                }
            }
        });
    }

    /**
     * 摇一摇
     */
    public final void startShakeGuide() {
        shakeConfig = AppConfig.getShakeConfig();
        if (shakeConfig == null) return;
        pendingShakeRefresh = false;
        shakeEnabled = true;
        if (shakeManager == null) {
            shakeManager = ShakeManager.getInstance();
        }
        if (shakeConfig.delay_time <= 0L) return;
        if (RelationUtil.isShakeTipShown()) return;
        if (mainHandler == null) {
            mainHandler = new Handler();
        }
        mainHandler.postDelayed(() -> {
            Activity topActivity = ActivityManagerUtil.getInstance().getTopActivity();
            if (topActivity instanceof MainActivity) {
                showShakeHint(1.0);
            } else {
                pendingShakeRefresh = true;
            }
        }, shakeConfig.delay_time * 1000L);
    }

    public final void showPopupDialogs() {
        PopupQueueManager.getInstance().start(mActivity, getSupportFragmentManager(), true, null);
    }

    public Handler mainHandler;
    public boolean pendingShakeRefresh;
    public boolean shakeEnabled;
    public InitInfoBean.ShakeConfig shakeConfig;
    public FloatDialogBean.FirstChargeDialog firstChargeDialog;
    public FloatDialogBean.FirstChargeRewardDialog firstChargeRewardDialog;
    public FloatDialogBean.CouponRewardDialog couponRewardDialog;
    public View couponEntranceView;
    public NetImageView couponEntranceImage;
    public ImageView closeEntranceImage;
    public ImageView triangleImage;
    public TextView couponEntranceText;
    public boolean couponEntranceClosed;

    public final void bindRechargeGuideViews() {
        if (rechargeGuideLayout == null) {
            rechargeGuideLayout = findViewById(R.id.csRechargeGuide);
        }
        if (rechargeLeftTimeView == null) {
            rechargeLeftTimeView = findViewById(R.id.tvRechargeLeftTime);
        }
        if (rechargeImage == null) {
            rechargeImage = findViewById(R.id.ivRechargeImage);
        }
        if (rechargeAnimView == null) {
            rechargeAnimView = findViewById(R.id.lottieRechargeImage);
        }
    }

    public final void loadHomePopup() {
        Map<String, Object> params = new HttpParams.Builder().build(this);
        new RequestHelper(this, this)
                .request(ApiClient.getInstance()
                        .get(ApiUrls.HOME_POPUP, params, new ResponseType(HomePopupBean.class)),
                        new ResultObserver<HomePopupBean>() {
                            @Override
                            public void onNext(HomePopupBean value) {
                                homePopup = value;
                            }
                        });
    }

    /**
     * 默认进入的tab
     */
    public final int getSelectedTabFromIntent() {
        return getIntent().getIntExtra("tab_selected", 3);
    }

    public boolean signInProgress = false;

    public final void checkInSign(boolean forceCheck) {
        if (!signInEnabled) return;
        if (forceCheck || !TimeFormatUtils.isToday(SharedPrefs.getLong("last_check_in_time"))) {
            Map<String, Object> params = new HttpParams.Builder().build(this);
            RequestHelper.request(this, ApiClient.getInstance().post(ApiUrls.CHECK_IN, params, new HashMap(),
                new ResponseType(SignWrapperBean.class)), new ResultObserver<SignWrapperBean>() {
                @Override
                public void onNext(SignWrapperBean signWrapperBean) {
                    super.onNext(signWrapperBean);
                    signInEnabled = false;
                    if (signWrapperBean != null && signWrapperBean.getCheck_in_result() != null) {

                        showSignDialog(signWrapperBean);
                    }
                }

                @Override public void onError(ApiException e) {
                    super.onError(e);
                    if (e != null && (e.getCode() == 8000 || e.getCode() == 8002)) {
                        signInEnabled = false;
                    }
                    signInProgress = false;
                }
            });
        }
    }

    public final void showSignDialog(SignWrapperBean bean) {
        signInProgress = true;
        SharedPrefs.putLong("last_check_in_time", System.currentTimeMillis());
        SignInDialog signInDialog = new SignInDialog(this);
        signInDialog.setOnDismissListener(dialogInterface -> {
            signInProgress = false;
            // 未开启通知权限时引导开启
            if (!PermissionUtil.isNotificationEnabled(this)) {
                BaseDialog dialog = new CommonDialog(this);
                dialog.setTitleText("\u522b\u9519\u8fc7\u4ea4\u53cb\u6d88\u606f");
                dialog.setContent("\u6253\u5f00\u63a8\u9001\u901a\u77e5\uff0c\u7b2c\u4e00\u65f6\u95f4\u6536\u5230\u5bf9\u65b9\u6d88\u606f");
                dialog.setOutsideDismiss(true);
                dialog.setContentTextSize(14);
                dialog.setContentColor(R.color.color_666666);
                dialog.setCancelVisible(false);
                dialog.setConfirmText("\u5f00\u542f\u901a\u77e5");
                dialog.setCustomViewVisible(true);
                dialog.setBackDismiss(false);
                dialog.setListener(new NotificationSettingListener(this));
                dialog.setCustomView(LayoutInflater.from(this).inflate(R.layout.include_notice_permition_dialog, null));
                dialog.showDialog();
            }
        });
        signInDialog.show(bean);
    }

    public final void autoJoinFamilyGroup() {
        if (!AccountManager.getUserInfo().auto_into_group) return;
        List<GroupListBean> groups = GroupListManager.getInstance().groups;
        if (groups == null || groups.isEmpty()) return;
        for (final GroupListBean group : groups) {
            if (group != null && group.isFamilyGroup() && group.getGroup_im_id() != null) {
                GroupImManager.INSTANCE.queryMembership(group.getGroup_im_id(), new GroupImManager.Callback() {
                    @Override public void onResult(boolean isMember) {
                        if (isMember) {
                            ChatRouter.openGroupChat(group.getGroup_id(), group.getGroup_name(), group.getGroup_im_id(),
                                group.getType(), "");
                        }
                    }

                    @Override public void onFailed() {
                        ChatRouter.openGroupChat(group.getGroup_id(), group.getGroup_name(), group.getGroup_im_id(),
                            group.getType(), "");
                    }
                });

                return;
            }
        }
    }

    /** The start's init info (square tab, shake hint); an answer after onCreate read it applies it anew. */
    public final void loadInitInfo() {
        RequestHelper.request(this, ApiClient.getInstance().get(ApiUrls.INIT_INFO, new HttpParams.Builder().build(this),
            new ResponseType(InitInfoBean.class)), new ResultObserver<InitInfoBean>() {
            @Override public void onNext(InitInfoBean value) {
                AppConfig.setInitInfo(value);
                if (tabHelper == null) return;
                if (hasSquareTab != AppConfig.isSquareTabEnabled()) recreate(); else startShakeGuide();
            }
        });
    }

    /** Logs the IM account in: the stored one at start, the server's once the user info comes. */
    public final void loginIm() {
        if (ImManager.isLoggedIn()) return;
        ImManager.login(new LoginCallback() {
            @Override public void onSuccess() {
            }

            @Override public void onFailed() {
            }
        });
    }

    public final void registerNimLoginObserver() {
        NIMClient.getService(AuthServiceObserver.class)
            .observeOnlineStatus(new Observer<StatusCode>() {

                @Override public void onEvent(StatusCode status) {
                    if (status == StatusCode.LOGINED) {
                        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(this, false);
                        try {
                            CallKitManager.getInstance().init(getApplicationContext(),
                                "YOUR_NERTC_APP_KEY");
                            CallKitManager.getInstance().setUp(true,
                                ImAccount.getCurrent());
                            CallUiConfig builder = new CallUiConfig(null, new CallUiProvider() {
                                @Override public Class getVideoCallActivity() {
                                    return AVChatActivity.class;
                                }

                                @Override public Class getAudioCallActivity() {
                                    return AVChatActivity.class;
                                }

                                @Override public Class getGroupCallActivity() {
                                    return null;
                                }

                                @Override public int getNotificationIcon() {
                                    return R.mipmap.ic_launcher;
                                }

                                @Override public int getNotificationSmallIcon() {
                                    return R.mipmap.ic_launcher;
                                }
                            }, null);
                            CallUiRegistry.getInstance().setConfig(builder.build());
                            CallService.start(getApplicationContext());

                            if (!ImManager.isLoggedIn()) {
                                ImManager.login(new LoginCallback() {
                                    @Override public void onSuccess() {
                                    }

                                    @Override public void onFailed() {
                                    }
                                });
                            }

                            Intent intent = getIntent();

                            String.format("onNotificationClicked INVENT_NOTIFICATION_FLAG:%s",
                                intent.hasExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag"));
                            if (intent.hasExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag")) {
                                if (intent.getBooleanExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag",
                                    false)) {
                                    //1v1呼叫推送
                                    Bundle extra = intent.getBundleExtra(
                                        "com.netease.yunxin.nertc.nertcvideocall.notification.extra");
                                    intent.removeExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag");
                                    intent.removeExtra("com.netease.yunxin.nertc.nertcvideocall.notification.extra");
                                    String callType = extra.getString("invent_call_type");
                                    String channelType = extra.getString("invent_channel_type");
                                    String.format("onNotificationClicked callType:%s channelType:%s", callType,
                                        channelType);
                                    if (TextUtils.equals(String.valueOf(0), callType)) {
                                        InvitedEventBean bean = new InvitedEventBean();
                                        bean.setChannelId(extra.getString("invent_channelId"));
                                        bean.setRequestId(extra.getString("invent_requestId"));
                                        bean.setExt(extra.getString("invent_ext"));
                                        bean.setFromAccountId(extra.getString("invent_fromAccountId"));
                                        ChatRouter.openAvChat(
                                            new AVChatIntentWrapperBean(null, bean, TextUtils.equals(
                                                String.valueOf(ChannelType.VIDEO.getValue()), channelType),
                                                bean.getVideoFlag(), "", bean.getSuccessType(), false, false));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, true);
    }

    public final void initLivePlayer() {
        // 初始化SDK
        NELivePlayer.init(this, new NESDKConfig());
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void callIncoming(CallIncomingEvent event) {
        if (event == null) return;
        if (event.canceled) {
            MainApplication.setPendingCall(null);
            return;
        }
        if (MainApplication.inBackground) {
            MainApplication.setPendingCall(event);
            MainApplication.wakeUp();
            if (event.getCallType() == 1) {
                new MatchEventReporter(this, this).report(mActivity, "BG_WAIT", event.isVideo ? "VIDEO" : "AUDIO", 0L,
                    event.getSuccessType(), event.getVideoFlag());
            }
        }
        AvMatchCallingDialog callingDialog = avMatchCallingDialog;
        if (callingDialog != null) {
            if (callingDialog.isConnecting()) return;
            avMatchCallingDialog.hangUp();
        }
        ChatRouter.openAvChat(new AVChatIntentWrapperBean(null, event.getInvitedEvent(), event.isVideo,
            event.getVideoFlag(), "", event.getSuccessType(), false, false));
    }

    @Override public void onDestroy() {
        super.onDestroy();
        NoticeQueueManager.release();
        GroupListManager.getInstance().detach();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        registerStatusReceiver(true);
        EventBus.getDefault().unregister(this);
        if (entryAnimatorSet != null) entryAnimatorSet.cancel();
        AvChatFloatWindow.getInstance().release();
        AvChatTimerManager.getInstance().release();
        couponEntranceClosed = false;
        if (floatScreenHelper != null) {
            floatScreenHelper.release();
        }
        if (chatSessionNoticeHelper != null) {
            chatSessionNoticeHelper.release();
        }
        if (meetBurstHelper != null) {
            meetBurstHelper.release();
        }
        if (meetBurstMutualHelper != null) {
            meetBurstMutualHelper.release();
        }
        if (mainHandler != null) {
            pendingShakeRefresh = false;
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (rechargeCountdown != null) {
            rechargeCountdown.cancel();
        }
    }

    public final void updateChattingAccount(boolean appInBg) {
        if (appInBg | currentTab != 0) {
            NIMClient.getService(MsgService.class)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        } else {
            NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        }
    }

    @Override public void onPause() {
        super.onPause();
        updateChattingAccount(true);
        if (shakeManager != null) {
            shakeManager.unBindShakeListener(this);
        }
    }

    @Override public void onResume() {
        super.onResume();
        try {
            Intent chatServiceIntent = new Intent(this, ChatService.class);
            startService(chatServiceIntent);
        } catch (Exception e) {
            Logger.d(TAG, "启动ChatService异常");
        }
        updateChattingAccount(false);
        if (shakeManager != null) {
            shakeManager.bindShakeListener(this);
        }

        if (pendingShakeRefresh) {
            showShakeHint(1.0);
        }
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        switchTab(getSelectedTabFromIntent(), false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void dealPush(PushEvent event) {
        if (event == null) return;
        final Intent intent = event.intent;
        EventBus.getDefault().removeStickyEvent(event);
        if (intent == null) return;
        String openUrl = intent.getDataString();
        if (TextUtils.isEmpty(openUrl)) {
            openUrl = event.url;
        }
        if (TextUtils.isEmpty(openUrl)) {
            PushIntentHandler.handle(this, intent);
        } else {
            ChatRouter.openUrl(openUrl);
        }
    }

    public final void refreshFloatEntrance() {
        bindRechargeGuideViews();
        rechargeGuideLayout.setVisibility(View.GONE);
        if (firstChargeDialog != null) {
            if (!TextUtils.isEmpty(firstChargeDialog.dialog_bg)) {
                rechargeGuideLayout.setVisibility(View.VISIBLE);
                if (firstChargeDialog.left_seconds > 0) {
                    if (rechargeCountdown != null) {
                        rechargeCountdown.cancel();
                    }
                    rechargeCountdown = new CountDownTimer((long) firstChargeDialog.left_seconds * 1000, 1000l) {
                        @Override public void onTick(long millisUntilFinished) {
                            if (firstChargeDialog != null) {
                                firstChargeDialog.left_seconds = (int) (millisUntilFinished / 1000);
                                rechargeLeftTimeView.setText(TimeFormatUtils.formatSeconds(firstChargeDialog.left_seconds));
                            }
                        }

                        @Override public void onFinish() {
                            rechargeGuideLayout.setVisibility(View.GONE);
                        }
                    }.start();

                    rechargeAnimView.cancelAnimation();
                    rechargeAnimView.setVisibility(View.GONE);
                    rechargeImage.setVisibility(View.GONE);

                    if (firstChargeDialog.float_dialog_bg != null && firstChargeDialog.float_dialog_bg.endsWith(".json")) {
                        try {
                            LottieCompositionFactory.fromUrl(mActivity, firstChargeDialog.float_dialog_bg)
                                .addListener(composition -> {
                                    if (composition != null) {
                                        rechargeLeftTimeView.setVisibility(View.VISIBLE);
                                        rechargeAnimView.setVisibility(View.VISIBLE);
                                        rechargeAnimView.setComposition(composition);
                                        rechargeAnimView.playAnimation();
                                    }
                                });
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    } else {
                        rechargeImage.loadImage(firstChargeDialog.float_dialog_bg, 0, new NetImageView.LoadListener() {
                            @Override public void onFailed() {
                            }

                            @Override public void onSuccess() {
                                rechargeLeftTimeView.setVisibility(View.VISIBLE);
                                rechargeImage.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    rechargeGuideLayout.setOnClickListener(v -> {
                        if (firstChargeDialog != null) {
                            Activity currentActivity = ActivityManagerUtil.getInstance().getTopActivity();
                            if (ActivityStateUtil.isAlive(currentActivity)) {
                                if (RouteHelper.open(firstChargeDialog.float_dialog_schema, null)) {
                                    return;
                                }
                                GuardDialog guardDialog = new GuardDialog(currentActivity);
                                guardDialog.show(firstChargeDialog);
                            }
                        }
                    });
                }
            }
        } else if (firstChargeRewardDialog != null) {
            if (firstChargeRewardDialog.reward_items != null
                && firstChargeRewardDialog.reward_items.size() > 0
                && !TextUtils.isEmpty(firstChargeRewardDialog.float_dialog_bg)) {
                rechargeGuideLayout.setVisibility(View.VISIBLE);
                rechargeAnimView.cancelAnimation();
                rechargeAnimView.setVisibility(View.GONE);
                rechargeLeftTimeView.setVisibility(View.GONE);
                rechargeImage.setVisibility(View.GONE);
                if (firstChargeRewardDialog.float_dialog_bg.endsWith(".json")) {
                    try {
                        LottieCompositionFactory.fromUrl(mActivity, firstChargeRewardDialog.float_dialog_bg)
                            .addListener(composition -> {
                                if (composition != null) {
                                    rechargeAnimView.setVisibility(View.VISIBLE);
                                    rechargeAnimView.setComposition(composition);
                                    rechargeAnimView.playAnimation();
                                }
                            });
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                    }
                } else {
                    rechargeImage.loadImage(firstChargeRewardDialog.float_dialog_bg, 0, new NetImageView.LoadListener() {
                        @Override public void onFailed() {
                        }

                        @Override public void onSuccess() {
                            rechargeImage.setVisibility(View.VISIBLE);
                        }
                    });
                }
                rechargeGuideLayout.setOnClickListener(v -> {
                    if (firstChargeRewardDialog != null) {
                        Activity currentActivity = ActivityManagerUtil.getInstance().getTopActivity();
                        if (ActivityStateUtil.isAlive(currentActivity)) {
                            FirstChargeRewardDialog firstChargeDialog = new FirstChargeRewardDialog(currentActivity);
                            firstChargeDialog.show(firstChargeRewardDialog);
                        }
                    }
                });
            }
        }
    }

    public TextView rechargeLeftTimeView;
    public CountDownTimer rechargeCountdown;
    public NetImageView rechargeImage;
    public LottieAnimationView rechargeAnimView;
    public ConstraintLayout rechargeGuideLayout;
    public boolean firstChargeDismissed = false;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void getUserInfo(RefreshUserInfoEvent event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
        new UserInfoProvider(mActivity, this).loadUserInfo(new ResultObserver<UserInfo>() {
            @Override public void onNext(UserInfo value) {
                super.onNext(value);
                if (value == null) return;
                AccountManager.saveUserInfo(value);
                loginIm();
                EventBus.getDefault().post(new UserInfoChangedEvent());
                updateScreenSecureFlag();
                if (tabHelper != null) { // 更新底部Tab的显示
                    tabHelper.updateNewVisitorCount(value);
                }
                //人脸识别检测结果
                if (!signInProgress) {
                    if (RelationUtil.isFirstLogin() && AccountManager.canFreeTrial() && !freeTrailDialogShown) {
                        new FreeTrailDialog(mActivity).show();
                        freeTrailDialogShown = true;
                        SharedPrefs.putBoolean("has_show_free_trail_dialog", true);
                    } else {
                        if (value.face_check_result != null) {
                            new FaceCheckResultDialog(mActivity).show(value.face_check_result);
                        }
                    }
                }
                //显示余额提示
                showCoinGuideTip();
                showTeenPopup(value.teen_mode_result);
            }

            @Override public void onError(ApiException e) {
                super.onError(e);
                showCoinGuideTip();
                EventBus.getDefault().post(new UserInfoLoadFailedEvent());
            }
        });
    }

    /**
     * 是否已经展示过余额提示
     */
    public boolean coinGuideShown;

    public final void showCoinGuideTip() {
        if (coinGuideShown) return;
        String tip = AccountManager.getUserInfo().coin_guide_tip;
        if (TextUtils.isEmpty(tip)) return;
        if (RelationUtil.isCoinGuideShown(true)) return;
        coinGuideShown = true;
        RelationUtil.setCoinGuideShown(true);
        new CoinGuideDialog(this).show(tip);
    }

    public final void showTeenPopup(TeenModeBean modeBean) {
        if (modeBean == null || TextUtils.isEmpty(modeBean.teen_popup_content)) return;
        if (RelationUtil.isTeenPopupShown()) return;
        new TeenModeDialog(mActivity).show(modeBean.teen_popup_content);
    }

    public final void updateScreenSecureFlag() {
        try {
            if (AccountManager.isScreenshotAllowed()) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(TabInfoChangedEvent event) {
        if (event == null) return;
        if (tabHelper != null) {
            tabHelper.updateNewVisitorCount(AccountManager.getUserInfo());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onMainEvent(RedPackageEvent event) {
        new RedPackageDialog(this).show(event.getRedPackage(), event.getSource());
        EventBus.getDefault().removeStickyEvent(RedPackageEvent.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(ShowChargeDialogEvent event) {
        loadFloatDialogs(true, true);
    }

    @Override public void onBackPressed() {
        if (BackPressHelper.allowDirectExit()) {
            super.onBackPressed();
            return;
        }
        if (AvChatState.getInstance().isChatting()) {
            ToastUtil.show(mActivity, R.string.av_chatting_tip);
            return;
        }
        boolean hasChat = false;
        UserChatItem userChatItem = null;
        if (!AccountManager.isFemale() && (userChatItem = ChatListManager.getInstance().getUnreadChat()) != null) {
            hasChat = true;
        }
        final boolean finalHasChat = hasChat;

        CommonDialog appExitDialog = new CommonDialog(MainActivity.this);
        appExitDialog.setOutsideDismiss(true);
        appExitDialog.setCancelText("\u5fcd\u75db\u79bb\u5f00");
        appExitDialog.setBackDismiss(false);
        appExitDialog.setAutoDismiss(false);

        if (finalHasChat) {
            final UserChatItem finalUserChatItem = userChatItem;

            //埋点
            JsonObjectBuilder uidElement = JsonObjectBuilder.create();
            uidElement.put("uid", String.valueOf(finalUserChatItem.getUid()));
            final String extend_info = uidElement.build().toString();

            EventTracker.trackView(mActivity, -2691L, 10, extend_info);

            EventTracker.trackView(mActivity, -2692L, 10, extend_info);

            //设置弹窗

            IncludeSignleAvatarBinding bind = IncludeSignleAvatarBinding.inflate(getLayoutInflater());

            bind.avatarImg.loadAvatar(finalUserChatItem.getAvatar(), R.drawable.icon_avatar_default);

            appExitDialog.setContent(
                "\u5979\u53d1\u6765\u6d88\u606f\u8fd8\u6ca1\u6709\u67e5\u770b\uff0c\u786e\u5b9a\u4e0d\u770b\u4e00\u770b\u5417\uff1f");
            //设置确定按钮文本
            appExitDialog.setConfirmText("\u524d\u5f80\u67e5\u770b");
            appExitDialog.setCustomViewVisible(true);
            appExitDialog.setCustomView(bind.getRoot());
            appExitDialog.setListener(new DialogListener() {
                @Override public void onConfirm() {
                    //前往查看
                    EventTracker.trackClick(mActivity, -2691L, 10, extend_info);

                    ChatRouter.openSingleChat(finalUserChatItem.getNickName(), finalUserChatItem.getAvatar(),
                        finalUserChatItem.getContactId(), finalUserChatItem.getUid(), "APP_EXIT_PRE_DIALOG");

                }

                @Override public void onCancel(boolean isConfirm) {
                    if (isConfirm) {
                        MainApplication.getInstance().notifyAppEvent("CLOSE_APP");
                        //上报
                        EventTracker.trackClick(mActivity, -2692L, 10, extend_info);
                        VoiceRoomManager.Companion.getInstance().leaveRoom(MainActivity.this, false, true);
                        VoiceRoomFloatManager.Companion.close();
                        MainActivity.this.finish();
                    }
                }
            });
        } else {
            //设置确定按钮文本
            appExitDialog.setContent(
                "\u771f\u7684\u8981\u9000\u51fa\u5417\uff1f\n\u820d\u4e0d\u5f97\u4f60\u8d70\uff0c\u5624\u5624\u5624(\uff61\u2022\u0301\ufe3f\u2022\u0300\uff61)");
            appExitDialog.setConfirmText("\u6211\u518d\u770b\u770b");
            appExitDialog.setListener(new DialogListener() {
                @Override public void onConfirm() {
                    EventTracker.trackClick(mActivity, -267L, 10);
                }

                @Override public void onCancel(boolean isConfirm) {
                    MainApplication.getInstance().notifyAppEvent("CLOSE_APP");
                    EventTracker.trackClick(mActivity, -268L, 10);
                    VoiceRoomManager.Companion.getInstance().leaveRoom(MainActivity.this, false, true);
                    VoiceRoomFloatManager.Companion.close();
                    MainActivity.this.finish();
                }
            });
            EventTracker.trackView(mActivity, -266L, 10);
        }
        appExitDialog.showDialog();
    }

    public final void loadFloatDialogs(boolean isOutGoingData, boolean isAvCallNoSign) {
        if (firstChargeDismissed) {
            if (isOutGoingData) {
                Activity currentActivity = ActivityManagerUtil.getInstance().getTopActivity();
                if (!ActivityStateUtil.isAlive(currentActivity)) return;
                if (currentActivity instanceof FragmentActivity) {
                    DialogHelper.Companion.show(((FragmentActivity) currentActivity).getSupportFragmentManager(),
                        true);
                }
            }
            return;
        }
        Map<String, Object> params = new HttpParams.Builder().build(this);
        new RequestHelper(this, this)
                .request(ApiClient.getInstance()
                        .fetch(ApiUrls.FLOAT_DIALOG, params, FloatDialogBeanWrapper.class),
                        new ResultObserver<FloatDialogBeanWrapper>() {
                            @Override public void onError(ApiException e) {
                                super.onError(e);
                                showCouponEntrance(null);
                                if (isAvCallNoSign) {
                                    Activity currentActivity = ActivityManagerUtil.getInstance().getTopActivity();
                                    if (!ActivityStateUtil.isAlive(currentActivity)) return;
                                    if (currentActivity instanceof FragmentActivity) {
                                        DialogHelper.Companion.show(((FragmentActivity) currentActivity)
                                            .getSupportFragmentManager(), true);
                                    }
                                }
                                if (e == null) return;
                                switch (e.getCode()) {
                                    case 2002:
                                        firstChargeDismissed = true;
                                        break;
                                    default:
                                        break;
                                }
                            }

                            @Override public void onNext(FloatDialogBeanWrapper value) {
                                firstChargeDismissed = (value.status == 2002);
                                firstChargeDialog = null;
                                firstChargeRewardDialog = null;
                                couponRewardDialog = null;
                                if (value.data != null) {
                                    if (value.data.first_charge_dialog != null) {
                                        firstChargeDialog = value.data.first_charge_dialog;
                                    }
                                    if (value.data.charge_reward_dialog != null) {
                                        firstChargeRewardDialog = value.data.charge_reward_dialog;
                                    }
                                    if (value.data.coupon_reward_dialog != null) {
                                        couponRewardDialog = value.data.coupon_reward_dialog;
                                    }
                                }
                                if (isOutGoingData) {
                                    Activity currentActivity = ActivityManagerUtil.getInstance().getTopActivity();
                                    if (!ActivityStateUtil.isAlive(currentActivity)) return;
                                    if (firstChargeDialog != null) {
                                        GuardDialog guardDialog = new GuardDialog(currentActivity);
                                        guardDialog.show(firstChargeDialog);
                                    } else {
                                        if (currentActivity instanceof FragmentActivity) {
                                            DialogHelper.Companion.show(
                                                ((FragmentActivity) currentActivity).getSupportFragmentManager(), isAvCallNoSign);
                                        }
                                    }
                                } else {
                                    refreshFloatEntrance();
                                }
                                showCouponEntrance(couponRewardDialog);
                            }
                        });
    }

    public final void showChatGuideDialog() {

        if (PopupQueueManager.getInstance().isShowingPopup()) return;
        if (AccountManager.isFemale()) return;
        if (VoiceRoomManager.Companion.getInstance().isInRoom()) return;
        if (AvChatState.getInstance().isMatching() || AvChatState.getInstance().isChatting()) return;

        Dialog guardDialog = chatGuideDialog;
        if (guardDialog != null && guardDialog.isShowing()) return;
        if (guideHelper == null) {
            guideHelper = new GuideHelper(this);
        }
        guideHelper.loadChatGuide(this, new ResultObserver<ChatGuideBean>() {
            @Override public void onNext(ChatGuideBean value) {
                super.onNext(value);
                if (VoiceRoomManager.Companion.getInstance().isInRoom()) return;
                if (AvChatState.getInstance().isMatching() || AvChatState.getInstance().isChatting()) return;
                Dialog guardDialog2 = chatGuideDialog;
                if (guardDialog2 != null && guardDialog2.isShowing()) return;
                if (ActivityStateUtil.isAlive(mActivity)) {
                    chatGuideDialog = new ChatGuideDialog(mActivity);
                    chatGuideDialog.loadCover(value, new ChatGuideDialog.ChatGuideListener() {
                        @Override public void onAccept(String actionType, String autoMatchType) {
                            reportEvent("ACCEPT", actionType, autoMatchType, value.getDirect_call_uid());
                        }

                        @Override public void onCancel(String actionType, String autoMatchType) {
                            reportEvent("DENY", actionType, autoMatchType, value.getDirect_call_uid());
                        }

                        @Override public void onTrack(String actionType, String autoMatchType) {
                            reportEvent("DIRECT_CALL_MISSED", actionType, autoMatchType, value.getDirect_call_uid());
                        }
                    });
                }
            }
        });
    }

    public final void reportEvent(String eventType, String actionType, String autoMatchType, long target_uid) {
        HttpParams.Builder p = new HttpParams.Builder();
        p.put("action_type", actionType);
        p.put("auto_match_type", autoMatchType);
        p.put("event_type", eventType);
        p.put("target_uid", target_uid);
        Map<String, Object> params = p.build(this);
        new RequestHelper(this, this).request(ApiClient.getInstance()
            .get(ApiUrls.AUTO_MATCH_EVENT, params, new ResponseType(String.class)),
            new ResultObserver());
    }

    public final void showCouponEntrance(FloatDialogBean.CouponRewardDialog dialog) {
        if (couponEntranceClosed) return;
        if (dialog == null) {
            if (couponEntranceView != null) {
                couponEntranceClosed = true;
                couponEntranceView.setVisibility(View.GONE);
            }
            return;
        }
        if (couponEntranceView == null) {
            ViewStub viewStub = findViewById(R.id.coupon_recharge_entrance_viewstub);
            couponEntranceView = viewStub.inflate();
            couponEntranceImage = couponEntranceView.findViewById(R.id.coupon_entrance_iv);
            closeEntranceImage = couponEntranceView.findViewById(R.id.close_entrance_iv);
            triangleImage = couponEntranceView.findViewById(R.id.triangle_iv);
            couponEntranceText = couponEntranceView.findViewById(R.id.coupon_entrance_tv);
        }
        if (couponEntranceView == null) return;

        String extend_info = "";
        if (!TextUtils.isEmpty(dialog.tool_tip_text)) {
            JsonObjectBuilder p = JsonObjectBuilder.create();
            p.put("amount", dialog.tool_tip_text);
            extend_info = p.build().toString();
            couponEntranceText.setText(dialog.tool_tip_text);
            triangleImage.setVisibility(View.VISIBLE);
            couponEntranceText.setVisibility(View.VISIBLE);
        } else {
            triangleImage.setVisibility(View.GONE);
            couponEntranceText.setVisibility(View.GONE);
        }
        if (couponEntranceView.getVisibility() == View.GONE) {
            couponEntranceView.setVisibility(View.VISIBLE);
            EventTracker.trackView(this, -2207L, 10, extend_info);
        }

        String finalExtend_info = extend_info;
        couponEntranceImage.setImageUrl(dialog.float_dialog_bg);
        couponEntranceImage.setOnClickListener(v -> {
            EventTracker.trackClick(mActivity, -2207L, 10, finalExtend_info);
            ChatRouter.openUrl(dialog.schema_url);
        });
        closeEntranceImage.setOnClickListener(v -> {
            couponEntranceClosed = true;
            couponEntranceView.setVisibility(View.GONE);
        });
        closeEntranceImage.setVisibility(dialog.support_close == 1 ? View.VISIBLE : View.GONE);
    }

    @Override public void onTabSelected(int position) {
        switchTab(position, true);
    }

    @Override public void onTabReselected(int position) {
        try {
            Fragment fragment = tabFragments[currentTab];
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateMessageBadge(int num) {
        if (tabHelper != null) {
            num += RelationUtil.getCombineUnreadCount();
            num += RelationUtil.getGroupUnreadCount();
            tabHelper.updateTabIndex(num, currentTab != 0);
            EventBus.getDefault().postSticky(new UnreadCountEvent(num, false));
        }
    }

    public void switchTab(int position, boolean needReSelected) {
        if (position < 0 || position > (hasSquareTab ? 4 : 3)) position = 3;
        if (currentTab == position) { // 避免重复加载同一个Fragment
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        currentTab = position;
        if (tabHelper != null) {
            tabHelper.updateTabState(position);
        }
        updateChattingAccount(false);
        loadJoinGroupGuide(position);
        showTabFragment(transaction, position);
        transaction.commit();
    }

    public final void hideAllFragments(FragmentTransaction fragmentTransaction) {
        attachFragment(makeFriendsFragment, fragmentTransaction, FragmentTags.makeFriendsFragmentTag);
        attachFragment(trendFragment, fragmentTransaction, FragmentTags.trendFragmentTag);
        attachFragment(messageFragment, fragmentTransaction, FragmentTags.messageFragmentTag);
        attachFragment(mineFragment, fragmentTransaction, FragmentTags.mineFragmentTag);
        attachFragment(squareFragment, fragmentTransaction, FragmentTags.squareFragmentTag);
    }

    public final void attachFragment(Fragment fragment, FragmentTransaction fragmentTransaction,
                                String fragmentTag) {
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        } else {
            Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (fragmentByTag != null) {
                fragmentTransaction.remove(fragmentByTag);
            }
        }
    }

    public final void showTabFragment(FragmentTransaction fragmentTransaction, int position) {
        switch (position) {
            case 1:// 动态
                if (trendFragment == null) {
                    trendFragment = new TrendTabsFragment();       //初始化fragment加入事务
                    tabFragments[1] = trendFragment;
                    Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(FragmentTags.trendFragmentTag);
                    if (fragmentByTag != null) {
                        fragmentTransaction.remove(fragmentByTag);
                    }
                    fragmentTransaction.add(R.id.fl_content, trendFragment, FragmentTags.trendFragmentTag);
                } else {
                    fragmentTransaction.show(trendFragment); // 显示fragment
                }
                showTabPopup(position);
                setEntranceVisibility(false);
                setFloatVisible(false);
                break;
            case 0: // 消息
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    tabFragments[0] = messageFragment;
                    Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(FragmentTags.messageFragmentTag);
                    if (fragmentByTag != null) {
                        fragmentTransaction.remove(fragmentByTag);
                    }
                    fragmentTransaction.add(R.id.fl_content, messageFragment, FragmentTags.messageFragmentTag);
                } else {
                    fragmentTransaction.show(messageFragment);
                }
                if(AccountManager.getUserInfo().show_user_control){
                    if(SharedPrefs.getLong("NEXT_SHOW_STATUS_DIALOG_DATE")<=System.currentTimeMillis()){
                        StatusSwitchDialog.Companion.show(getSupportFragmentManager(),true);
                    }
                }
                showTabPopup(position);
                setEntranceVisibility(true);
                setFloatVisible(true);
                loadDiversionRecommend();
                ((MessageFragment) messageFragment).onTabShown();
                break;
            case 2: // 我的
                if (mineFragment == null) {
                    mineFragment = new ProfileFragment();
                    tabFragments[2] = mineFragment;
                    Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(FragmentTags.mineFragmentTag);
                    if (fragmentByTag != null) {
                        fragmentTransaction.remove(fragmentByTag);
                    }
                    fragmentTransaction.add(R.id.fl_content, mineFragment, FragmentTags.mineFragmentTag);
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                showTabPopup(position);
                if (AccountManager.isFemale()) {
                    checkInSign(false);
                }
                checkAccountBindingGuide();
                setEntranceVisibility(true);
                setFloatVisible(false);
                break;
            case 3: // 交友
                if (makeFriendsFragment == null) {
                    makeFriendsFragment = new MakeFriendsFragment();
                    tabFragments[3] = makeFriendsFragment;
                    Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(FragmentTags.makeFriendsFragmentTag);
                    if (fragmentByTag != null) {
                        fragmentTransaction.remove(fragmentByTag);
                    }
                    EventTracker.trackView(this, -10, 8);
                    fragmentTransaction.add(R.id.fl_content, makeFriendsFragment, FragmentTags.makeFriendsFragmentTag);
                } else {
                    fragmentTransaction.show(makeFriendsFragment);
                }
                setEntranceVisibility(true);
                showTabPopup(position);
                setFloatVisible(true);
                break;
            case 4:// 广场
                if (squareFragment == null) {
                    squareFragment = new GroupChatFragment();
                    tabFragments[4] = squareFragment;
                    Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(FragmentTags.squareFragmentTag);
                    if (fragmentByTag != null) { // 是否从进程的保持中恢复
                        fragmentTransaction.remove(fragmentByTag);
                    }
                    fragmentTransaction.add(R.id.fl_content, squareFragment, FragmentTags.squareFragmentTag);
                } else {
                    fragmentTransaction.show(squareFragment);
                }
                showTabPopup(position);
                setEntranceVisibility(false);
                setFloatVisible(false);
                autoJoinFamilyGroup();
                break;
            default:
                break;
        }
    }

    public final void setEntranceVisibility(boolean visible) {
        if (couponEntranceClosed) {
            if (couponEntranceView != null) {
                couponEntranceView.setVisibility(View.GONE);
            }
            return;
        }
        if (visible) {
            if (couponEntranceView != null && couponEntranceView.getVisibility() == View.INVISIBLE) {
                couponEntranceView.setVisibility(View.VISIBLE);
            }
        } else {
            if (couponEntranceView != null) {
                couponEntranceView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void setFloatVisible(boolean visible) {
        if (newbieRewardsView != null) {
            newbieRewardsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(BroadcastCommandEvent event) {
        if (event == null || event.getCommand() == null) return;
        if (!AccountManager.isFloatScreenEnabled()) return;
        try {
            IAttachmentBean data = event.getCommand().getData();
            if (data instanceof FloatScreenMsgAttachment) {
                if (AccountManager.isFloatScreenBlocked()) return;
                FloatScreenMsgAttachment attachment = (FloatScreenMsgAttachment) data;
                if (LevelFilter.isFiltered(attachment.min_create_time, attachment.min_charm_level,
                    attachment.min_wealth_level)) {
                    return;
                }
                if (floatScreenHelper == null) {
                    floatScreenHelper = new FloatScreenMsgHelper();
                }
                floatScreenHelper.show(attachment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void registerStatusReceiver(boolean isUnregister) {
        if (isUnregister) {
            if (statusReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
                statusReceiver = null;
            }
        } else {
            if (statusReceiver == null) {
                statusReceiver = new BroadcastReceiver() {
                    @Override public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if (TextUtils.equals("status_logout", action)) {
                            // 退出登录处理逻辑
                            SettingsActivity.clearLoginState(MainApplication.getInstance());
                            final Activity topActivity = ActivityManagerUtil.getInstance().getTopActivity();
                            if (topActivity == null || topActivity.isFinishing()) {
                                ToastUtil.show(MainApplication.getInstance(),
                                    "\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", Gravity.CENTER);
                                return;
                            }
                            if (logoutDialog == null) logoutDialog = new CommonDialog(topActivity);
                            BaseDialog dialog = logoutDialog;
                            dialog.setContent("\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                            dialog.setOutsideDismiss(true);
                            dialog.setCancelVisible(false);
                            dialog.setConfirmText("\u53bb\u767b\u5f55");
                            dialog.setAutoDismiss(false);
                            dialog.setBackDismiss(false);
                            dialog.setListener(new DialogListener() {
                                @Override public void onConfirm() {
                                    SettingsActivity.toLogin(topActivity);
                                }
                            });
                            dialog.showDialog();
                        } else if (TextUtils.equals("status_10003", action)) {
                            try {
                                SendMsgLimit limit = (SendMsgLimit) GsonUtil.fromJson(intent.getStringExtra("remind"),
                                    SendMsgLimit.class);
                                final Activity topActivity = ActivityManagerUtil.getInstance().getTopActivity();
                                if (limit == null || topActivity == null || topActivity.isFinishing()) return;
                                if (limitDialog == null) {
                                    limitDialog = new CommonDialog(topActivity);
                                }
                                SendLimitHelper.showLimitDialog(topActivity, limit, limitDialog, false,
                                    new ResultCallback() {
                                    @Override public void onSuccess(Object o) {
                                        if (limitDialog != null) {
                                            //移除绑定，便于下次继续获取同样的跳到绑定的通知
                                            limitDialog = null;
                                        }
                                    }

                                    @Override public void onFail() {
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (TextUtils.equals("status_10007", action)) {
                            final Activity topActivity = ActivityManagerUtil.getInstance().getTopActivity();
                            if (topActivity != null && !topActivity.isFinishing() && topActivity
                                instanceof RxAppCompatActivity) {
                                showLoginGuide(topActivity);
                            }
                        }
                    }
                };
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("status_logout");
            intentFilter.addAction("status_10003");
            intentFilter.addAction("status_10007");
            LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, intentFilter);
        }
    }

    public HomePopupBean homePopup;

    public final void showTabPopup(int tab) {
        if (homePopup == null) return;

        List<ImagePopupBean> imagePopupBeans = homePopup.getTabImagePopups(tab);
        if (imagePopupBeans == null || imagePopupBeans.isEmpty()) return;

        ImagePopupBean selectedPopupBean = null;

        HomePopupBean cache = RelationUtil.getHomePopupCache();

        if (cache == null) {
            selectedPopupBean = imagePopupBeans.get(0);
        } else {
            List<ImagePopupBean> cachedImagePopupBeans = cache.getTabImagePopups(tab);
            if (cachedImagePopupBeans == null || cachedImagePopupBeans.isEmpty()) selectedPopupBean = imagePopupBeans.get(0);
            else {
                search:
                for (ImagePopupBean imagePopupBean : imagePopupBeans) {
                    boolean matched = false;
                    for (ImagePopupBean beanCached : cachedImagePopupBeans) {
                        if (beanCached.id != imagePopupBean.id) {
                            continue;
                        }
                        matched = true;
                        if (imagePopupBean.freeze_time <= 0L
                            || System.currentTimeMillis() - beanCached.todayShowTimes >= imagePopupBean.freeze_time * 1000L) {
                            if (beanCached.todayShowCount >= imagePopupBean.show_count) {
                                // 今日展示次数已用完，继续比对
                                continue;
                            }
                            imagePopupBean.todayShowCount = beanCached.todayShowCount;
                            selectedPopupBean = imagePopupBean;
                        }
                        // 已选中或仍在冻结期，结束查找
                        break search;
                    }
                    if (!matched) {
                        // 缓存中没有记录的弹窗直接展示
                        selectedPopupBean = imagePopupBean;
                        break;
                    }
                }
            }
        }

        if (selectedPopupBean == null) return;

        HomePopupDialog homePopupDialog = new HomePopupDialog(mActivity);
        homePopupDialog.show(selectedPopupBean, tab);
    }

    public final boolean shouldShowPopup(boolean isFirst, int currentTabIndex) {
        if (!isFirst) {
            String lastTab;
            switch (currentTabIndex) {
                case 0:
                    lastTab = "MSG_TAB";
                    break;
                case 1:
                    lastTab = "TREND_TAB";
                    break;
                case 2:
                    lastTab = "MINE_TAB";
                    break;
                case 3:
                    lastTab = "FRIEND_TAB";
                    break;
                case 4:
                    lastTab = "SQUARE_TAB";
                    break;
                default:
                    lastTab = "";
                    break;
            }
            if (!lastTab.equals(lastTabTag)) return false;
        }
        // 强制不显示
        if (nextPopupTime < 0) {
            return false;
        } else {
            long now = System.currentTimeMillis();
            return now >= nextPopupTime;
        }
    }

    public final void updateNewbieEntry(NewbieRewardsTaskGuide newbieGuide) {
        if (newbieGuide == null) {
            if (newbieRewardsView != null) {
                newbieRewardsView.setVisibility(View.GONE);
            }
        } else {

            if (newbieRewardsView == null) {
                ViewStub viewStub = findViewById(R.id.newbie_rewards_vs);
                newbieRewardsView = viewStub.inflate();
                if (!TextUtils.isEmpty(newbieGuide.getTask_entry_icon())) {
                    final NetImageView imageView = newbieRewardsView.findViewById(R.id.entry_iv);
                    imageView.loadImage(newbieGuide.getTask_entry_icon(), 0, new NetImageView.LoadListener() {
                        @Override public void onFailed() {

                        }

                        @Override public void onSuccess() {
                            imageView.setVisibility(View.VISIBLE);
                            ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0F, 1.3F, 0.8F,
                                1.3F, 0.8F, 1.3F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
                                1.0F, 1.0F, 1.0F, 1.0F, 1.0F);
                            scaleX.setDuration(4200);
                            scaleX.setRepeatCount(ObjectAnimator.INFINITE);
                            ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0F, 1.3F, 0.8F,
                                1.3F, 0.8F, 1.3F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
                                1.0F, 1.0F, 1.0F, 1.0F, 1.0F);
                            scaleY.setDuration(4200);
                            scaleY.setRepeatCount(ObjectAnimator.INFINITE);
                            entryAnimatorSet = new AnimatorSet();
                            entryAnimatorSet.playTogether(scaleX, scaleY);
                            entryAnimatorSet.start();
                        }
                    });
                }

                EventTracker.trackView(MainActivity.this, -1116L, 8);
            }
            View view = newbieRewardsView.findViewById(R.id.entry_cs);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    EventTracker.trackClick(MainActivity.this, -1116L, 8);
                    loadNewbieTasks(newbieGuide);
                });
            }
            newbieRewardsView.setVisibility(View.VISIBLE);
        }
    }

    // 退登后重新跳登
    public final void showLoginGuide(Activity topActivity) {
        if (loginGuideDialog != null) {
            loginGuideDialog.dismiss();
        }
        loginGuideDialog = new LoginGuideDialog(topActivity, null);
        loginGuideDialog.show();
    }

    public LoginGuideDialog loginGuideDialog;

    public String lastTabTag;
    public boolean firstJoinGroupRequest = true;
    public boolean diversionCheckEnabled = true;
    public long nextPopupTime;

    public final void loadJoinGroupGuide(int position) {
        if (!shouldShowPopup(firstJoinGroupRequest, position)) return;
        HttpParams.Builder params = new HttpParams.Builder();
        params.put("first", firstJoinGroupRequest);
        Map<String, Object> map = params.build(this);
        RequestHelper.request(this,
                ApiClient.getInstance().get(ApiUrls.JOIN_GROUP_GUIDE, map, new ResponseType(JoinGroupGuideBean.class)),
                new ResultObserver<JoinGroupGuideBean>() {
                    @Override
                    public void onNext(JoinGroupGuideBean value) {
                        if (value.next_req_time >= 0) {
                            nextPopupTime = System.currentTimeMillis() + value.next_req_time;
                        } else {
                            nextPopupTime = -1;
                        }
                        if (!TextUtils.isEmpty(value.popup_tab)) {
                            firstJoinGroupRequest = false;
                            lastTabTag = value.popup_tab;
                        }
                        if (ActivityStateUtil.isAlive(mActivity)) {
                            JoinGroupGuideDialog guide = new JoinGroupGuideDialog(mActivity);
                            guide.show(value);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        nextPopupTime = System.currentTimeMillis() + 60000;
                    }
                });
    }

    @Override public void showShakeHint(double v) {
        if (!shakeEnabled) return;
        if (VoiceRoomManager.Companion.getInstance().isInRoom()) return;
        if (AvChatState.getInstance().isMatching() || AvChatState.getInstance().isChatting()) return;
        pendingShakeRefresh = false;
        if (popupDialog == null) {
            popupDialog = new ShakeHintPopup(mActivity);
        }
        ShakeState.setShaking(true);
        if (popupDialog.isShowing()) {
            if (wheelDialogHelper == null) {
                wheelDialogHelper = new WheelDialogHelper(mActivity);
            }
            wheelDialogHelper.start(1, null);

            ChatRouter.openShakeMatch("1", "MANUAL_TRIGGER", "");

            EventTracker.trackClick(mActivity, -2974L, 10, AccountManager.getTrackExtra());
            popupDialog.dismiss();
        } else {
            popupDialog.show(mActivity, shakeConfig);
        }
        shakeEnabled = true;
    }

    public final void handleIMMessage(Serializable serializable) {
        if (MainApplication.inBackground) return;
        if (!AccountManager.isMessagePopupEnabled()) return;
        if (!(serializable instanceof IMMessage)) return;
        IMMessage message = (IMMessage) serializable;
        if (TextUtils.equals(message.getFromAccount(), AccountManager.getImAccount())) return;
        Activity activity = ActivityManagerUtil.getInstance().getTopActivity();
        if (!ActivityStateUtil.isAlive(activity)) return;
        if ((activity instanceof SingleChatActivity) || (activity instanceof GroupChatActivity) || (activity
            instanceof ChatRoomActivity)) return;

        if (activity instanceof MainActivity) {
            Fragment messageFragment = ((MainActivity) activity).messageFragment;
            if (messageFragment != null) {
                // 如果当前在消息列表页面，则不显示IM的消息通知
                if (messageFragment.isVisible()) return;
            }
        }
        if ((!AccountManager.isFemale() && activity instanceof AVChatActivity) || (!AccountManager.isFemale()
            && activity instanceof ManorActivity))
            return;
        if (chatMessagePopup == null) {
            chatMessagePopup = new ChatMessagePopup(mActivity);
        }

        NimUserInfo info = NimUserHelper.getUserInfo(message.getFromAccount());
        CustomMessageHolder holder = new CustomMessageHolder(message, info);
        chatMessagePopup.show(activity, holder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onShowSignDialogEvent(ShowSignDialogEvent event) {
        checkInSign(event.force);
    }

    public final void loadNewbieTasks(NewbieRewardsTaskGuide guide) {
        if (guideHelper == null) {
            guideHelper = new GuideHelper(this);
        }
        guideHelper.loadGuideTasks(this, new ResultObserver<PublicBean>() {
            @Override
            public void onNext(PublicBean taskGuide) {
                super.onNext(taskGuide);
                if (taskGuide.getGuide_task() != null) {
                    if (taskGuide.getGuide_task().getTasks() != null) {
                        if (guide.getTasks() != null) {
                            if (guide.getTasks().size() != taskGuide.getGuide_task().getTasks().size()) {
                                EventBus.getDefault().post(new NewbieTaskChangedEvent());
                            }
                        }
                    } else {
                        EventBus.getDefault().post(new NewbieTaskChangedEvent());
                    }
                    if (newbieTaskHelper == null) {
                        newbieTaskHelper = new NewbieTaskHelper(MainActivity.this);
                    }
                    newbieTaskHelper.show(taskGuide.getGuide_task().getTasks());
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(VoiceSeatInviteEvent event) {
        if (event != null && event.invite != null) {
            Activity topActivity = ActivityManagerUtil.getInstance().getTopActivity();
            if (topActivity != null) {
                new VoiceSeatInviteDialog(topActivity).show(event.invite, () -> {
                    EventBus.getDefault().post(new JoinVoiceSeatEvent());
                    return null;
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(CustomCommandEvent event) {
        if (event == null || event.getCommand() == null) return;
        try {
            Activity topActivity = ActivityManagerUtil.getInstance().getTopActivity();
            IAttachmentBean data = event.getCommand().getData();
            if (data instanceof LevelUpMsgAttachment) {
                LevelUpMsgAttachment attachment = (LevelUpMsgAttachment) data;
                new LevelUpDialog(topActivity).show(attachment.getTitle(), attachment.getContent(), attachment.getIcon());
            } else if (data instanceof AVMatchCallingAttachment) {
                if (!(topActivity instanceof FragmentActivity)) return;
                MainApplication.wakeUp();
                if (avMatchCallingDialog != null) {
                    avMatchCallingDialog.dismiss();
                }
                avMatchCallingDialog = new AvMatchCallingDialog((FragmentActivity) topActivity, this);
                avMatchCallingDialog.show((AVMatchCallingAttachment) data);
            } else if (data instanceof GuardTipAttachment) {
                if (!ActivityStateUtil.isAlive(topActivity)) return;
                GuardTipAttachment attachment = (GuardTipAttachment) data;
                EventBus.getDefault().post(new GuardTipEvent());
                new GuardTipDialog(topActivity).show(new Guard(attachment.getAvatar(), attachment.getAvatar_dress(),
                    null, attachment.getBtn_text(), "", attachment.getText(), -1L, 0, 0L, 0L), -1L);
            } else if (data instanceof RealAuthStatusMsgAttachment) {
                AccountManager.getUserInfo().real_auth_status = ((RealAuthStatusMsgAttachment) data).getStatus();
                EventBus.getDefault().post(new UserInfoChangedEvent());
            } else if (data instanceof RefreshUserInfoAttachment) {
                EventBus.getDefault().post(new RefreshUserInfoEvent());
            } else if (data instanceof ChargeDialogAttachment) {
                loadFloatDialogs(true, false);
            } else if (data instanceof AVStopWaitMatchCallAttachment) {
                new MatchEventReporter(this, this).report(mActivity, "STOP_WAIT_CALL", "", 0L, "",
                    ((AVStopWaitMatchCallAttachment) data).video_flag);
                if (avMatchCallingDialog != null) {
                    avMatchCallingDialog.onStopWaitCall((AVStopWaitMatchCallAttachment) data);
                }
            } else if (data instanceof ShowAvChatGuideAttachment) {
                if (topActivity instanceof SingleChatActivity || topActivity instanceof GroupChatActivity
                    || topActivity instanceof ChatRoomActivity || topActivity instanceof VoiceRoomActivity
                    || topActivity instanceof MeetRoomActivity || topActivity instanceof RechargeActivity
                    || topActivity instanceof VipActivity || topActivity instanceof FastMatchActivity
                    || topActivity instanceof ShakeHomeActivity || topActivity instanceof FindActivity
                    || topActivity instanceof WebViewActivity) {
                    reportEvent("PAGE_IGNORE", "", "", 0L);
                    return;
                }
                showChatGuideDialog();
            } else if (data instanceof ChatApplyAttachment) {
                EventBus.getDefault().post(new ChatApplyEvent((ChatApplyAttachment) data));
            } else if (data instanceof ChatInputAttachment) {
                EventBus.getDefault().post(new ChatInputEvent((ChatInputAttachment) data));
            } else if (data instanceof GroupInfoRefreshAttachment) {
                EventBus.getDefault().post(new GroupInfoRefreshEvent((GroupInfoRefreshAttachment) data));
            } else if (data instanceof GroupMemberTitleAttachment) {
                EventBus.getDefault().post(new GroupMemberTitleEvent((GroupMemberTitleAttachment) data));
            } else if (data instanceof FirstChargeRewardSelectAttachment) {
                new FirstChargeRewardSelectDialog(this).show((FirstChargeRewardSelectAttachment) data);
            } else if (data instanceof CallbackAttachment) {
                if (!ActivityStateUtil.isAlive(topActivity)) return;
                new CallbackDialog(topActivity).show((CallbackAttachment) data);
            } else if (data instanceof RefreshFirstChargeFloatDialogAttachment) {
                firstChargeDismissed = false;
                loadFloatDialogs(false, false);
            } else if (data instanceof GroupChatVoiceRoomUpdateAttachment) {
                GroupChatVoiceRoomUpdateAttachment attachment = (GroupChatVoiceRoomUpdateAttachment) data;
                EventBus.getDefault().post(new GroupVoiceRoomUpdateEvent(attachment.group_id, attachment.voice_room_info));
            } else if (data instanceof TaskCenterRewardAttachment) {
                ChatRouter.openUrl(((TaskCenterRewardAttachment) data).url);
            } else if (data instanceof VideoMatchAutoJoinAttachment) {
                VideoMatchAutoJoinAttachment attachment = (VideoMatchAutoJoinAttachment) data;
                if (TextUtils.isEmpty(attachment.video_flag)) return;
                if (MainApplication.inBackground) {
                    new MatchEventReporter(this, this).report(mActivity, "BG_WAIT", attachment.match_type, 0L,
                        attachment.success_type, attachment.video_flag);
                    return;
                }
                if (attachment.msg_expire_time < System.currentTimeMillis()) {
                    new MatchEventReporter(this, this).report(mActivity, "CONNECT_TIME_OUT", attachment.match_type, 0L,
                        attachment.success_type, attachment.video_flag);
                    return;
                }
                MatchManager.Companion.getInstance().setMatchState(1);
                ChatRouter.openAvChat(new AVChatIntentWrapperBean(null, null, "VIDEO".equals(attachment.match_type),
                    attachment.video_flag, "", attachment.success_type, false, false));
            } else if (data instanceof AVChatDiamondLessAttachment) {
                AVChatDiamondLessAttachment attachment = (AVChatDiamondLessAttachment) data;
                if (!AvChatManager.Companion.getInstance().isCurrentCall(attachment.video_flag)) return;
                if (topActivity instanceof AVChatActivity) {
                    ((AVChatActivity) topActivity).onEvent(event);
                } else {
                    AvChatBackgroundHandler.Companion.getInstance().onDiamondLess(attachment.remain_time);
                }
            } else if (data instanceof VideoStopMsgAttachment) {
                VideoStopMsgAttachment attachment = (VideoStopMsgAttachment) data;
                if (!AvChatManager.Companion.getInstance().isCurrentCall(attachment.video_flag)) return;
                if (topActivity instanceof AVChatActivity) {
                    ((AVChatActivity) topActivity).onEvent(event);
                } else {
                    AvChatBackgroundHandler.Companion.getInstance().onVideoStop(attachment);
                }
            } else if (data instanceof AVChatWarningAttachment) {
                if (topActivity instanceof AVChatActivity) {
                    ((AVChatActivity) topActivity).onEvent(event);
                } else {
                    AvChatBackgroundHandler.Companion.getInstance().onWarning((AVChatWarningAttachment) data);
                }
            } else if (data instanceof ChatRoomEmojiAttachment) {
                ChatRoomEmojiAttachment attachment = (ChatRoomEmojiAttachment) data;
                if (!AvChatManager.Companion.getInstance().isCurrentCall(attachment.video_flag)) return;
                if (topActivity instanceof AVChatActivity) {
                    ((AVChatActivity) topActivity).onEvent(event);
                } else {
                    AvChatManager.Companion.getInstance().onEmoji(attachment);
                }
            } else if (data instanceof AVChatRedPackageAttachment) {
                if (topActivity instanceof AVChatActivity) {
                    ((AVChatActivity) topActivity).onEvent(event);
                } else {
                    AvChatManager.Companion.getInstance()
                        .onRedPackage(((AVChatRedPackageAttachment) data).video_red_pack_info);
                }
            } else if (data instanceof RefreshGoodsAttachment) {
                EventBus.getDefault().post(new RefreshGoodsEvent());
            } else if (data instanceof RechargeCouponAttachment) {
                if (!ActivityStateUtil.isAlive(topActivity)) return;
                new RechargeCouponDialog(topActivity).show((RechargeCouponAttachment) data);
            } else if (data instanceof OpenSchemeAttachment) {
                RouteHelper.open(((OpenSchemeAttachment) data).scheme_url, null);
            } else if (data instanceof CpPropsAttachment) {
                if (topActivity instanceof AVChatActivity) {
                    ((AVChatActivity) topActivity).onEvent(event);
                }
            } else if (data instanceof CpSpaceAvChatUpdateAttachment) {
                AvChatManager.Companion.getInstance()
                    .onCpSpaceUpdate(topActivity, event, (CpSpaceAvChatUpdateAttachment) data);
            } else if (data instanceof TrueOrDareGameAttachment) {
                AvChatManager.Companion.getInstance().onTrueOrDare((TrueOrDareGameAttachment) data);
            } else if (data instanceof ManorTaskRewardAttachment) {
                new ManorTaskRewardDialog(topActivity).show((ManorTaskRewardAttachment) data);
            } else if (data instanceof OpenSvgaAttachment) {
                new SvgaDialog(mActivity).show((OpenSvgaAttachment) data);
            } else if (data instanceof ChatCouponAwardAttachment) {
                if (topActivity instanceof MeetRoomActivity) return;
                new ChatCouponAwardDialog(topActivity).show((ChatCouponAwardAttachment) data);
            } else if (data instanceof AppEvaluationAttachment) {
                new AppEvaluationDialog(mActivity).show((AppEvaluationAttachment) data);
            } else if (data instanceof SystemRecommendSwitchAttachment) {
                if (TextUtils.isEmpty(((SystemRecommendSwitchAttachment) data).getTip())) return;
                CommonDialog recommendDialog = new CommonDialog(topActivity);
                recommendDialog.setTitleText(getString(R.string.hint));
                recommendDialog.setContent(((SystemRecommendSwitchAttachment) data).getTip());
                recommendDialog.setCancelText("\u6211\u518d\u60f3\u60f3");
                recommendDialog.setConfirmText("\u73b0\u5728\u540c\u610f");
                recommendDialog.setListener(new DialogListener() {
                    @Override public void onCancel(boolean isConfirm) {
                        super.onCancel(isConfirm);
                        new RecommendSwitchRequest(topActivity).setSwitch(0, s1 -> recommendDialog.dismiss());
                    }

                    @Override public void onConfirm() {
                        super.onConfirm();
                        new RecommendSwitchRequest(topActivity).setSwitch(1, s1 -> recommendDialog.dismiss());
                    }
                });
                recommendDialog.setAutoDismiss(false);
                recommendDialog.showDialog();
            } else if (data instanceof ChatSessionNoticeAttachment) {
                if (chatSessionNoticeHelper == null) {
                    chatSessionNoticeHelper = new ChatSessionNoticeHelper();
                }
                chatSessionNoticeHelper.show((ChatSessionNoticeAttachment) data);
            } else if (data instanceof MeetBurstAttachment) {
                if (meetBurstHelper == null) {
                    meetBurstHelper = new MeetBurstHelper();
                }
                meetBurstHelper.show((MeetBurstAttachment) data);
            } else if (data instanceof MeetBurstMutualAttachment) {
                if (meetBurstMutualHelper == null) {
                    meetBurstMutualHelper = new MeetBurstMutualHelper();
                }
                meetBurstMutualHelper.show((MeetBurstMutualAttachment) data);
            } else if (data instanceof ProfileGuideAttachment) {
                if (VoiceRoomManager.Companion.getInstance().isInRoom()) return;
                if (AvChatState.getInstance().isMatching() || AvChatState.getInstance().isChatting()) return;
                if (!ActivityStateUtil.isAlive(topActivity)) return;
                new ProfileGuidePopup(topActivity).show((ProfileGuideAttachment) data);
            } else if (data instanceof GameUnlockGuideAttachment) {
                if (!ActivityStateUtil.isAlive(topActivity)) return;
                GameUnlockGuideAttachment attachment = (GameUnlockGuideAttachment) data;
                if (attachment.isRedBookUnlock()) {
                    if (RelationUtil.getRedHouseInfo() != null) return;
                    RelationUtil.saveRedHouseInfo(attachment.getRed_house_info());
                }
                if (AvChatState.getInstance().isMatching() || AvChatState.getInstance().isCalling()
                    || AvChatState.getInstance().isWaitingAnswer()) {
                    return;
                }
                if (attachment.isRedBookUnlock()) {
                    new RedHouseDialog(topActivity).show(attachment.getRed_house_info());
                } else if (attachment.isGuideDialog()) {
                    SendMsgLimit guide_dialog = attachment.getGuide_dialog();
                    if (TextUtils.equals("DIALOG", guide_dialog.remind_method)) {
                        new GameUnlockGuideDialog(topActivity).show(guide_dialog);
                    } else {
                        SendLimitHelper.showLimitTip(this, guide_dialog, true);
                    }
                }
            } else if (data instanceof RefreshUserThemeAttachment) {
                EventBus.getDefault().post(new RefreshUserThemeEvent());
            } else if (data instanceof GameCommandAttachment) {
                EventBus.getDefault().post(new GameCommandEvent(((GameCommandAttachment) data).getEvent_data()));
            } else if (data instanceof ChatTakePayMsgAttachment) {
                if (!ActivityStateUtil.isAlive(topActivity)) return;
                ChatTakePayMsgAttachment attachment = (ChatTakePayMsgAttachment) data;
                if (attachment.red_package != null) {
                    new RedPackageDialog(topActivity).show(attachment.red_package,
                        RedPackageDialog.Companion.getDefaultSource());
                }
            } else if (data instanceof GameHintInfoAttachment) {
                if (!ActivityStateUtil.isAlive(topActivity)) return;
                if (topActivity instanceof RechargeActivity || topActivity instanceof GameMessageActivity) return;
                new GameHintPopup(topActivity).show((GameHintInfoAttachment) data);
            } else if (data instanceof VideoCouponAttachment) {
                AccountManager.getUserInfo().video_coupon_tip = ((VideoCouponAttachment) data).getVideo_coupon_tip();
                EventBus.getDefault().post(new VideoCouponTipEvent(((VideoCouponAttachment) data).getVideo_coupon_tip()));
            } else if (data instanceof DiamondRewardDialogAttachment) {
                if (!TextUtils.isEmpty(((DiamondRewardDialogAttachment) data).getChat_target_nim_id())) return;
                if (!ActivityStateUtil.isAlive(topActivity)) return;
                new DiamondRewardDialog(topActivity).show((DiamondRewardDialogAttachment) data);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(SwitchTabEvent event) {
        switchTab(event.tab, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(DismissMatchCallingEvent event) {
        if (avMatchCallingDialog == null) return;
        avMatchCallingDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(ShowDeleteChatEvent event) {
        if (event == null || event.data == null) return;
        new Handler().postDelayed(() -> {
            try {
                Activity topActivity = ActivityManagerUtil.getInstance().getTopActivity();
                DeleteChatDialog deleteChatDialogHelper = new DeleteChatDialog(topActivity);
                deleteChatDialogHelper.show(event.data, event.extra, () -> {
                    deleteChatDialogHelper.dismissDialog();

                    new DeleteChatConfirmDialog(topActivity).show(event.data, event.extra, false);
                    return null;
                });
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(CloseVoiceRoomEvent event) {
        try {
            Activity activity = ActivityManagerUtil.getInstance().getTopActivity();
            VoiceRoomManager.Companion.getInstance().leaveRoom(activity, false, true);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(ClearSessionEvent event) {
        try {
            ChatListManager.getInstance().clear();
            VoiceRoomFloatManager.Companion.close();
            Activity activity = ActivityManagerUtil.getInstance().getTopActivity();
            if (activity != null) {
              VoiceRoomManager.Companion.getInstance().leaveRoom(activity, false, true);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(VoiceRoomStatusEvent event) {
        VoiceRoomManager.Companion.getInstance().onStatusChanged(event.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(JoinVoiceSeatEvent event) {
        VoiceRoomSeat seat = new VoiceRoomSeat(-1);
        VoiceRoomManager.Companion.getInstance().applySeat(this, seat, true, s1 -> {
            try {
                ToastUtil.show(ActivityManagerUtil.getInstance().getTopActivity(), s1);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
            return null;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(LiveEndEvent event) {
        try {
            Activity activity = ActivityManagerUtil.getInstance().getTopActivity();
            BaseDialog dialog = new CommonDialog(activity);
            dialog.setTitleText("\u76f4\u64ad\u7ed3\u675f\u4e86");
            dialog.setContent("\u623f\u4e3b\u5173\u95ed\u4e86\u76f4\u64ad");
            dialog.setOutsideDismiss(true);
            dialog.setConfirmText("\u77e5\u9053\u4e86");
            dialog.setCancelVisible(false);
            dialog.showDialog();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(CancelDelayTaskEvent event) {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onMainEvent(NewbieGuideEvent event) {
        if (event == null) return;
        newbieGuide = event.guide;
        updateNewbieEntry(newbieGuide);
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(FirstChargeFinishedEvent event) {
        if (rechargeGuideLayout != null) {
            rechargeGuideLayout.setVisibility(View.GONE);
        }
        if (rechargeCountdown != null) {
            rechargeCountdown.cancel();
        }
        firstChargeDismissed = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(RefreshFloatDialogEvent event) {
        if (event != null && event.reset) {
            firstChargeDismissed = false;
        }
        loadFloatDialogs(false, false);
    }

    /**
     * 每次都请求合并消息
     */
    public void loadCombinedUnread() {
        Map<String, Object> params = new HttpParams.Builder().build(this);
        RequestHelper.request(this,
                ApiClient.getInstance().get(ApiUrls.COMBINE_UNREAD, params, new ResponseType(Combine.class))
                , new ResultObserver<Combine>() {
                    @Override
                    public void onNext(Combine value) {
                        if (value.unread_count > 0) {
                            RelationUtil.saveCombineUnreadCount(value.unread_count);
                            loadUnreadCount();
                        }
                    }
                });
    }

    public void loadUnreadCount() {
        LoadUnreadCountTask unreadCountTask = new LoadUnreadCountTask();
        unreadCountTask.execute();
    }

    public final void requestPermissions() {
        if (PermissionGuideConfig.Companion.isRequestDisabled()) return;
        long lastRequestTime = RelationUtil.getPermissionRequestTime();
        if (lastRequestTime <= 0) {
            RelationUtil.savePermissionRequestTime();
            return;
        }
        if (TimeFormatUtils.isToday(lastRequestTime)) return;
        RelationUtil.savePermissionRequestTime();
        PermissionUtil.request(this, new PermissionCallback() {
            @Override
            public void onResult(PermissionResult... results) {
            }
        }, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    public static class LoadUnreadCountTask extends AsyncTask<Void, Void, Integer> {

        public LoadUnreadCountTask() {
        }

        @Override public Integer doInBackground(Void... voids) {

            return NimUserHelper.getUnreadCount();
        }

        @Override public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (integer != null) {
                Intent intent = new Intent("message_count");
                intent.putExtra("message_num", integer);
                LocalBroadcastManager.getInstance(MainApplication.getInstance()).sendBroadcast(intent);
            }
        }
    }
}

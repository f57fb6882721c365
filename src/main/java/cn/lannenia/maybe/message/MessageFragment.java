/*
 * Hosts the messages screen: a five-tab ViewPager of conversation and contact-list pages under a
 * MagicIndicator, plus a header with a notice badge, a status switch, a one-key voice greeting
 * button, a female video-match entry and a chat red-packet progress widget. onViewCreated builds
 * the tabs, registers with EventBus and starts the first red-packet request. From then until
 * onDestroyView unregisters, the EventBus subscribers update the badge, the red-packet progress
 * and the status tooltip on the main thread. The optional widgets come from ViewStubs inflated on
 * first need, so the fields holding their parts stay null until then. One banner layout is shared
 * by a notification prompt and a location prompt, and the returnedFromSettings and bannerDismissed
 * flags decide when it is checked again.
 */
package cn.lannenia.maybe.message;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import core.module.app.avmatch.AVMatchManager;
import app.core.common.AppConfig;
import core.module.app.config.PickupTimeManager;
import core.module.app.event.NoticeInfoEvent;
import core.module.app.event.NoticeRefreshEvent;
import core.module.app.event.RedPackageRefreshEvent;
import core.module.app.event.StatusGuideEvent;
import core.module.app.event.VideoInviteEvent;
import core.module.app.invite.VideoMatchHelper;
import core.module.app.match.status.MatchStatusHelper;
import core.module.app.message.AudioPickupHelper;
import core.module.app.message.ChatRedPackagePresenter;
import core.module.app.message.ConversationClickListener;
import core.module.app.message.ConversationFragment;
import core.module.app.message.friend.ui.IntimateFriendFragment;
import core.module.app.message.history.ui.InteractiveFragment;
import core.module.app.message.history.ui.StarMarkFragment;
import core.module.app.message.notice.NoticeInfo;
import core.module.app.redpackage.RedPackageLogic;
import core.module.app.redpackage.RedPackageReceiver;
import core.module.app.redpackage.RedPackageSender;
import core.module.app.route.RouteUtils;
import app.base.ui.BaseFragment;
import app.chat.common.LocationUtils;
import core.module.common.LoopAnimation;
import core.module.common.NotificationUtils;
import app.core.common.JsonObjectBuilder;
import core.module.common.ScreenUtils;
import core.module.common.StatusBarUtils;
import core.module.common.http.callback.HttpCallback;
import core.module.common.http.error.HttpError;
import c.c.d.p0.StatisticsUtils;
import lib.core.common.toast.ToastUtils;
import core.module.common.widget.indicator.MagicIndicatorHelper;
import core.module.im.event.ChatTakePayEvent;
import core.module.im.message.IMMessageUtils;

import cn.moyu.chat.R;
import cn.lannenia.im.custom.command.ChatTakePayMsgAttachment;
import cn.lannenia.maybe.bean.AVMatchBean;
import cn.lannenia.maybe.bean.AudioPickupInfoResult;
import cn.lannenia.maybe.bean.ChatRedPackageBean;
import cn.lannenia.maybe.bean.CommonRedPackageBean;
import cn.lannenia.maybe.bean.MakeFriendsItemBean;
import cn.lannenia.maybe.dialog.AudioPickupDialog;
import cn.lannenia.maybe.dialog.StatusSwitchDialog;
import cn.lannenia.maybe.view.CircleProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    /**
     * Opens the status switch dialog. It is visible only when user settings set show_user_control,
     * and showStatusGuide anchors its tooltip to it.
     */
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.iv_status_guide)
    ImageView mIvStatusGuide;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Tab titles in page order. An index into this list is the tab index used by currentTab,
     * trackTab and the adapter's getItem, so the order must match getItem's switch cases.
     */
    private List<String> tabTitles;
    private ConversationFragment conversationFragment;
    private IntimateFriendFragment intimateFriendFragment;
    /**
     * Holds the tab 3 page, which getItem creates as an IntimateFriendFragment with type
     * STAR_MARK; the tab 4 page kept in callRecordFragment is a StarMarkFragment.
     */
    private IntimateFriendFragment starMarkFragment;
    private StarMarkFragment callRecordFragment;
    /**
     * Index of the selected page. It starts at 0, so the first page shown and tracked is the
     * conversation tab, and the banner logic acts only while it is 0.
     */
    private int currentTab = 0;
    /**
     * Tooltip from the red-packet stub. It is null until showRedPackageView inflates the stub,
     * hence the null checks in hideRedPackageGuideTask and showRedPackageGuide.
     */
    private ImageView redPackageGuide;
    private Activity hostActivity;
    private NoticeInfo noticeInfo;
    private InteractiveFragment interactiveFragment;
    private View sexSpecificView;
    @BindView(R.id.iv_one_key_pickup)
    ImageView ivOneKeyPickup;
    @BindView(R.id.iv_inform_close)
    ImageView ivInformClose;
    @BindView(R.id.tv_inform_open)
    TextView tvInformOpen;
    @BindView(R.id.tv_inform_title)
    TextView tvInformTitle;
    @BindView(R.id.tv_inform_content)
    TextView tvInformContent;
    /**
     * Both helpers are created in onViewCreated: VideoMatchHelper shows the entrances carried by
     * VideoInviteEvent, and AudioPickupHelper loads and refreshes the data for the one-key
     * greeting.
     */
    private VideoMatchHelper videoMatchHelper;
    private AudioPickupHelper audioPickupHelper;
    @BindView(R.id.tv_notice_count)
    TextView tv_notice_count;
    /**
     * Set when the user leaves from the banner for a settings screen, or when the fragment stops
     * while tab 0 is shown; onResume then checks the banner once and clears the flag.
     */
    private boolean returnedFromSettings = false;
    /**
     * Set when either prompt's close icon is tapped. From then on refreshNotifyBanner returns at
     * once, so neither prompt returns while this fragment object lives.
     */
    private boolean bannerDismissed = false;
    /**
     * Result of the last notification check. The location prompt is considered only when it is
     * true, so the notification prompt takes priority.
     */
    private boolean notificationEnabled = false;

    // 红包
    private View redPackageView;
    /**
     * Parts of the inflated red-packet widget. They stay null until a response grants permission,
     * and updateRedPackageProgress returns early while any of these three views is null.
     */
    private ImageView redPackageOpenGuide, redPackageIcon;
    private CircleProgressBar redPackageProgressBar;
    /**
     * Created together with the widget in showRedPackageView. The progress-ring click that can
     * reach redPackageSender and redPackageLogic exists only after that inflation.
     */
    private RedPackageLogic redPackageLogic;
    private RedPackageSender redPackageSender;
    private RedPackageReceiver redPackageReceiver;
    /**
     * Created lazily by the first loadChatRedPackage call and reused by every later call.
     */
    private ChatRedPackagePresenter chatRedPackagePresenter;

    //女生匹配入口
    private View femaleMatchView;
    /**
     * Parts of the female match entry, set by showFemaleMatch; the match-state listener
     * null-checks them before use.
     */
    private ImageView femaleMatchIv;
    private ConstraintLayout femaleMatchLayout;
    private LottieAnimationView femaleMatchLottie;

    /**
     * Posted by showRedPackageGuide to hide the tooltip after a delay. It is kept as one instance
     * so that removeCallbacks can cancel a pending hide before a new one is posted.
     */
    private Runnable hideRedPackageGuideTask = new Runnable() {
        @Override
        public void run() {
            if (redPackageGuide != null) {
                redPackageGuide.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        trackTab(currentTab, false);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        trackTab(currentTab, true);
        refreshOneKeyPickup();
    }

    /**
     * Sends a page start (open true) or a page end for a tab. A start carries the tab title and a
     * sex flag: sex 0 gives "2" and any other value gives "1". Negative indices are ignored, and
     * tabTitles must already be built because tab indexes into it.
     */
    public void trackTab(int tab, boolean open) {
        if (tab < 0) {
            return;
        }
        if (open) {
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            builder.put("sex", AppConfig.getSex() == 0 ? "2" : "1");
            builder.put("tab", tabTitles.get(tab));
            StatisticsUtils.trackPageStart(this, -10, 5, "", builder.build().toString());
        } else {
            StatisticsUtils.trackPageEnd(this, -10, 5);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = getActivity();
        // Sizes the spacer view to the status bar height, so the header content starts below the
        // status bar.
        mViewStatusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        audioPickupHelper = new AudioPickupHelper(context, MessageFragment.this);
        videoMatchHelper = new VideoMatchHelper(context);

        tabTitles = new ArrayList<>();
        tabTitles.add("消息");
        tabTitles.add("互动过");
        tabTitles.add("密友");
        tabTitles.add("星标");
        tabTitles.add("通话记录");

        // With five tabs, an offscreen limit of 5 keeps every page attached once it has been
        // created, so switching tabs does not rebuild the pages.
        view_pager.setAdapter(new MessageTabAdapter(getChildFragmentManager()));
        view_pager.setOffscreenPageLimit(5);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ends tracking for the old tab before currentTab changes, so each tracked start
                // gets a matching end.
                trackTab(currentTab, false);
                currentTab = position;
                trackTab(currentTab, true);
                // Only the conversation tab shows the banner. Other tabs hide it without touching
                // bannerDismissed, so returning to tab 0 checks it again.
                if (position == 0) {
                    refreshNotifyBanner();
                } else {
                    clLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Binds the tab strip to the pager with the same titles; the pixel sizes go through dp2px
        // so they scale with screen density.
        MagicIndicatorHelper.bind(context, indicator, view_pager, tabTitles, false, R.color.color_333333, ScreenUtils.dp2px(context, 4), R.color.color_666666, R.color.color_333333, ScreenUtils.dp2px(context, 15), ScreenUtils.dp2px(context, 20), Typeface.DEFAULT_BOLD);
        // Selects the remembered tab, which is 0 when the fragment is first created.
        view_pager.setCurrentItem(currentTab);

        // Registered only after the views and helpers above exist, because the subscribers use
        // them.
        EventBus.getDefault().register(this);

        // First red-packet load. firstLoad true lets the tooltip appear when no packet is ready,
        // and requestMsgEvent false means nothing is sent or opened.
        loadChatRedPackage(false, true);
        updateSexView();
        if (AppConfig.getUserSettings().show_user_control) {
            mIvStatus.setVisibility(View.VISIBLE);
        } else {
            mIvStatus.setVisibility(View.GONE);
        }
        refreshNotifyBanner();
    }

    private void updateSexView() {
        // For any sex value other than 1, hides sexSpecificView if it has been set.
        if (AppConfig.getSex() != 1) {
            if (sexSpecificView != null) {
                sexSpecificView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the header entry. When settings enable female match, the match entry is shown and
     * the greeting button is left as it is. Otherwise the match entry is hidden, and the greeting
     * button appears only if the feature is open and the stored pickup time has passed.
     */
    private void refreshOneKeyPickup() {
        // 展示女生匹配入口
        if (AppConfig.getUserSettings().showFemaleMatch()) {
            showFemaleMatch();
        } else {
            if (femaleMatchView != null) {
                femaleMatchView.setVisibility(View.GONE);
            }
            if (!AppConfig.isOneKeyPickupOpen()) {
                ivOneKeyPickup.setVisibility(View.GONE);
                return;
            }
            // Compares the stored pickup time with the current epoch milliseconds. A time in the
            // past shows the button; until that moment the button stays hidden.
            if (PickupTimeManager.getPickupTime() < System.currentTimeMillis()) {
                ivOneKeyPickup.setVisibility(View.VISIBLE);
            } else {
                ivOneKeyPickup.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows a tooltip under the status icon for 3 seconds; it does nothing while the icon is
     * hidden by settings.
     */
    private void showStatusGuide() {
        if (mIvStatus == null || mIvStatus.getVisibility() != View.VISIBLE) {
            return;
        }
        // Posted so that the icon has been laid out and getLeft/getWidth return real values. The
        // views may be gone by the time it runs, hence the second check.
        mIvStatus.post(() -> {
            if (mIvStatus == null || mIvStatusGuide == null) {
                return;
            }
            // Places the tooltip so that a point 22dp in from its right edge lines up with the
            // icon's centre x. For example, a screen width of 1080, left 900, icon width 60 and
            // 22dp = 66px give 1080 - 900 - 30 - 66 = 84.
            int marginRight = ScreenUtils.getScreenWidth(context) - mIvStatus.getLeft() - mIvStatus.getWidth() / 2 - ScreenUtils.dp2px(context, 22);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvStatusGuide.getLayoutParams();
            layoutParams.rightMargin = marginRight;
            mIvStatusGuide.setVisibility(View.VISIBLE);
            mIvStatusGuide.postDelayed(() -> mIvStatusGuide.setVisibility(View.GONE), 3000);
        });
    }

    /**
     * Dispatches the three header buttons by view id.
     */
    @OnClick({R.id.iv_notice, R.id.iv_one_key_pickup, R.id.iv_status})
    public void clickToFriend(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                // Opening the notice list clears the badge here and posts NoticeRefreshEvent so
                // that other subscribers can reload.
                RouteUtils.navigate("/message/interactive/list", null);
                tv_notice_count.setVisibility(View.INVISIBLE);
                EventBus.getDefault().post(new NoticeRefreshEvent());
                break;
            case R.id.iv_one_key_pickup:
                // One-key greeting flow: load the recommended users, show the recording dialog,
                // send the recording to each user, then refresh the helper and hide the button.
                audioPickupHelper.loadPickupInfo(new HttpCallback<AudioPickupInfoResult>() {

                    @Override
                    public void onSuccess(AudioPickupInfoResult property) {
                        List<MakeFriendsItemBean> userList = property.pickup_recommend_infos;
                        // A missing or empty recommendation list is reported as a server error,
                        // and no dialog opens.
                        if (userList == null || userList.isEmpty()) {
                            ToastUtils.showRes(context, R.string.server_error);
                            return;
                        }
                        AudioPickupDialog dialog = new AudioPickupDialog(hostActivity);
                        // The dialog returns a recorded audio file and its duration. A null file
                        // means nothing was recorded, so nothing is sent.
                        dialog.show(property.pickup_recommend_infos, (audioFile, duration) -> {
                            dialog.dismiss();
                            if (audioFile == null) {
                                return;
                            }
                            // Sends the same recording as a separate one-to-one audio message to
                            // each recommended user that has an IM account; msg_env tags the
                            // message by the sender's sex, with 0 giving the female tag.
                            for (MakeFriendsItemBean bean : property.pickup_recommend_infos) {
                                if (bean.getIm_account() == null) {
                                    continue;
                                }
                                Map<String, Object> map = new HashMap<>();
                                String msg_env = AppConfig.getSex() == 0 ? "audio_pick_up_female" : "audio_pick_up_male";
                                map.put("msg_env", msg_env);
                                IMMessage message = IMMessageUtils.createAudioMessage(bean.getIm_account().accid, audioFile, duration, map, SessionTypeEnum.P2P);
                                // The sender name, avatar and gender come from the profile of the
                                // message's own from-account. When that profile isn't found, the
                                // message for this user is not sent.
                                NimUserInfo userInfo = IMMessageUtils.getUserInfo(message.getFromAccount());
                                if (userInfo != null) {
                                    IMMessageUtils.sendMessage(message, userInfo.getName(), userInfo.getAvatar(), userInfo.getGenderEnum() == GenderEnum.FEMALE, false);
                                }
                            }
                            // Runs once after the loop: the helper refreshes, the button hides and
                            // the success toast is shown.
                            audioPickupHelper.refresh();
                            ivOneKeyPickup.setVisibility(View.GONE);
                            ToastUtils.show(context, "搭讪成功！已发出搭讪语音消息");
                        });
                    }

                    @Override
                    public void onError(HttpError error) {
                        super.onError(error);
                        ToastUtils.show(context, error.getMessage());
                    }
                });
                break;
            case R.id.iv_status:
                // Tapping the status icon closes its tooltip early and then opens the switch
                // dialog.
                if (mIvStatusGuide != null) {
                    mIvStatusGuide.setVisibility(View.GONE);
                }
                StatusSwitchDialog.INSTANCE.show(getChildFragmentManager(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the status tooltip; it runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(StatusGuideEvent statusGuideEvent) {
        showStatusGuide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(NoticeInfoEvent event) {
        // Ignored when the event or its notice is missing.
        if (null == event || null == event.noticeInfo) {
            return;
        }
        noticeInfo = event.noticeInfo;
        int count = noticeInfo.getUnreadNum();
        // The badge shows for any positive count and is INVISIBLE, keeping its space, at 0. Counts
        // of 100 and over show the holder_99 text: 42 shows "42", and 150 shows holder_99.
        tv_notice_count.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        if (count < 100) {
            tv_notice_count.setText(String.valueOf(count));
        } else {
            tv_notice_count.setText(R.string.holder_99);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(VideoInviteEvent event) {
        if (event == null || event.entrance == null) {
            return;
        }
        // Hands the invite's entrance to VideoMatchHelper; events without an entrance are dropped.
        videoMatchHelper.show(event.entrance);
    }

    /**
     * Serves the five pages and caches each page fragment in the outer class's fields, so repeated
     * getItem calls return the same instance.
     */
    private class MessageTabAdapter extends FragmentPagerAdapter {

        public MessageTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        /**
         * POSITION_NONE marks every page as possibly changed, so a notifyDataSetChanged call makes
         * ViewPager drop all pages and request them again.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Index 0 and any unknown index return the conversation page. Tabs 2 and 3 both use
            // IntimateFriendFragment and differ only in the "type" argument, which is set before
            // the fragment is attached.
            switch (i) {
                case 0:
                default:
                    if (conversationFragment == null) {
                        conversationFragment = new ConversationFragment();
                    }
                    return conversationFragment;
                case 1:
                    if (interactiveFragment == null) {
                        interactiveFragment = new InteractiveFragment();
                    }
                    return interactiveFragment;
                case 2:
                    if (intimateFriendFragment == null) {
                        intimateFriendFragment = new IntimateFriendFragment();
                        Bundle args = new Bundle();
                        args.putString("type", "INTIMATE_FRIEND");
                        intimateFriendFragment.setArguments(args);
                    }
                    return intimateFriendFragment;
                case 3:
                    if (starMarkFragment == null) {
                        starMarkFragment = new IntimateFriendFragment();
                        Bundle args = new Bundle();
                        args.putString("type", "STAR_MARK");
                        starMarkFragment.setArguments(args);
                    }
                    return starMarkFragment;
                case 4:
                    if (callRecordFragment == null) {
                        callRecordFragment = new StarMarkFragment();
                    }
                    return callRecordFragment;
            }
        }

        /**
         * The page count follows tabTitles, so a new title needs a matching getItem case;
         * otherwise the extra index falls through to the conversation page.
         */
        @Override
        public int getCount() {
            return tabTitles.size();
        }
    }

    /**
     * Inflates the red-packet ViewStub the first time permission is granted and wires its parts
     * and helpers; later calls only toggle visibility. A ViewStub can inflate only once, so a
     * non-null redPackageView doubles as the "already inflated" flag. Without permission the
     * widget is hidden if it exists, and nothing is inflated.
     */
    private void showRedPackageView(boolean hasPermission) {
        if (hasPermission) {
            if (redPackageView == null) {
                ViewStub viewStub = rootView.findViewById(R.id.chatRedPackageVs);
                redPackageView = viewStub.inflate();
                redPackageProgressBar = redPackageView.findViewById(R.id.progressBar);
                redPackageGuide = redPackageView.findViewById(R.id.ivRedPackageGuide);
                redPackageOpenGuide = redPackageView.findViewById(R.id.ivRedPackageOpenGuide);
                redPackageIcon = redPackageView.findViewById(R.id.iv_red_package_icon);
                redPackageLogic = new RedPackageLogic(context);
                redPackageSender = new RedPackageSender(context);
                redPackageReceiver = new RedPackageReceiver(context);
                // Tapping the progress ring reloads with requestMsgEvent true, which may send or
                // open a red packet.
                redPackageProgressBar.setOnClickListener(v -> loadChatRedPackage(true, false));
            }
            redPackageView.setVisibility(View.VISIBLE);
        } else if (redPackageView != null) {
            redPackageView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the female match entry once, in the same way as the red-packet widget, and shows it
     * on every call.
     */
    private void showFemaleMatch() {
        if (femaleMatchView == null) {
            ViewStub viewStub = rootView.findViewById(R.id.female_match_vs);
            femaleMatchView = viewStub.inflate();
            femaleMatchIv = femaleMatchView.findViewById(R.id.female_match_iv);
            femaleMatchLottie = femaleMatchView.findViewById(R.id.female_matching_lottie_view);
            femaleMatchLayout = femaleMatchView.findViewById(R.id.female_match_cs);
            femaleMatchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tracks the click with status "2" while a match is already running and "1"
                    // otherwise, then starts a video match.
                    String status = MatchStatusHelper.getInstance().isMatching() ? "2" : "1";
                    JsonObjectBuilder builder = JsonObjectBuilder.create();
                    builder.put("status", status);
                    StatisticsUtils.trackClick(context, -1815L, 5, builder.build().toString());
                    AVMatchManager.Companion.getInstance().startMatch("VIDEO", false);
                }
            });

            // Installs a listener on the shared AVMatchManager instance that swaps the static icon
            // for the Lottie animation while matching. Because it sits inside the one-time
            // inflation, it is installed only on first inflation.
            AVMatchManager.Companion.getInstance().setListener(new AVMatchManager.AVMatchListener() {
                @Override
                public void onMatchStateChanged(boolean isMatching, AVMatchBean extra) {
                    if (isMatching) {
                        if (femaleMatchIv != null) {
                            femaleMatchIv.setVisibility(View.GONE);
                        }
                        if (femaleMatchLottie != null) {
                            femaleMatchLottie.setVisibility(View.VISIBLE);
                            femaleMatchLottie.playAnimation();
                        }
                    } else {
                        if (femaleMatchIv != null) {
                            femaleMatchIv.setVisibility(View.VISIBLE);
                        }
                        if (femaleMatchLottie != null) {
                            femaleMatchLottie.setVisibility(View.GONE);
                        }
                    }
                }
            });
            femaleMatchIv.setVisibility(View.VISIBLE);
        }
        femaleMatchView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the red-packet tooltip for 3 seconds. Removing the pending hide first restarts the
     * timer: a tooltip shown at 0 s and again at 2 s hides at 5 s, not 3 s.
     */
    private void showRedPackageGuide() {
        if (redPackageGuide != null) {
            redPackageGuide.removeCallbacks(hideRedPackageGuideTask);
            redPackageGuide.setVisibility(View.VISIBLE);
            redPackageGuide.postDelayed(hideRedPackageGuideTask, 3000);
        }
    }

    /**
     * Requests the red-packet state and updates the widget. When requestMsgEvent is true (a ring
     * tap), it also acts on the result: with packets left it passes a bean to redPackageSender
     * with a callback that opens one through the presenter, and otherwise it hands the response to
     * RedPackageLogic. firstLoad only controls the tooltip.
     */
    private void loadChatRedPackage(boolean requestMsgEvent, boolean firstLoad) {
        if (chatRedPackagePresenter == null) {
            chatRedPackagePresenter = new ChatRedPackagePresenter(this);
        }
        chatRedPackagePresenter.requestChatRedPackage(context, new HttpCallback<ChatRedPackageBean>() {
            @Override
            public void onSuccess(ChatRedPackageBean property) {
                if (property != null) {
                    showRedPackageView(property.getHas_permission());
                    // The ring shows the remaining message count against the per-packet count, and
                    // the open guide appears when at least one packet is left.
                    updateRedPackageProgress(property.getLeft_msg_cnt(), property.getPer_red_pack_msg_cnt(), property.getLeft_red_pack() > 0, firstLoad);
                    if (!requestMsgEvent) {
                        return;
                    }
                    if (property.getLeft_red_pack() > 0) {
                        // Fixed display text combined with the server's tip message; the send
                        // callback returns null as its required return value.
                        CommonRedPackageBean bean = new CommonRedPackageBean("", "聊天红包", "红包最多金额20元", property.getTip_msg(), "", "", "", "");
                        redPackageSender.send(bean, "TYPE_CHAT", () -> {
                            chatRedPackagePresenter.openRedPackage(context, new ConversationClickListener(this));
                            return null;
                        });
                    } else {
                        redPackageLogic.handle(property);
                    }
                } else {
                    // A null body or an error hides the widget instead of leaving stale progress
                    // on screen.
                    showRedPackageView(false);
                }
            }

            @Override
            public void onError(HttpError error) {
                super.onError(error);
                showRedPackageView(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ChatTakePayEvent event) {
        if (event == null || event.getMessage() == null || !(event.getMessage().getData() instanceof ChatTakePayMsgAttachment)) {
            return;
        }
        ChatTakePayMsgAttachment attachment = (ChatTakePayMsgAttachment) event.getMessage().getData();
        updateRedPackageProgress(attachment.getRedPackMsgCnt(), attachment.getPerRedPackMsgCnt(), attachment.getRedPackMsgCnt() >= attachment.getPerRedPackMsgCnt(), false);
    }

    /**
     * Draws the ring and the icon animation; it does nothing until the widget has been inflated.
     */
    private void updateRedPackageProgress(int remainChatCount, int perRedPackMsgCnt, boolean showRedPackage, boolean firstLoad) {
        if (redPackageProgressBar == null || redPackageOpenGuide == null || redPackageIcon == null) {
            return;
        }

        // A non-positive per-packet count leaves the ring untouched, which also keeps the modulo
        // below from dividing by zero.
        if (perRedPackMsgCnt > 0) {
            redPackageProgressBar.setLineCount(perRedPackMsgCnt);
            redPackageProgressBar.setMax(perRedPackMsgCnt);

            // Counts above one packet's worth wrap, so the ring shows progress within the current
            // packet and an exact multiple shows as full. With 10 per packet: 25 shows 5, 20 shows
            // 10 rather than 0, and 7 shows 7.
            if (remainChatCount > perRedPackMsgCnt) {
                int currentProgress = remainChatCount % perRedPackMsgCnt;
                if (currentProgress == 0) {
                    currentProgress = perRedPackMsgCnt;
                }
                redPackageProgressBar.setProgress(currentProgress);
            } else {
                redPackageProgressBar.setProgress(remainChatCount);
            }
        }

        // With a packet available, the open guide appears and the icon loops a 1200 ms animation
        // until the else branch cancels it.
        if (showRedPackage) {
            redPackageOpenGuide.setVisibility(View.VISIBLE);
            Animation mAnimation = new LoopAnimation();
            mAnimation.setRepeatMode(-1);
            mAnimation.setRepeatCount(Animation.INFINITE);
            mAnimation.setDuration(1200);
            redPackageIcon.startAnimation(mAnimation);
        } else {
            redPackageOpenGuide.setVisibility(View.GONE);
            // The tooltip appears only on the first load, so later refreshes without a packet
            // don't show it again.
            if (firstLoad) {
                showRedPackageGuide();
            }
            if (redPackageIcon.getAnimation() != null) {
                redPackageIcon.getAnimation().cancel();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(RedPackageRefreshEvent event) {
        if (event == null) {
            return;
        }
        if (AppConfig.getSex() == 0) {
            showRedPackageGuide();
        }
        if (conversationFragment != null && conversationFragment.isVisible()) {
            conversationFragment.refresh();
        } else if (interactiveFragment != null && interactiveFragment.isVisible()) {
            interactiveFragment.refresh();
        }
    }

    /**
     * Decides the shared banner. When notifications are on, it hides the banner, records that, and
     * goes on to the location prompt. When they are off, it shows the notification prompt with
     * tracking and click handlers. So at most one prompt is visible, and nothing happens once the
     * user has closed the banner.
     */
    private void refreshNotifyBanner() {
        if (bannerDismissed) {
            return;
        }
        if (NotificationUtils.isNotificationEnabled(context)) {
            clLayout.setVisibility(View.GONE);
            notificationEnabled = true;
        } else {
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            builder.put("title", "开启通知，及时接受新消息");
            String params = builder.build().toString();
            StatisticsUtils.trackShow(context, -1173L, 5, params);
            notificationEnabled = false;
            clLayout.setVisibility(View.VISIBLE);
            tvInformTitle.setText("开启通知，及时接受新消息");
            tvInformContent.setText("交友成功率提升5倍");
            // The handlers are reassigned on every call so that the banner's actions always match
            // the prompt on screen; the flag makes onResume check again on return.
            clLayout.setOnClickListener(v -> {
                StatisticsUtils.trackClick(context, -1173L, 5, params);
                NotificationUtils.openNotificationSettings(getActivity());
                returnedFromSettings = true;
            });
            ivInformClose.setOnClickListener(v -> {
                clLayout.setVisibility(View.GONE);
                bannerDismissed = true;
            });
        }

        // Reached both right after enabling was detected and on later checks while notifications
        // stay on.
        if (notificationEnabled) {
            showLocationBanner();
        }
    }

    /**
     * Location counterpart of the notification prompt, using the same banner views, tracking id
     * and close behaviour; when location is already on, the banner is hidden.
     */
    private void showLocationBanner() {
        if (LocationUtils.isLocationEnabled(context)) {
            clLayout.setVisibility(View.GONE);
        } else {
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            builder.put("title", "开启定位，获得更多优质曝光");
            String params = builder.build().toString();
            StatisticsUtils.trackShow(context, -1173L, 5, params);
            clLayout.setVisibility(View.VISIBLE);
            tvInformTitle.setText("开启定位，获得更多优质曝光");
            tvInformContent.setText("开启定位曝光率提高200%");
            clLayout.setOnClickListener(v -> {
                StatisticsUtils.trackClick(context, -1173L, 5, params);
                LocationUtils.openLocationSettings(context);
                returnedFromSettings = true;
            });
            ivInformClose.setOnClickListener(v -> {
                clLayout.setVisibility(View.GONE);
                bannerDismissed = true;
            });
        }
    }

    /** The main screen shows the message tab: the notification banner is checked again. */
    public void onTabShown() {
        // getView() is null before the view is created and after it is destroyed, when the bound
        // banner views can't be used. Other tabs keep the banner hidden, as onPageSelected does.
        if (getView() != null && currentTab == 0) refreshNotifyBanner();
    }

    @Override
    public void onResume() {
        // Checks the banner once after a trip to settings, or after a stop while on tab 0, then
        // clears the flag so that later resumes skip the check.
        super.onResume();
        // 返回到当前界面后，刷新提示栏
        if (returnedFromSettings) {
            refreshNotifyBanner();
        }
        returnedFromSettings = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping while the conversation tab is shown marks the banner for a check on the next
        // resume, because the user can change notification or location settings in the meantime.
        if (currentTab == 0) {
            returnedFromSettings = true;
        }
    }

}

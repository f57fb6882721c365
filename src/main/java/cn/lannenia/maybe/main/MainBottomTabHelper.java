/*
 * Drives the bottom tab bar of the home screen. Clicks on the five tab containers map to indices:
 * 0 message, 1 trend, 2 mine, 3 make-friends, 4 voice room. selectTab reports each index to a
 * TabListener as a new selection or a reselection. The visual state, and selectedTab itself,
 * change only when updateTabState is called, so selection and rendering are separate steps. The
 * helper also keeps the app icon badge at tabIndex plus unreadCount, and recalculates it whenever
 * either value changes.
 */
package cn.lannenia.maybe.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import app.account.AccountManager;
import shared.core.app.badge.TabBadgeHelper;
import shared.core.app.event.TabMessageEvent;
import shared.core.util.AppBadgeManager;
import shared.core.util.FeatureSwitch;
import app.core.common.JsonObjectBuilder;
import app.core.common.track.EventTracker;

import cn.moyu.chat.R;
import cn.lannenia.maybe.SplashActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.example.work.bean.keep.UserInfo;

/**
 * 首页底部Tab
 */
public class MainBottomTabHelper {

    @BindView(R.id.cs_tab_message)
    public ViewGroup tabMessage;
    @BindView(R.id.cs_tab_voice_room)
    public ViewGroup tabVoiceRoom;
    @BindView(R.id.iv_trend_icon)
    public ImageView ivTrendIcon;
    @BindView(R.id.iv_message_icon)
    public ImageView ivMessageIcon;
    @BindView(R.id.iv_mine_icon)
    public ImageView ivMineIcon;
    @BindView(R.id.iv_make_friends_icon)
    public LottieAnimationView ivMakeFriendsIcon;
    @BindView(R.id.iv_voice_room_icon)
    public ImageView ivVoiceRoomIcon;
    @BindView(R.id.tv_new_follower_and_visitor_count)
    public TextView tvNewFollowerAndVisitorCount;
    @BindView(R.id.tv_message)
    public TextView mTvMessage;
    @BindView(R.id.tv_make_friends)
    public TextView mTvMakeFriends;
    @BindView(R.id.tv_mine)
    public TextView mTvMine;
    @BindView(R.id.tv_trend)
    public TextView mTvTrend;
    @BindView(R.id.tv_voice_room)
    public TextView mTvVoiceRoom;

    /**
     * Used as the context for event tracking and for the app badge count.
     */
    public Activity activity;
    /**
     * In each icon pair, element 0 is the unselected drawable and element 1 is the selected one;
     * updateTabState indexes them this way.
     */
    public int[] messageIcons = new int[]{R.drawable.icon_message_default, R.drawable.icon_message_select};
    public int[] trendIcons = new int[]{R.drawable.icon_trend_default, R.drawable.icon_trend_select};
    public int[] mineIcons = new int[]{R.drawable.icon_mine_default, R.drawable.icon_mine_select};
    public int[] voiceRoomIcons = new int[]{R.drawable.icon_voice_room_default, R.drawable.icon_voice_room_select};
    /**
     * Starts at -1 so that the first updateTabState call with any index from 0 to 4 is not
     * skipped.
     */
    public int selectedTab = -1;    // 当前被选中的Tab 0对话 1发现 2个人中心 3交友 4语音房
    public TabListener tabListener;
    /**
     * Added to unreadCount to form the app badge count.
     */
    public int tabIndex;
    /**
     * Holds the last number stored by updateNewVisitorCount. It stays 0 until that method is first
     * called.
     */
    public int unreadCount;
    public TabBadgeHelper badgeHelper;

    /**
     * bind must run first, because badgeHelper and the voice room visibility both use bound views.
     * When showVoiceRoom is false, the voice room tab is GONE and cannot be clicked.
     */
    public MainBottomTabHelper(Activity activity, View contentView, boolean showVoiceRoom, TabListener tabListener) {
        ButterKnife.bind(this, contentView);
        this.activity = activity;
        this.tabListener = tabListener;
        badgeHelper = new TabBadgeHelper(tabMessage);
        tabVoiceRoom.setVisibility(showVoiceRoom ? View.VISIBLE : View.GONE);
    }

    @OnClick(
        {
            R.id.cs_tab_make_friends,
            R.id.cs_tab_message,
            R.id.cs_tab_mine,
            R.id.cs_tab_trend,
            R.id.cs_tab_voice_room
        }
    )
    public void onClick(View view) {
        // With no listener, every click is ignored, including the TabMessageEvent post.
        if (tabListener == null)
            return;
        switch (view.getId()) {
            case R.id.cs_tab_message:
                // 消息
                selectTab(0);
                // Posted only when the feature switch is on, and after selectTab, so the listener
                // has already been told about the tab.
                if (FeatureSwitch.isEnabled()) {
                    // 通知消息Tab被点击
                    EventBus.getDefault().post(new TabMessageEvent());
                }
                break;
            case R.id.cs_tab_trend:
                // 发现
                selectTab(1);
                break;
            case R.id.cs_tab_make_friends:
                // 交友
                selectTab(3);
                break;
            // The mine tab maps to index 2 and make-friends to index 3, which is not the order of
            // the cases here.
            case R.id.cs_tab_mine:
                selectTab(2);
                break;
            case R.id.cs_tab_voice_room:
                selectTab(4);
                break;
            default:
                break;
        }
    }

    /**
     * Compares against selectedTab, which only updateTabState changes. Example: selectedTab 3 and
     * index 3 restarts the make-friends animation from 0, tracks type refresh and calls
     * onTabReselected(3). selectedTab 3 and index 0 tracks type friends, for leaving that tab, and
     * calls onTabSelected(0). tabListener must be non-null, since only onClick checks it. The
     * method is final, so subclasses cannot change the dispatch.
     */
    public final void selectTab(int index) {
        if (selectedTab == index) {
            if (selectedTab == 3) {
                ivMakeFriendsIcon.cancelAnimation();
                ivMakeFriendsIcon.setProgress(0);
                ivMakeFriendsIcon.playAnimation();
                JsonObjectBuilder builder = JsonObjectBuilder.create();
                builder.put("type", "refresh");
                EventTracker.track(activity, -9006L, 8, builder.build().toString());
            }
            tabListener.onTabReselected(index);
        } else {
            if (selectedTab == 3) {
                JsonObjectBuilder builder = JsonObjectBuilder.create();
                builder.put("type", "friends");
                EventTracker.track(activity, -9006L, 8, builder.build().toString());
            }
            tabListener.onTabSelected(index);
        }
    }

    /**
     * Returns at once for the current index. Otherwise it resets all five tabs to their unselected
     * icon and state, restores the make-friends label and stops its animation at 0, then marks the
     * one chosen tab. An index outside 0 to 4 leaves every tab unselected but is still stored in
     * selectedTab.
     */
    public void updateTabState(int index) {
        if (index == selectedTab)
            return;
        // 重置交友动画
        ivMakeFriendsIcon.cancelAnimation();
        ivMakeFriendsIcon.setProgress(0);
        // 各Tab恢复未选中状态
        mTvMakeFriends.setText(R.string.make_friend);
        mTvMakeFriends.setSelected(false);
        mTvTrend.setSelected(false);
        ivTrendIcon.setImageResource(trendIcons[0]);
        mTvVoiceRoom.setSelected(false);
        ivVoiceRoomIcon.setImageResource(voiceRoomIcons[0]);
        mTvMessage.setSelected(false);
        ivMessageIcon.setImageResource(messageIcons[0]);
        mTvMine.setSelected(false);
        ivMineIcon.setImageResource(mineIcons[0]);
        switch (index) {
            case 0:
                ivMessageIcon.setImageResource(messageIcons[1]);
                mTvMessage.setSelected(true);
                break;
            case 1:
                ivTrendIcon.setImageResource(trendIcons[1]);
                mTvTrend.setSelected(true);
                break;
            case 2:
                ivMineIcon.setImageResource(mineIcons[1]);
                mTvMine.setSelected(true);
                break;
            case 3:
                // 交友动画
                ivMakeFriendsIcon.playAnimation();
                // 显示刷新文案
                mTvMakeFriends.setText(R.string.refresh);
                mTvMakeFriends.setSelected(true);
                break;
            case 4:
                ivVoiceRoomIcon.setImageResource(voiceRoomIcons[1]);
                mTvVoiceRoom.setSelected(true);
                break;
            default:
                break;
        }
        selectedTab = index;
    }

    /**
     * The badge count is the new tabIndex plus the stored unreadCount. For example, 3 plus 2 gives
     * a badge of 5.
     */
    public void updateTabIndex(int tabIndex, boolean hasPressed) {
        if (badgeHelper != null)
            badgeHelper.update(tabIndex, hasPressed);
        this.tabIndex = tabIndex;
        AppBadgeManager.getInstance().setBadgeCount(activity, this.tabIndex + unreadCount, SplashActivity.class.getName());
    }

    public void updateNewVisitorCount(UserInfo userInfo) {
        // Null user info changes nothing, not even the badge.
        if (userInfo == null)
            return;
        // In active task mode the count comes from active_task_red_cnt; otherwise it is the number
        // of new visitors.
        int number = AccountManager.isActiveTaskMode() ? userInfo.active_task_red_cnt : userInfo.getNewVisitors();
        if (number > 0) {
            tvNewFollowerAndVisitorCount.setText(String.valueOf(number));
            tvNewFollowerAndVisitorCount.setVisibility(View.VISIBLE);
        } else {
            tvNewFollowerAndVisitorCount.setVisibility(View.GONE);
        }
        // The number is stored even when the label is hidden, so it still counts toward the badge
        // sum.
        unreadCount = number;
        AppBadgeManager.getInstance().setBadgeCount(activity, tabIndex + unreadCount, SplashActivity.class.getName());
    }

    /**
     * Implemented by the host. onTabSelected is called for a new index and onTabReselected when
     * the same index is clicked again.
     */
    public interface TabListener {
        /**
         * 底部Tab选中时回调
         *
         * @param index 首页index
         */
        void onTabSelected(int index);

        /**
         * 底部Tab重选时回调
         *
         * @param index
         */
        void onTabReselected(int index);
    }

}

package app.chat.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.ui.BaseFragment;
import app.core.common.JsonObjectBuilder;
import app.core.common.track.EventTracker;
import app.common.widget.tab.TabStyleUtil;
import app.account.AccountManager;
import app.chat.home.record.list.CallRecordFragment;
import app.chat.home.record.list.InteractFragment;
import app.chat.home.friend.list.FriendListFragment;
import app.ui.binding.LayoutUnreadCountBinding;
import app.chat.databinding.MessageTabsBinding;

import cn.moyu.chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息Tab 界面
 * 星标、密友、通话记录、互动过
 */
public class MessageTabsFragment extends BaseFragment {

    public MessageTabsBinding binding;

    public int currentIndex = 0;
    public String selectedType;
    public List<String> titles;
    public List<String> types;

    public FriendListFragment intimateFragment;    // 密友列表
    public FriendListFragment starFragment;    // 星标列表
    public CallRecordFragment avChatFragment;  // 通话记录列表
    public InteractFragment interactFragment;  // 互动过列表

    /**
     * 刷新页面
     */
    public void refreshCurrentPage() {
        // 互动 tab
        if (interactFragment != null && interactFragment.isVisible()) {
            interactFragment.refresh();
        }
    }

    public class TabsPagerAdapter extends FragmentPagerAdapter {

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 页面标题
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        // 页面 Fragment
        @Override
        public Fragment getItem(int position) {
            String type = types.get(position);

            switch (type) {
                case "INTIMATE":
                    if (intimateFragment == null) {
                        intimateFragment = new FriendListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "INTIMATE_FRIEND");
                        intimateFragment.setArguments(bundle);
                    }
                    return intimateFragment;
                case "STAR":
                    if (starFragment == null) {
                        starFragment = new FriendListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "STAR_MARK");
                        starFragment.setArguments(bundle);
                    }
                    return starFragment;
                case "AV_CHAT":
                    if (avChatFragment == null) {
                        avChatFragment = new CallRecordFragment();
                    }
                    return avChatFragment;

                default:
                    if (interactFragment == null) {
                        interactFragment = new InteractFragment();
                    }
                    return interactFragment;
            }
        }

        // 页面数量
        @Override
        public int getCount() {
            return titles.size();
        }

        // POSITION_NONE
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MessageTabsBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titles = new ArrayList<>();
        types = new ArrayList<>();
        titles.add("互动过");
        types.add("INTERACT");
        titles.add("密友");
        types.add("INTIMATE");
        titles.add("星标");
        types.add("STAR");
        titles.add("通话记录");
        types.add("AV_CHAT");
        binding.viewPager.setAdapter(new TabsPagerAdapter(getChildFragmentManager()));
        binding.viewPager.setOffscreenPageLimit(titles.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 页面滚动中
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // 页面选中
            @Override
            public void onPageSelected(int position) {
                reportTabEvent(currentIndex, false);
                currentIndex = position;
                selectedType = types.get(position);
                reportTabEvent(currentIndex, true);
            }

            // 滚动状态变化
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        TabStyleUtil.setupTabs(context, binding.tabLayout, binding.viewPager, titles,
                R.color.color_333333, R.color.color_ff3543, R.color.color_f6f7fb, R.color.color_ff4747_20);
        binding.viewPager.setCurrentItem(currentIndex);
        updateInteractBadge(unreadCount);
    }

    /**
     * tab红点数目
     */
    public int unreadCount;

    /**
     * 更新 `互动过` 角标
     */
    public void updateInteractBadge(int count) {
        unreadCount = count;
        if (types == null) return;
        int index = types.indexOf("INTERACT");
        if (index < 0) return;
        if (count <= 0) {
            TabStyleUtil.clearTabBadge(binding.tabLayout, index);
        } else {
            LayoutUnreadCountBinding layoutUnreadCountBinding = LayoutUnreadCountBinding.inflate(getLayoutInflater());
            if (count > 99) {
                layoutUnreadCountBinding.unreadTxt.setText(R.string.holder_99);
            } else {
                layoutUnreadCountBinding.unreadTxt.setText(String.valueOf(count));
            }
            TabStyleUtil.setTabBadgeView(context, binding.tabLayout, index, layoutUnreadCountBinding.getRoot());
        }
    }

    @Override
    public void onResumeTrack() {
        super.onResumeTrack();
        reportTabEvent(currentIndex, true);
        if (interactFragment != null && interactFragment.isVisible()) {
            interactFragment.onShown();
        }
    }

    @Override
    public void onPauseTrack() {
        super.onPauseTrack();
        reportTabEvent(currentIndex, false);
    }

    public void reportTabEvent(int currentIndex, boolean isReport) {
        if (currentIndex < 0) return;
        if (isReport) {
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            builder.put("sex", AccountManager.getSex() == 0 ? "2" : "1");
            builder.put("tab", titles.get(currentIndex));
            EventTracker.reportPageStart(this, -10, 5, "", builder.build().toString());
        } else {
            EventTracker.reportPageEnd(this, -10, 5);
        }
    }

    @Override
    public int getPageMode() {
        return 0;
    }
}

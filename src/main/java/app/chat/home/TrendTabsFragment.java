package app.chat.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.ui.BaseFragment;
import base.DensityUtils;
import app.core.common.ActivityStateUtil;
import app.core.common.track.EventTracker;
import app.common.widget.tab.TabStyleUtil;
import app.router.ChatRouter;
import app.account.AccountManager;
import app.ui.binding.TrendTabBinding;
import app.chat.trend.TrendListFragment;

import cn.moyu.chat.R;

import java.util.ArrayList;
import java.util.List;

public class TrendTabsFragment extends BaseFragment implements View.OnClickListener {

    public TrendTabBinding binding;

    public int currentIndex = 1;
    public List<String> titles;

    public TrendListFragment followFragment;
    public TrendListFragment allFragment;

    public class TrendPagerAdapter extends FragmentPagerAdapter {

        public TrendPagerAdapter(FragmentManager fm) {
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
            if (position == 0) {
                if (followFragment == null) {
                    followFragment = new TrendListFragment("follow");
                }
                return followFragment;
            } else {
                if (allFragment == null) {
                    allFragment = new TrendListFragment("all");
                }
                return allFragment;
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
        binding = TrendTabBinding.inflate(inflater);
        return binding.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.viewStatusBar.getLayoutParams().height = ActivityStateUtil.getStatusBarHeight(context);
        titles = new ArrayList<>();
        titles.add("关注");
        titles.add("精选");
        binding.viewPager.setAdapter(new TrendPagerAdapter(getChildFragmentManager()));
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
                reportTabEvent(currentIndex, true);
            }

            // 滚动状态变化
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        TabStyleUtil.setupStyledTabs(context, binding.indicator, binding.viewPager, titles, false,
                R.color.color_333333, DensityUtils.dp2px(context, 4.0F), R.color.color_666666, R.color.color_333333,
                DensityUtils.dp2px(context, 15.0F), DensityUtils.dp2px(context, 20.0F), Typeface.DEFAULT_BOLD);

        binding.viewPager.setCurrentItem(currentIndex);
        binding.tvPost.setOnClickListener(this);
    }

    @Override
    public void onResumeTrack() {
        super.onResumeTrack();
        reportTabEvent(currentIndex, true);
    }

    @Override
    public void onPauseTrack() {
        super.onPauseTrack();
        reportTabEvent(currentIndex, false);
    }

    public void reportTabEvent(int currentIndex, boolean isReport) {
        if (currentIndex < 0) return;
        switch (currentIndex) {
            case 0:
                if (isReport) {
                    EventTracker.reportPageStart(this, -21, 7, "", AccountManager.getUid());
                } else {
                    EventTracker.reportPageEnd(this, -21, 7);
                }
                EventTracker.reportPageView(context, -217L, 7);
                break;
            case 1:
                if (isReport) {
                    EventTracker.reportPageStart(this, -20, 7, "", AccountManager.getUid());
                } else {
                    EventTracker.reportPageEnd(this, -20, 7);
                }
                EventTracker.reportPageView(context, -207L, 7);
                break;
        }
    }

    @Override
    public int getPageMode() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_post) {
            //发布动态
            EventTracker.reportClick(context, currentIndex == 0 ? -217L : -207L, 7);
            ChatRouter.navigate("/trend/publish_trend", null);
        }
    }
}

/*
 * setupTabs styles a Material TabLayout that is linked to a pager and writes over its titles.
 * setupStyledTabs passes all of its arguments on to MagicIndicatorHelper. A badge is held in a
 * tab's custom view. setTabBadgeView swaps in a layout made of a title and the badge.
 * clearTabBadge removes the custom view, which brings back the tab's default look.
 */
package app.common.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

import core.module.common.widget.indicator.MagicIndicatorHelper;

/**
 * Tab style of the tab layouts bound to a ViewPager, and the badge shown beside a tab title.
 */
public class TabStyleUtil {

    public static void setupTabs(Context context, TabLayout tabLayout, ViewPager viewPager, List<String> titles,
                                 int normalColor, int selectedColor, int backgroundColor, int indicatorColor) {
        // setupWithViewPager replaces the tabs with ones built from the pager adapter, so the
        // titles below must be set after this call.
        tabLayout.setupWithViewPager(viewPager);
        // The colour arguments are resource ids; each one is resolved here to an ARGB value.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, normalColor), ContextCompat.getColor(context, selectedColor));
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, indicatorColor));
        // Stops at the shorter of the tab count and the title list. With 3 tabs and 2 titles, the
        // third tab keeps the title the adapter gave it.
        for (int i = 0; i < tabLayout.getTabCount() && i < titles.size(); i++) {
            tabLayout.getTabAt(i).setText(titles.get(i));
        }
    }

    /** Text titles in a MagicIndicator bound to viewPager (see MagicIndicatorHelper.bind). */
    public static void setupStyledTabs(Context context, MagicIndicator indicator, ViewPager viewPager, List<String> titles,
                                       boolean adjustMode, int indicatorColor, int indicatorHeight, int normalColor,
                                       int selectedColor, int normalSize, int selectedSize, Typeface selectedTypeface) {
        MagicIndicatorHelper.bind(context, indicator, viewPager, titles, adjustMode, indicatorColor, indicatorHeight,
                normalColor, selectedColor, normalSize, selectedSize, selectedTypeface);
    }

    /** Shows badge right of the title of tab index, in place of an earlier badge. */
    public static void setTabBadgeView(Context context, TabLayout tabLayout, int index, View badge) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) return;
        // The new layout takes the place of any earlier custom view, so calling this twice does
        // not stack two badges.
        tab.setCustomView(null);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        // TabLayout looks up android.R.id.text1 in a custom view and puts the tab's text into it,
        // so the title still shows.
        title.setId(android.R.id.text1);
        // Uses the layout's normal/selected colour list, so the title changes colour with the
        // tab's selection like a plain tab.
        title.setTextColor(tabLayout.getTabTextColors());
        layout.addView(title);
        // It is added after the title in a LinearLayout, which is horizontal by default, so the
        // badge sits to the right of the title at its own size.
        layout.addView(badge, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.setCustomView(layout);
    }

    public static void clearTabBadge(TabLayout tabLayout, int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // An index with no tab does nothing.
        if (tab != null) tab.setCustomView(null);
    }
}

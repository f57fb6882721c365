/*
 * Builds a CommonNavigator whose adapter makes one text title per list entry and a line indicator,
 * then attaches it to the MagicIndicator and links that to the ViewPager. Titles swap size and
 * typeface as they are selected or deselected, while their colours come from
 * SimplePagerTitleView's own selection handling.
 */
package core.module.common.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Binds a MagicIndicator of text titles to a ViewPager: a tap on a title selects its page, and the
 * selected title takes the selected colour, size (px) and typeface.
 */
public class MagicIndicatorHelper {

    public static void bind(Context context, MagicIndicator indicator, ViewPager viewPager, List<String> titles,
                            boolean adjustMode, int indicatorColor, int indicatorHeight, int normalColor,
                            int selectedColor, int normalSize, int selectedSize, Typeface selectedTypeface) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjustMode);
        // The adapter keeps the titles list itself, so getCount and getTitleView read it as it
        // stands whenever the navigator asks.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // super keeps the library's own selection handling, and size and typeface
                        // are set after it.
                        super.onSelected(index, totalCount);
                        // Sizes are pixels, not sp, so callers pass values already converted.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                        setTypeface(selectedTypeface);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                        // Deselection always returns to Typeface.DEFAULT, not to whatever typeface
                        // the view had before.
                        setTypeface(Typeface.DEFAULT);
                    }
                };
                title.setText(titles.get(index));
                // normalColor, selectedColor and indicatorColor are colour resource ids, resolved
                // here with ContextCompat.
                title.setNormalColor(ContextCompat.getColor(context, normalColor));
                title.setSelectedColor(ContextCompat.getColor(context, selectedColor));
                // index is captured per title, so a tap on the third title selects page 2.
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setColors(ContextCompat.getColor(context, indicatorColor));
                // indicatorHeight goes straight to the line height, in pixels.
                line.setLineHeight(indicatorHeight);
                return line;
            }
        });
        indicator.setNavigator(navigator);
        // ViewPagerHelper forwards the pager's scroll and page changes to the indicator, so swipes
        // move the line and reselect titles.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}

/*
 * Forwards every argument unchanged, in the same order, to MagicIndicatorHelper.bind, which does
 * the actual tab setup. The class keeps no state.
 */
package core.base.common.widget.tab;

import android.content.Context;
import android.graphics.Typeface;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

import core.module.common.widget.indicator.MagicIndicatorHelper;

/** The tab strip of a pager: text titles in a MagicIndicator (see MagicIndicatorHelper.bind). */
public class TabLayoutUtils {

    /**
     * Each call binds the given indicator and pager anew, with one tab per entry in titles.
     */
    public static void setup(Context context, MagicIndicator indicator, ViewPager viewPager, List<String> titles,
                             boolean adjustMode, int indicatorColor, int indicatorHeight, int normalColor,
                             int selectedColor, int normalSize, int selectedSize, Typeface selectedTypeface) {
        MagicIndicatorHelper.bind(context, indicator, viewPager, titles, adjustMode, indicatorColor, indicatorHeight,
                normalColor, selectedColor, normalSize, selectedSize, selectedTypeface);
    }
}

// Stand-in for the MagicIndicator tab-strip library: gives a CommonNavigator its tab titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public abstract class CommonNavigatorAdapter {
    private CommonNavigator navigator;

    public abstract int getCount();

    /** The title view must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
    }

    public void notifyDataSetChanged() {
        if (navigator != null) {
            navigator.notifyDataSetChanged();
        }
    }
}

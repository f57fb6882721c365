package core.widget;

import android.content.Context;

import core.base.common.pager.TabPagerItems;

/** The pages of a tab pager (titles and fragments), built for TabPagerAdapter. */
public class TabPager {

    public static class Builder extends TabPagerItems.TabPagerBuilder {
        public Builder(Context context) {
            super(context);
        }
    }

    public static class TabPagerBuilder extends Builder {
        public TabPagerBuilder(Context context) {
            super(context);
        }
    }
}

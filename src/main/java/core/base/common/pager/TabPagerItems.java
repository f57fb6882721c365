/*
 * The builder appends one Item per add call, in order, and that order becomes the page positions.
 * Duplicate titles or classes are allowed, since the list is a plain ArrayList.
 */
package core.base.common.pager;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** The pages of a tab pager: a title and a fragment (its class and arguments) each. */
public class TabPagerItems extends ArrayList<TabPagerItems.Item> {

    public static class Item {
        public final String title;
        public final Class<? extends Fragment> fragment;
        public final Bundle args;

        /**
         * Package-private, so code outside this package gets items only through
         * TabPagerBuilder.add.
         */
        Item(String title, Class<? extends Fragment> fragment, Bundle args) {
            this.title = title;
            this.fragment = fragment;
            this.args = args;
        }
    }

    public static class TabPagerBuilder {
        private final TabPagerItems items = new TabPagerItems();

        public TabPagerBuilder(Context context) {
        }

        public TabPagerBuilder add(String title, Class<? extends Fragment> fragment, Bundle args) {
            items.add(new Item(title, fragment, args));
            return this;
        }

        /**
         * Returns the builder's own list, not a copy, so any later add call on this builder also
         * changes the returned pages.
         */
        public TabPagerItems build() {
            return items;
        }
    }
}

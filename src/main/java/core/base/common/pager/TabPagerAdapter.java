/*
 * Creates each page's fragment on demand from the matching TabPagerItems entry, through the
 * class's no-argument constructor, and attaches the entry's Bundle as its arguments. The page
 * count and titles come from the same list, so positions line up across all three methods.
 */
package core.base.common.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** A pager of the fragments of items; only the page shown is resumed. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final TabPagerItems items;

    public TabPagerAdapter(FragmentManager fm, TabPagerItems items) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TabPagerItems.Item item = items.get(position);
        try {
            // A fragment class without an accessible no-argument constructor fails here, and the
            // error is rethrown as IllegalStateException.
            Fragment fragment = item.fragment.getDeclaredConstructor().newInstance();
            fragment.setArguments(item.args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
}

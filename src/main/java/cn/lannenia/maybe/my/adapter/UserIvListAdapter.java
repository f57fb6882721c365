/*
 * Sends each grid item to one of two providers by its class: strings go to the photo provider,
 * which gets the column count; anything else goes to the add provider.
 */
package cn.lannenia.maybe.my.adapter;

import java.util.List;

import app.mine.provider.ImageAddProvider;
import app.mine.provider.UserImageProvider;
import cn.lannenia.base.adapter.DefaultViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

/** Photo grid: a URL string is a photo (type 0), the Integer 1 is the add tile (type 1). */
public class UserIvListAdapter extends MultipleItemRvAdapter<Object, DefaultViewHolder> {
    private final int spanCount;

    public UserIvListAdapter(List<Object> data, int spanCount) {
        super(data);
        this.spanCount = spanCount;
        // This runs after spanCount is set because it triggers registerItemProvider, which passes
        // spanCount to the photo provider.
        finishInitialize();
    }

    @Override
    protected int getViewType(Object item) {
        // Any non-String item gets type 1, not only the Integer 1.
        return item instanceof String ? 0 : 1;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new UserImageProvider(spanCount));
        mProviderDelegate.registerProvider(new ImageAddProvider());
    }
}

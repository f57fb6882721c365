/*
 * Supplies the banner's item views. Each createView call makes a view through createImageView and
 * has displayImage load the item's image into it, passing a flag that is true only for this
 * loader's first view.
 */
package lib.common.banner;

import android.content.Context;
import android.view.View;

import cn.lannenia.base.view.banner.Banner;
import cn.lannenia.maybe.bean.BannerBean;

/** A banner's item view: createImageView makes it, displayImage shows the item's image in it. */
public abstract class BannerImageLoader<T extends View> implements Banner.ImageLoader {
    private boolean first = true;

    public abstract void displayImage(Context context, String url, boolean isFirst, T view);

    public abstract T createImageView(Context context);

    @Override
    public View createView(Context context, Object item) {
        T view = createImageView(context);
        // A BannerBean gives its image field; any other item gives String.valueOf, which is "null"
        // for null.
        displayImage(context, item instanceof BannerBean ? ((BannerBean) item).image : String.valueOf(item), first, view);
        first = false;
        return view;
    }
}

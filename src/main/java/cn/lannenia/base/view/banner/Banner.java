/*
 * Horizontal banner that pages through a list of items with a ViewPager. The setters store the
 * items, the loader, the listeners and the auto-play flag and return this for chaining. Nothing is
 * shown until start() installs a fresh adapter over the current items. With auto play, one shared
 * runnable advances the page and reposts itself. The runnable is cancelled by a new start() and
 * when the banner leaves the window.
 */
package cn.lannenia.base.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.BannerBean;
import core.view.banner.OnBannerClickListener;

/**
 * A paged banner: one page per item, made by the image loader (a NetImageView loading the item's
 * text as URL by default); with auto play it moves on every 3 s after start().
 */
public class Banner extends FrameLayout {
    /**
     * Auto-play interval in milliseconds; it is used both for the first post in start() and for
     * each repost.
     */
    private static final long DELAY = 3000;
    private final ViewPager pager;
    private final List<Object> images = new ArrayList<>();
    /**
     * Default page factory; String.valueOf turns any item, including a non-string, into the text
     * loaded as a URL.
     */
    private ImageLoader imageLoader = (context, item) -> {
        NetImageView view = new NetImageView(context);
        view.loadUrl(String.valueOf(item));
        return view;
    };
    private OnBannerListener listener;
    private boolean autoPlay = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one item the runnable neither moves nor reposts, so auto play stops by
            // itself.
            if (images.size() > 1) {
                // The modulo wraps the last page back to the first. For example, with 3 items on
                // page 2, (2 + 1) % 3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                postDelayed(this, DELAY);
            }
        }
    };

    /** Makes the view of one banner item. */
    public interface ImageLoader {
        View createView(Context context, Object item);
    }

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Copies the items into the banner's own list. A null list leaves it empty. The pager only
     * sees the new items after start() builds a new adapter.
     */
    public Banner setImages(List<?> items) {
        images.clear();
        if (items != null) {
            images.addAll(items);
        }
        return this;
    }

    /** The banners' pictures. */
    public Banner setData(List<BannerBean> banners) {
        List<String> pictures = new ArrayList<>();
        // banners must not be null. Each banner contributes only its image field, so pages are
        // loaded by that picture URL.
        for (BannerBean banner : banners) {
            pictures.add(banner.image);
        }
        return setImages(pictures);
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setOnItemClickListener(OnBannerListener listener) {
        return setOnBannerListener(listener);
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        // Adapts the other listener type through a method reference, replacing any listener set
        // before.
        return setOnBannerListener(listener::onBannerClick);
    }

    /** listener in place of the one set before. */
    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Clearing removes every page listener on the pager, including any added directly through
        // getViewPager().
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner setPageTransformer(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(false, transformer);
        return this;
    }

    /** Accepted, as the indicator's style; this banner draws no indicator. */
    public Banner setBannerStyle(int style) {
        return this;
    }

    /** Accepted; this banner draws no indicator. */
    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public ViewPager getViewPager() {
        return pager;
    }

    /** Shows the items set, from the first page. */
    public Banner start() {
        // Cancelling any pending advance first keeps repeated start() calls from stacking
        // runnables and speeding up the paging.
        removeCallbacks(next);
        // Each start() installs a new adapter, so the pager rebuilds its pages from the first
        // item.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so identity comparison
                // is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = imageLoader.createView(getContext(), images.get(position));
                // The listener field is read at click time, so one set after start() still
                // receives clicks, with the page's position.
                page.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The first advance comes one interval after start. Auto play is on unless
        // setAutoPlay(false) was called.
        if (autoPlay) {
            postDelayed(next, DELAY);
        }
        return this;
    }

    /** Shows the items set and moves on by itself. */
    public Banner startPlay() {
        autoPlay = true;
        return start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repost loop once detached. Reattaching does not resume it until start() or
        // startPlay() is called again.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

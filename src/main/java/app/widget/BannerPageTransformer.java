package app.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Banner page change: the pages beside the current one fade and shrink a little. */
public class BannerPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float off = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - off * 0.5f);
        page.setScaleY(1f - off * 0.1f);
    }
}

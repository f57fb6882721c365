/*
 * Binds an image tile (view type 0) in the post image grid, showing the wrapper's url with a
 * loading placeholder and a video badge when is_video is set. Taps on the image and the delete
 * icon go to the adapter's child click listener.
 */
package weli.trend.adapter;

import android.view.View;
import android.widget.LinearLayout;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.TrendPostImageWrapper;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class TrendPostImageProvider extends BaseItemProvider<TrendPostImageWrapper, DefaultViewHolder> {

    /**
     * Read on every bind, so changing it affects only rows bound afterwards; it picks the
     * center-crop load over the plain one.
     */
    public boolean centerCrop;

    public TrendPostImageProvider(boolean centerCrop) {
        this.centerCrop = centerCrop;
    }

    @Override
    public int viewType() {
        // Type 0 keeps image tiles apart from TrendPostAddProvider's type 1.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_trend_post_image;
    }

    @Override
    public void convert(DefaultViewHolder baseViewHolder, TrendPostImageWrapper trendPostImageWrapper, int i) {
        NetImageView ivIcon = baseViewHolder.getView(R.id.iv_image);
        LinearLayout llVideo = baseViewHolder.getView(R.id.ll_video);
        //显示视频标记
        llVideo.setVisibility(trendPostImageWrapper.is_video ? View.VISIBLE : View.GONE);
        if (centerCrop) {
            ivIcon.loadCenterCrop(trendPostImageWrapper.url, R.drawable.img_loading_placeholder);
        } else {
            ivIcon.loadImage(trendPostImageWrapper.url, R.drawable.img_loading_placeholder);
        }
        baseViewHolder.addOnClickListener(R.id.iv_image,R.id.iv_delete);
    }
}

/*
 * Runs once posted to the inflated banner group. It first installs an image loader that builds one
 * BannerMediaNetImageView per media item, then hands the group, media and callback to
 * ImageBanner.fillBanner.
 */
package app.media.banner

import android.content.Context
import android.view.ViewGroup
import cn.lannenia.base.view.banner.Banner
import cn.lannenia.maybe.view.BannerMediaNetImageView
import com.example.work.bean.keep.MediaBean

/** Fills the inflated banner: one BannerMediaNetImageView per media, video ones tagged. */
class BannerPostRunnable(
    private val context: Context,
    private val group: ViewGroup,
    private val fromMy: Boolean,
    private val urlList: List<MediaBean>,
    private val time: Long,
    private val callback: BannerCallback
) : Runnable {
    override fun run() {
        // The loader is set ahead of the fill step. If group has no img_view_banner, the ?. skips
        // it and fillBanner still runs.
        group.findViewById<Banner>(cn.lannenia.maybe.R.id.img_view_banner)?.setImageLoader { ctx, item ->
            val media = item as MediaBean
            BannerMediaNetImageView(ctx).apply {
                // A null frame_url loads an empty path; the video tag shows only when isVideo
                // holds.
                loadImage(media.frame_url.orEmpty(), false)
                setTagVisible(media.isVideo())
            }
        }
        ImageBanner.fillBanner(group, fromMy, urlList, time, callback)
    }
}

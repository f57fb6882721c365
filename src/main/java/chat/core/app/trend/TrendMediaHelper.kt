package chat.core.app.trend

import android.content.Context
import android.view.ViewGroup
import app.media.banner.ImageBanner
import com.example.work.bean.keep.MediaBean

/** The media of a trend row. */
object TrendMediaHelper {

    /** A tap on a media: the trend's media, the tapped index, opened from the banner, a video tapped. */
    fun interface OnMediaClickListener {
        fun onMediaClick(mediaList: List<MediaBean>, position: Int, banner: Boolean, isVideoSelect: Boolean)
    }

    /**
     * Shows the media as a banner in container (hidden when there are none). A locked trend's
     * media show alike; its row's unlock badge leads to paying for them.
     */
    fun bindMedia(context: Context, mediaList: List<MediaBean>?, container: ViewGroup, isLock: Boolean, trendId: Long, listener: OnMediaClickListener) {
        ImageBanner.setupImageBanner(context, mediaList, container, false, trendId) { list, position, _, _ ->
            listener.onMediaClick(list, position, true, list[position].isVideo())
        }
    }
}

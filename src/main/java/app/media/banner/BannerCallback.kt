package app.media.banner

import com.example.work.bean.keep.MediaBean

/** A click on a picture of a media banner. */
fun interface BannerCallback {
    fun onBannerClick(urlList: List<MediaBean>, position: Int, time: Long, fromMy: Boolean)
}

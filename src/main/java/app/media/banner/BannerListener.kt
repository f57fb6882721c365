package app.media.banner

import cn.lannenia.base.view.banner.OnBannerListener
import com.example.work.bean.keep.MediaBean

/** Hands a banner page click to the callback with the banner's media. */
class BannerListener(
    private val urlList: List<MediaBean>,
    private val callback: BannerCallback,
    private val time: Long,
    private val fromMy: Boolean
) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        callback.onBannerClick(urlList, position, time, fromMy)
    }
}

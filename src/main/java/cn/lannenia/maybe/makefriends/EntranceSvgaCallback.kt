package cn.lannenia.maybe.makefriends

import android.view.View
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/** Shows the top-right entrance's SVGA view once its animation is decoded, hides it if it fails. */
class EntranceSvgaCallback(private val subscriber: TabsSubscriber) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        subscriber.fragment.getBinding().entranceSvga.visibility = View.VISIBLE
    }

    override fun onError() {
        subscriber.fragment.getBinding().entranceSvga.visibility = View.GONE
    }
}

/*
 * Decodes queued SVGA beans strictly in turn, chaining each decode's finish to the next poll.
 */
package effects

import android.app.Activity
import cn.lannenia.common.bean.SVGADialogBean
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import common.ImageConfig
import java.net.URL
import java.util.LinkedList

/** Queues full-screen SVGA effects (gifts, entrances) and decodes them one after another. */
class SVGAHelper(private val activity: Activity?) {
    private val queue = LinkedList<SVGADialogBean>()
    private var playing = false

    fun showAnimation(bean: SVGADialogBean) {
        queue.offer(bean)
        if (!playing) playNext()
    }

    private fun playNext() {
        val bean = queue.poll()
        // An empty queue or a null activity clears playing; with no activity the polled bean is
        // dropped.
        playing = bean != null && activity != null
        if (!playing) return
        // bean.url resolves against the image prefix, so a relative path joins it and an absolute
        // URL replaces it.
        SVGAParser(activity).decodeFromURL(URL(URL(ImageConfig.getImagePrefix()), bean.url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) = playNext()
            override fun onError() = playNext()
        })
    }
}

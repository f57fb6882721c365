// Stand-in for the SVGA animation library's dynamic entity: keeps the
// images (url by layer key) and text layouts that replace layers of an animation.
package com.opensource.svgaplayer

import android.text.StaticLayout

class SVGADynamicEntity {
    val images = HashMap<String, String?>()
    val texts = HashMap<String, StaticLayout>()

    fun setDynamicImage(url: String?, forKey: String) {
        images[forKey] = url
    }

    fun setDynamicText(layoutText: StaticLayout, forKey: String) {
        texts[forKey] = layoutText
    }
}

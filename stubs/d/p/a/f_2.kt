// Stand-in for the SVGA animation library's dynamic entity (its obfuscated name): keeps the
// images (url by layer key) and text layouts that replace layers of an animation.
package d.p.a

import android.text.StaticLayout

class f_2 {
    val images = HashMap<String, String?>()
    val texts = HashMap<String, StaticLayout>()

    fun a(url: String?, key: String) {
        images[key] = url
    }

    fun a(layout: StaticLayout, key: String) {
        texts[key] = layout
    }
}

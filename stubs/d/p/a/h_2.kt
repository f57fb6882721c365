// Stand-in for the SVGA animation library's parser (its obfuscated name): no decoder here, so
// every parse reports failure through d_2.a().
package d.p.a

import android.content.Context
import java.net.URL

class h_2(context: Context) {
    fun a(url: URL, callback: d_2) {
        callback.a()
    }

    interface d_2 {
        fun a(videoItem: k_2)
        fun a()
    }
}

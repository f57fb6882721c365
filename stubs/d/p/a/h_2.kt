// Stand-in for the SVGA animation library's parser (its obfuscated name): no decoder here. It
// reads the file at the url off the main thread; a file that could be read gives an (empty)
// animation through d_2.a(videoItem), one that could not reports failure through d_2.a().
package d.p.a

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URL

class h_2(context: Context) {
    fun a(url: URL, callback: d_2) {
        Observable.fromCallable { url.openStream().use { it.readBytes() }; k_2() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.a(it) }, { callback.a() })
    }

    interface d_2 {
        fun a(videoItem: k_2)
        fun a()
    }
}

package core.lib.app.ext

import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.ContextCompat
import cn.lannenia.maybe.MainApplication

/** dp to px with the system density. */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun <T> T?.orDefault(default: T): T = this ?: default

/** A colour string such as "#ff6868"; 0 (transparent) for a blank or bad one. */
fun String?.parseColor(): Int = try {
    if (isNullOrBlank()) 0 else Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    0
}

/** A colour string such as "#ff6868", or the colour resource defaultRes for a blank or bad one. */
fun parseColor(color: String?, defaultRes: Int): Int = try {
    Color.parseColor(color)
} catch (e: RuntimeException) {
    ContextCompat.getColor(MainApplication.getContext(), defaultRes)
}

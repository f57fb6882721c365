package core.base.app.util

import android.graphics.Color
import androidx.core.content.ContextCompat
import cn.lannenia.maybe.MainApplication

/** This string, or default when it is null or empty. */
fun String?.stringOrDefault(default: String): String = if (isNullOrEmpty()) default else this

/** The colour "#rrggbb" / "#aarrggbb" names. */
fun String.toColorInt(): Int = Color.parseColor(this)

/** The colour this string names, or the colour resource defaultRes when it names none. */
fun String?.toColorIntOr(defaultRes: Int): Int = try {
    Color.parseColor(this)
} catch (e: RuntimeException) {
    ContextCompat.getColor(MainApplication.getContext(), defaultRes)
}

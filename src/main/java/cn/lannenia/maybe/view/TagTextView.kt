/*
 * Builds a fully styled tag from constructor values alone: 10 sp centred text, small padding, and
 * a rounded GradientDrawable with a border. The only constructor takes these values, so the view
 * is created in code rather than inflated.
 */
package cn.lannenia.maybe.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import core.lib.app.ext.dp2px

/** One tag: text in fontColor on a start-to-end gradient with a border, an optional icon before it. */
@SuppressLint("ViewConstructor")
class TagTextView(
    context: Context,
    fontColor: Int,
    borderColor: Int,
    text: String,
    startBgColor: Int,
    endBgColor: Int,
    iconRes: Int = 0,
    fontTypelace: Typeface = Typeface.DEFAULT_BOLD
) : AppCompatTextView(context) {
    init {
        setText(text)
        setTextColor(fontColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        typeface = fontTypelace
        gravity = Gravity.CENTER
        setPadding(5.dp2px(), 1.dp2px(), 5.dp2px(), 1.dp2px())
        background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startBgColor, endBgColor)).apply {
            cornerRadius = 8.dp2px().toFloat()
            // Integer division: if 1.dp2px() returns 3, the stroke is 3/2 + 1 = 2 px. If it
            // returns 1, the stroke is still 1 px.
            setStroke(1.dp2px() / 2 + 1, borderColor)
        }
        // An iconRes of 0 means no icon. Otherwise the icon goes at the start, 2 dp from the text.
        if (iconRes != 0) {
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            compoundDrawablePadding = 2.dp2px()
        }
    }
}

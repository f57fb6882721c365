/*
 * A frame that holds one centred text line. It starts GONE, and showEmpty and hide only toggle its
 * visibility.
 */
package cn.lannenia.maybe.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The "暂无数据" hint shown in place of an empty list.
 */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        addView(TextView(context).apply { text = "暂无数据" }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // It stays hidden until a caller reports an empty list through showEmpty.
        visibility = GONE
    }

    fun showEmpty() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}

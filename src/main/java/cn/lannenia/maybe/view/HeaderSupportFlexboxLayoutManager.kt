package cn.lannenia.maybe.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out in rows (flexDirection 0), wrapping to a new row when one is full
 * (flexWrap 1). All items are laid out at once; the list does not scroll by itself.
 */
class HeaderSupportFlexboxLayoutManager(val context: Context, val flexDirection: Int, val flexWrap: Int) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            if (flexWrap == 1 && x > paddingLeft && x + w > width - paddingRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}

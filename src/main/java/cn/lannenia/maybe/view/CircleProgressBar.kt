/*
 * Draws a ring whose filled share is progress / max, starting at the top and running clockwise.
 * Each setter stores its value and calls invalidate. onDraw then works out the arcs from the three
 * fields on every draw, so the setters can be called in any order.
 */
package cn.lannenia.maybe.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top with progress / max. With a line count the ring is cut
 * into that many segments, each filled whole.
 */
class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 3 dp, scaled by the screen density.
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val rect = RectF()
    private var max = 100
    private var progress = 0
    private var lineCount = 0

    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    fun setLineCount(lineCount: Int) {
        this.lineCount = lineCount
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the arc's path, so insetting by half its width keeps the whole
        // ring inside the view's bounds.
        val inset = paint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        // Progress is clamped to 0..max; a max of 0 or less draws an empty ring instead of
        // dividing by zero.
        val ratio = if (max > 0) progress.coerceIn(0, max).toFloat() / max else 0f
        val segments = lineCount.coerceAtLeast(1)
        val gap = if (lineCount > 1) 6f else 0f
        val sweep = 360f / segments
        // With segments, only whole segments fill: max 100, progress 55 and lineCount 4 give ratio
        // 0.55, sweep 90, and 2.2 truncated to 2, so filled is 180. Without segments the same
        // progress fills 198 degrees.
        val filled = if (lineCount > 1) (ratio * segments).toInt() * sweep else ratio * 360f
        for (i in 0 until segments) {
            val start = i * sweep
            paint.color = TRACK
            // drawArc counts 0 degrees at three o'clock, so -90 moves the start to the top. Half
            // the gap on each side separates a segment from its neighbours.
            canvas.drawArc(rect, start - 90 + gap / 2, sweep - gap, false, paint)
            // This is how much of the segment lies under the filled angle, clamped to 0..sweep.
            val part = (filled - start).coerceIn(0f, sweep)
            if (part > 0) {
                paint.color = FILL
                canvas.drawArc(rect, start - 90 + gap / 2, part - gap, false, paint)
            }
        }
    }

    private companion object {
        val TRACK = Color.parseColor("#33FF3543")
        val FILL = Color.parseColor("#FF3543")
    }
}

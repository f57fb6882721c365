// Stand-in for the SVGA animation library's drawable (its obfuscated name): holds the animation
// and its dynamic entity, and draws nothing.
package d.p.a

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class e_2(val videoItem: k_2, val dynamicEntity: f_2) : Drawable() {
    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}

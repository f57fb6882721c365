// Stand-in for the MagicIndicator tab-strip library: a line in the first colour along the bottom of
// the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Draws a bar lineHeight pixels tall across the selected title's bottom, in the first colour only.
 */
public class LinePagerIndicator implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineHeight;

    public LinePagerIndicator(Context context) {
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void draw(Canvas canvas, View selectedTitle) {
        canvas.drawRect(selectedTitle.getLeft(), selectedTitle.getBottom() - lineHeight,
                selectedTitle.getRight(), selectedTitle.getBottom(), paint);
    }
}

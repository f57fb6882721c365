// Stand-in for the MagicIndicator tab-strip library: what a CommonNavigator draws under its selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Canvas;
import android.view.View;

public interface IPagerIndicator {
    void draw(Canvas canvas, View selectedTitle);
}

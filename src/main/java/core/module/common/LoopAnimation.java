/*
 * An Animation that rotates its view about the view's centre through one sine wave per run.
 */
package core.module.common;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A gentle shake: rotates the view back and forth around its centre.
 */
public class LoopAnimation extends Animation {
    private float pivotX, pivotY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = width / 2f;
        pivotY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // One sine period per run, peaking at 15 degrees: 0.25 gives 15, 0.75 gives -15, and 0 and
        // 1 give 0.
        float degrees = (float) (Math.sin(interpolatedTime * 2 * Math.PI) * 15);
        t.getMatrix().setRotate(degrees, pivotX, pivotY);
    }
}

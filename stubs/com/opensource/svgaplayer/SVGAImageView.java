// Stand-in for the SVGA animation player's view: a plain ImageView that plays nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The player calls: set the animation, start, callback, stop. Nothing is drawn.
    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    public void startAnimation() {
    }

    public void setCallback(SVGACallback callback) {
    }

    public void stopAnimation() {
    }

    /** Steps to frame (and plays from there): accepted, nothing plays. */
    public void stepToFrame(int frame, boolean andPlay) {
    }
}

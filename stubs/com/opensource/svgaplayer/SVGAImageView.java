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

    // The obfuscated player calls of the SVGA library (d.p.a.*): set the animation, start, callback,
    // stop. Nothing is drawn.
    public void setVideoItem(d.p.a.k_2 videoItem) {
    }

    public void f() {
    }

    public void setCallback(d.p.a.c_2 callback) {
    }

    public void a() {
    }

    /** Steps to frame (and plays from there): accepted, nothing plays. */
    public void a(int frame, boolean andPlay) {
    }
}

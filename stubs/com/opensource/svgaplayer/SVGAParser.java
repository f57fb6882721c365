// Stand-in for the SVGA animation player's parser: it decodes nothing and answers every request
// with onError, so callers take their no-animation path.
package com.opensource.svgaplayer;

import android.content.Context;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        callback.onError();
    }
}

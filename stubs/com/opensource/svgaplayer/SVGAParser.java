// Stand-in for the SVGA animation player's parser: no decoder here. Like its obfuscated twin
// d.p.a.h_2 (which it hands the request to) it reads the file at the url off the main thread and
// answers with an (empty) animation when it could be read, with onError otherwise.
package com.opensource.svgaplayer;

import android.content.Context;

import java.net.URL;

import d.p.a.h_2;
import d.p.a.k_2;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new h_2(context).a(url, new h_2.d_2() {
            @Override
            public void a(k_2 videoItem) {
                callback.onComplete(new SVGAVideoEntity());
            }

            @Override
            public void a() {
                callback.onError();
            }
        });
    }
}

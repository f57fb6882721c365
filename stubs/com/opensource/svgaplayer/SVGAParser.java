// Stand-in for the SVGA animation player's parser: no decoder here. It reads the file at the url
// off the main thread and answers with an (empty) animation when it could be read, with onError
// otherwise.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        Observable.fromCallable(() -> {
                    try (InputStream in = url.openStream()) {
                        in.readAllBytes();
                    }
                    return new SVGAVideoEntity();
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onComplete, error -> callback.onError());
    }
}

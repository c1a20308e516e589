// Stand-in for SVGAPlayer (not served by any registry): written from this app's calls; it renders nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URL;
import java.util.List;

/** Cannot decode SVGA files: every decode reports onError on the main thread. */
public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser sShared = new SVGAParser(null);

    public SVGAParser(Context context) {
    }

    public static SVGAParser shareParser() {
        return sShared;
    }

    public void init(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        reportError(callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        reportError(callback);
    }

    /**
     * Unlike SVGAPlayer, which parses the asset or URL and hands the animation to onComplete, this
     * stub reads nothing and only posts onError.
     */
    private void reportError(final ParseCompletion callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError();
                }
            });
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    public static final class Companion {
        public SVGAParser shareParser() {
            return sShared;
        }
    }
}

// Stand-in for SVGAPlayer (not served by any registry): written from this app's calls; it renders nothing.
package com.opensource.svgaplayer.utils.log;

public class SVGALogger {
    public static final SVGALogger INSTANCE = new SVGALogger();
    private boolean mLogEnabled;

    public SVGALogger setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }
}

// Stand-in for SVGAPlayer (not served by any registry): written from this app's calls; it renders nothing.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onFinished();
}

package com.selsano.www.listener;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An SVGACallback whose callbacks do nothing, so users override only the ones they need.
 */
public abstract class OnSVGACallback implements SVGACallback {
    @Override
    public void onFinished() {
    }
}

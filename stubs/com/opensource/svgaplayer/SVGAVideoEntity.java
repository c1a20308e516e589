// Stand-in for SVGAPlayer (not served by any registry): written from this app's calls; it renders nothing.
package com.opensource.svgaplayer;

/** A decoded animation. The stand-in parser never produces one. */
public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}

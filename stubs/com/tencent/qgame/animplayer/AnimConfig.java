// Stand-in for VAP (not served by any registry): written from this app's calls; it renders nothing.
package com.tencent.qgame.animplayer;

/** Config of a decoded VAP video; the stand-in never decodes one. */
public class AnimConfig {
}

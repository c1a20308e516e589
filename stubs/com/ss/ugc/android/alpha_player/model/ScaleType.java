// Stand-in for ByteDance AlphaPlayer (not served by any registry): written from this app's calls; it plays nothing.
package com.ss.ugc.android.alpha_player.model;

public enum ScaleType {
    ScaleToFill,
    ScaleAspectFill
}

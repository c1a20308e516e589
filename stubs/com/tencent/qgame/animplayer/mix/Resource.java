// Stand-in for VAP (not served by any registry): written from this app's calls; it renders nothing.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

/** A fusion slot of a VAP video (image or text) by its tag. */
public class Resource {
    private String tag;
    private Bitmap bitmap;

    public String getTag() {
        return tag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

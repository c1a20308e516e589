// Stand-in for ByteDance AlphaPlayer (not served by any registry): written from this app's calls; it plays nothing.
package com.ss.ugc.android.alpha_player.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public class Configuration {
    private final Context mContext;
    private AlphaVideoViewType mAlphaVideoViewType = AlphaVideoViewType.GL_TEXTURE_VIEW;

    public Configuration(Context context, LifecycleOwner lifecycleOwner) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public AlphaVideoViewType getAlphaVideoViewType() {
        return mAlphaVideoViewType;
    }

    public void setAlphaVideoViewType(AlphaVideoViewType alphaVideoViewType) {
        mAlphaVideoViewType = alphaVideoViewType;
    }
}

// Stand-in for ByteDance AlphaPlayer (not served by any registry): written from this app's calls; it plays nothing.
package com.ss.ugc.android.alpha_player.model;

import android.text.TextUtils;

public class DataSource {
    private String mBaseDir;
    private String mPortraitPath;
    private String mLandscapePath;
    private boolean mLooping;

    public DataSource setBaseDir(String baseDir) {
        mBaseDir = baseDir;
        return this;
    }

    /**
     * The scale type is ignored in this stub, while AlphaPlayer keeps it with the path.
     */
    public DataSource setPortraitPath(String portraitPath, int portraitScaleType) {
        mPortraitPath = portraitPath;
        return this;
    }

    public DataSource setLandscapePath(String landscapePath, int landscapeScaleType) {
        mLandscapePath = landscapePath;
        return this;
    }

    public DataSource setLooping(boolean looping) {
        mLooping = looping;
        return this;
    }

    public String getPortraitPath() {
        return mBaseDir + mPortraitPath;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(mBaseDir) && !TextUtils.isEmpty(mPortraitPath) && !TextUtils.isEmpty(mLandscapePath);
    }
}

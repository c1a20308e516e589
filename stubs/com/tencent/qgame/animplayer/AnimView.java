// Stand-in for VAP (not served by any registry): written from this app's calls. It cannot decode
// video, so every startPlay reports onFailed (posted to the main thread) instead of completing:
// the app's failure paths show their static fallbacks (red packet, VapVideoPlayer placeholder) or
// close (buff dialog). GuardAnimationDialog only logs onFailed and stays open until its other exits.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    private static final int ERROR_TYPE_NO_DECODER = -1;

    private IAnimListener mAnimListener;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener animListener) {
        mAnimListener = animListener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
    }

    public void setOnResourceClickListener(OnResourceClickListener listener) {
    }

    public void setLoop(int playLoop) {
    }

    public void setScaleType(ScaleType scaleType) {
    }

    public void setVideoMode(int mode) {
    }

    public void enableVersion1(boolean enable) {
    }

    public void startPlay(File file) {
        reportFailed("cannot play " + (file == null ? null : file.getName()));
    }

    public void startPlay(AssetManager assetManager, String assetsPath) {
        reportFailed("cannot play asset " + assetsPath);
    }

    public void stopPlay() {
    }

    public boolean isRunning() {
        return false;
    }

    private void reportFailed(final String message) {
        final IAnimListener listener = mAnimListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(ERROR_TYPE_NO_DECODER, "VAP stand-in has no video decoder: " + message);
            }
        });
    }
}

/*
 * Default IAnimListener for the VAP animation player. It logs config-ready, start, complete,
 * destroy and failure events under the tag IAnimListener and does nothing else. Subclasses can
 * override only the events they need.
 */
package com.selsano.www.listener;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.fenlenia.comm.utils.LogUtils;

public class OnSimpleVapAnimListener implements IAnimListener {

    @Override
    public boolean onVideoConfigReady(AnimConfig config) {
        LogUtils.debug("IAnimListener", "onVideoConfigReady：" + config);
        // Returns true unconditionally; the config is only logged, never inspected or changed.
        return true;
    }

    @Override
    public void onVideoStart() {
        LogUtils.debug("IAnimListener", "onVideoStart");
    }

    /**
     * Left empty, so nothing is logged for the per-frame calls that carry each frameIndex.
     */
    @Override
    public void onVideoRender(int frameIndex, AnimConfig config) {
    }

    @Override
    public void onVideoComplete() {
        LogUtils.debug("IAnimListener", "onVideoComplete");
    }

    @Override
    public void onVideoDestroy() {
        LogUtils.debug("IAnimListener", "onVideoDestroy");
    }

    @Override
    public void onFailed(int errorType, String errorMsg) {
        // Logs both the numeric error type and its message; failure is not rethrown or passed on.
        LogUtils.debug("IAnimListener", "onFailed：code：" + errorType + "，msg：" + errorMsg);
    }
}

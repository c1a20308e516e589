// Stand-in for Aliyun player IPlayer (not served by any registry): written from this app's calls.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    /**
     * Each enum here holds only the constants this app uses; the SDK's enums also define other
     * mirror, rotate, scale and seek modes.
     */
    enum MirrorMode {MIRROR_MODE_NONE}

    enum RotateMode {ROTATE_0}

    enum ScaleMode {SCALE_ASPECT_FIT, SCALE_ASPECT_FILL}

    enum SeekMode {Accurate}

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    interface OnRenderingStartListener {
    }

    interface OnStateChangedListener {
    }

    interface OnChooseTrackIndexListener {
    }

    interface OnTrackReadyListener {
    }

    interface OnTrackChangedListener {
    }

    interface OnVideoSizeChangedListener {
    }

    interface OnSeekCompleteListener {
    }

    interface OnSeiDataListener {
    }

    interface OnSubtitleDisplayListener {
    }

    interface OnSnapShotListener {
    }

    interface OnVideoRenderedListener {
    }

    interface OnReportEventListener {
    }
}

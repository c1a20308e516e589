/*
 * Plays gift video animations in a container one after another, downloading each file first when
 * it is not already stored locally. showVideoAnimation queues a URL while a video is in progress.
 * Otherwise it looks up the local path and either plays the file directly or asks
 * GiftVideoDownLoader to fetch it. Download results come back through mHandler on the main thread.
 * Both the end of playback and a failed download lead to videoAnimationFinishOperation, which
 * hides the container and takes up the next queued URL. clear marks the object destroyed so late
 * results are dropped.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.selsano.www.listener.OnCallBack;
import com.selsano.www.utils.GiftVideoDownLoader;
import com.selsano.www.utils.VideoAnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftVideoAnimationView2 {
    private VideoAnimationUtils videoAnimationUtils;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private ViewGroup giftVideoView;
    /**
     * True from the moment a URL is taken up until its playback ends or its download fails; while
     * it is true, new URLs are queued.
     */
    private boolean giftVideoOperationing;
    /**
     * URLs waiting to play, taken oldest first.
     */
    private List<String> urlList = new ArrayList<>();
    private boolean hasDestroy;

    /**
     * With this constructor videoAnimationUtils stays null, so playGiftVideo does nothing.
     */
    public GiftVideoAnimationView2(ViewGroup giftVideoView) {
        this.giftVideoView = giftVideoView;
    }

    public GiftVideoAnimationView2(Context context, LifecycleOwner lifecycleOwner, ViewGroup giftVideoView) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.giftVideoView = giftVideoView;
        videoAnimationUtils = new VideoAnimationUtils(context, lifecycleOwner, giftVideoView, new VideoAnimationUtils.VideoAnimationCallback() {
            @Override
            public void startAction() {
            }

            @Override
            public void endAction() {
                videoAnimationFinishOperation();
            }
        });
    }

    public GiftVideoAnimationView2(Context context, LifecycleOwner lifecycleOwner, ViewGroup giftVideoView, OnCallBack<Boolean> callBack) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.giftVideoView = giftVideoView;
        videoAnimationUtils = new VideoAnimationUtils(context, lifecycleOwner, giftVideoView, new VideoAnimationUtils.VideoAnimationCallback() {
            @Override
            public void startAction() {
            }

            @Override
            public void endAction() {
                videoAnimationFinishOperation();
                // The queue has already advanced by the time the caller is told true, so the next
                // URL is taken up before the callback runs.
                if (null != callBack) {
                    callBack.onCallBack(true);
                }
            }
        });
    }

    public void showVideoAnimation(String webUrl) {
        if (giftVideoOperationing) {
            urlList.add(webUrl);
        } else {
            giftVideoOperationing = true;
            // An empty path means the file is not stored yet, so it is downloaded and played later
            // from the load-success message.
            String localUrl = giftVideoDownLoader.getFilePath(webUrl);
            if (TextUtils.isEmpty(localUrl)) {
                giftVideoDownLoader.downloadHttp(webUrl);
            } else {
                playGiftVideo(webUrl, localUrl);
            }
        }
    }

    private void playGiftVideo(String url, String localUrl) {
        if (videoAnimationUtils != null) {
            giftVideoView.setVisibility(View.VISIBLE);
            videoAnimationUtils.start(localUrl);
        }
    }

    /**
     * Download results are turned into messages so that playback and queue changes run on the main
     * looper, whichever thread reports them. Code 3 carries the URL in obj and the local path
     * under "filePath"; code 4 carries only the URL.
     */
    private GiftVideoDownLoader giftVideoDownLoader = new GiftVideoDownLoader(new GiftVideoDownLoader.GiftVideoListener() {
        @Override
        public void loadSuccess(String localUrl, String url) {
            Message message = new Message();
            message.obj = url;
            message.getData().putString("filePath", localUrl);
            message.what = 3;
            mHandler.sendMessage(message);
        }

        @Override
        public void loadFail(String url) {
            Message message = new Message();
            message.obj = url;
            message.what = 4;
            mHandler.sendMessage(message);
        }
    }, "gift_video");

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // After clear, results of downloads still in progress are ignored.
            if (hasDestroy) {
                return;
            }
            if (msg.what == 3) {
                playGiftVideo((String) msg.obj, msg.getData().getString("filePath"));
            } else if (msg.what == 4) {
                // A failed download skips that URL and moves on to the next queued one.
                videoAnimationFinishOperation();
            }
        }
    };

    private void videoAnimationFinishOperation() {
        // The flag is cleared before the queue check so that the showVideoAnimation call below
        // starts the next URL instead of queueing it again.
        giftVideoOperationing = false;
        giftVideoView.setVisibility(View.INVISIBLE);
        if (urlList.size() > 0) {
            showVideoAnimation(urlList.remove(0));
        }
    }

    /**
     * Stops message handling, drops queued URLs and releases the player; any exception thrown here
     * is caught and not passed on.
     */
    public void clear() {
        try {
            hasDestroy = true;
            mHandler.removeCallbacksAndMessages(null);
            urlList.clear();
            if (videoAnimationUtils != null) {
                videoAnimationUtils.release();
            }
        } catch (Exception ignored) {
        }
    }
}

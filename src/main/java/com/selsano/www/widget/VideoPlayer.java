/*
 * Plays one video into a TextureView through a single MediaPlayer, from a file path, an http
 * address or a Uri. Start, stop, pause, reStart and release are not run directly: each is wrapped
 * in a PlayerMessage and queued on the shared MessagesHandlerThread. The surface listener connects
 * the player to the view's surface and starts auto play once that surface exists. After a start,
 * the message callback reads the video size and posts one of two resizes. resizeRatio resizes the
 * view to fit the video inside maxWidth by maxHeight; resizeCrop scales the picture to fill the
 * view.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.selsano.www.utils.FileCacheUtils;
import com.selsano.www.utils.queue.MessagesHandlerThread;
import com.selsano.www.utils.queue.PlayerMessage;
import com.fenlenia.comm.utils.SizeUtils;

public class VideoPlayer extends TextureView {

    private boolean autoPlay;

    private Uri videoUri;
    private String videoPath;
    private boolean AUTOPLAYED = false;
    private MediaPlayer mediaPlayer;
    private Surface mSurface;
    private int maxWidth, maxHeight;
    /**
     * Hold the video size reported by the player; resizeRatio overwrites them with the view size
     * it computes.
     */
    private int mVideoWidth, mVideoHeight;

    private boolean resizeRatio;
    /**
     * When true, landscape videos use resizeRatio and all others use resizeCrop, whatever
     * resizeRatio holds.
     */
    private boolean ratioScaleVtFitHz;  //视频比例大于屏幕比例，似高不似宽

    private boolean looping = true;
    private int seekTo = -1;

    public VideoPlayer(final Context context, AttributeSet attrs) {
        super(context, attrs);

        maxWidth = maxHeight = SizeUtils.dp2px(200.0f);
        initView();
    }

    private void initView() {
        mediaPlayer = new MediaPlayer();
        //设置成SurfaceTexture准备就绪监听
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                Log.d("VideoPlayer", "onSurfaceTextureAvailable," + mediaPlayer + "," + width + "," + height);
                // The new surface is handed to the player before the old one is released, so the
                // player is not left pointing at a released surface.
                Surface oldSurface = mSurface;
                mSurface = new Surface(surface);
                mediaPlayer.setSurface(mSurface);
                if (oldSurface != null) oldSurface.release();

                // Auto play waits for this point because play() refuses to start while autoPlay is
                // set and the surface is not yet available.
                if (autoPlay) play();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                                    int height) {
                Log.d("VideoPlayer", "onSurfaceTextureSizeChanged," + width + "," + height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                Log.d("VideoPlayer", "onSurfaceTextureDestroyed" + mediaPlayer);

                stop();
                // Queues a stop. Returning true lets the TextureView release the SurfaceTexture
                // itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void setVideoPath(String videoPath, boolean autoPlay, boolean isSetVolume) {
        Log.d("VideoPlayer", "setVideoPath " + autoPlay + " " + videoPath);
        this.videoPath = videoPath;
        this.videoUri = null;
        this.autoPlay = autoPlay;
        // When isSetVolume is false the player is muted; the two-argument overloads below always
        // pass false.
        if (!isSetVolume) mediaPlayer.setVolume(0, 0);
    }

    public void setVideoPath(Uri videoPath, boolean autoPlay, boolean isSetVolume) {
        Log.d("VideoPlayer", "setVideoPath " + autoPlay + " " + videoPath);
        this.videoUri = videoPath;
        this.autoPlay = autoPlay;
        if (!isSetVolume) mediaPlayer.setVolume(0, 0);
    }

    /**
     * Clears the source, so play() logs an empty path and returns until a new source is set.
     */
    public void reset() {
        videoPath = null;
        videoUri = null;
        autoPlay = false;
    }

    public void setVideoPath(String videoPath, boolean autoPlay) {
        setVideoPath(videoPath, autoPlay, false);
    }

    public void setVideoPath(boolean autoPlay, Uri videoPath) {
        setVideoPath(videoPath, autoPlay, false);
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public void setResizeRatio(boolean resizeRatio) {
        this.resizeRatio = resizeRatio;
    }

    public void setRatioScaleVtFitHz(boolean ratioScaleVtFitHz) {
        this.ratioScaleVtFitHz = ratioScaleVtFitHz;
    }

    /**
     * 开启声音
     */
    public void enableVolume() {
        mediaPlayer.setVolume(1.0f, 1.0f);
    }

    /**
     * 播放完成监听器
     */
    public void setCompleteListener(MediaPlayer.OnCompletionListener completeListener) {
        mediaPlayer.setOnCompletionListener(completeListener);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        mediaPlayer.setOnPreparedListener(onPreparedListener);
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        mediaPlayer.setOnInfoListener(onInfoListener);
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * 播放视频
     */
    public void play() {
        // Three guards in turn. Auto play without a surface waits for onSurfaceTextureAvailable, a
        // missing source aborts, and a call made while already playing is ignored.
        if (autoPlay && !isAvailable()) {
            Log.e("VideoPlayer", "autoPlay not available");
            return;
        }

        if (TextUtils.isEmpty(videoPath) && videoUri == null) {
            Log.e("VideoPlayer", "empty videoPath");
            return;
        }

        if (mediaPlayer.isPlaying()) {
            Log.e("VideoPlayer", "isPlaying");
            return;
        }

        Log.e("VideoPlayer", "play()");
        if (videoUri == null) {
            // Addresses starting with "http" are fetched through the file cache first. The local
            // copy starts only if the view is still visible when it arrives.
            if (videoPath.startsWith("http")) {
                FileCacheUtils.getInstance().getFile(videoPath, file -> {
                    if (getVisibility() == VISIBLE) {
                        startPlay(file.getAbsolutePath());
                    }
                });
            } else {
                startPlay(videoPath);
            }
        } else {
            startPlay(videoUri);
        }
    }

    /**
     * 准备播放
     */
    private void startPlay(String path) {
        Log.e("VideoPlayer", "startPlay：" + path);
        // The callback receives the player, records the video size, and posts the resize to the
        // view's UI thread, where layout changes are made.
        PlayerMessage playerMessage = new PlayerMessage(mediaPlayer, "start", path, player -> {
            mVideoWidth = player.getVideoWidth();
            mVideoHeight = player.getVideoHeight();
            // Example with ratioScaleVtFitHz set: a 1920x1080 video is shown whole via
            // resizeRatio, while a 1080x1920 video fills the view via resizeCrop.
            if (ratioScaleVtFitHz) {
                //宽比例大
                if (mVideoWidth > mVideoHeight) {
                    post(this::resizeRatio);
                } else {
                    post(this::resizeCrop);
                }
            } else {
                if (resizeRatio) post(this::resizeRatio);
                else post(this::resizeCrop);
            }

            player.setLooping(looping);
            if (autoPlay) AUTOPLAYED = true;
        });
        MessagesHandlerThread.getInstance().addMessage(playerMessage);
    }

    private void startPlay(Uri uri) {
        PlayerMessage playerMessage = new PlayerMessage(mediaPlayer, "start", uri, player -> {
            mVideoWidth = player.getVideoWidth();
            mVideoHeight = player.getVideoHeight();
            if (ratioScaleVtFitHz) {
                //宽比例大
                if (mVideoWidth > mVideoHeight) {
                    post(this::resizeRatio);
                } else {
                    post(this::resizeCrop);
                }
            } else {
                if (resizeRatio) post(this::resizeRatio);
                else post(this::resizeCrop);
            }

            player.setLooping(looping);
            if (autoPlay) AUTOPLAYED = true;
        });
        MessagesHandlerThread.getInstance().addMessage(playerMessage);
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Only queues a message on the shared thread, like the other control methods; the player
        // itself is not touched here.
        MessagesHandlerThread.getInstance().addMessage(new PlayerMessage(mediaPlayer, "stop"));
    }

    /**
     * 暂停播放
     */
    public void pause() {
        MessagesHandlerThread.getInstance().addMessage(new PlayerMessage(mediaPlayer, "pause"));
    }

    public void reStart() {
        MessagesHandlerThread.getInstance().addMessage(new PlayerMessage(mediaPlayer, "reStart"));
    }

    /**
     * 释放
     */
    public void release() {
        MessagesHandlerThread.getInstance().addMessage(new PlayerMessage(mediaPlayer, "release"));
    }

    /**
     * 调整视频大小，完整显示且最大
     */
    public void resizeRatio() {
        Log.d("VideoPlayer", "resizeRatio --> w:" + mVideoWidth + ",h:" + mVideoHeight);
        // A zero dimension means no size is known yet, and it would also divide by zero below.
        if (mVideoWidth == 0 || mVideoHeight == 0) return;
        float ratio = (mVideoWidth * 1.0f) / (mVideoHeight * 1.0f);
        // 宽高相等，取换小的值
        if (mVideoWidth == mVideoHeight) {
            mVideoWidth = mVideoHeight = Math.min(maxWidth, maxHeight);
        } else {
            // Example with a 600x600 bound. A 1920x1080 video (ratio 1.78) gets width 600 and
            // height 337. A 1080x1920 video (ratio 0.56) first gets 600x1066; 1066 exceeds 600, so
            // the height becomes 600 and the width 337.
            mVideoWidth = maxWidth;
            mVideoHeight = (int) (mVideoWidth / ratio);

            if (mVideoHeight > maxHeight) {
                mVideoHeight = maxHeight;
                mVideoWidth = (int) (mVideoHeight * ratio);
            }
        }

        // getLayoutParams() is dereferenced, so the view must already have layout params when this
        // runs.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = mVideoWidth;
        layoutParams.height = mVideoHeight;
        setLayoutParams(layoutParams);
        Log.d("VideoPlayer", "resizeRatio <-- w:" + mVideoWidth + ",h:" + mVideoHeight);
    }

    /**
     * 充满视频窗口且居中，部分会被遮挡
     */
    public void resizeCrop() {
        Log.d("VideoPlayer", "resizeCrop w:" + mVideoWidth + ",h:" + mVideoHeight);
        if (mVideoWidth == 0 || mVideoHeight == 0) return;
        float vs = getWidth() / (mVideoWidth * 1.0f);  //计算缩放比例
        float hs = getHeight() / (mVideoHeight * 1.0f);
        Matrix matrix = new Matrix();
        // Takes the larger of the two axis ratios, so one axis fits exactly while the other
        // overflows and is cropped.
        float s = Math.max(vs, hs);
        // By default the frame is stretched to the view. The matrix undoes that stretch, centres
        // the frame at its own pixel size, then scales it by s about the view centre. Example:
        // view 1000x500 and video 500x500 give vs 2, hs 1 and s 2, so the picture spans x 0 to
        // 1000 and y -250 to 750, cutting 250 pixels from the top and bottom.
        matrix.preTranslate((getWidth() - mVideoWidth) / 2, (getHeight() - mVideoHeight) / 2); //将图像的中心移动到画布的中心
        matrix.preScale(mVideoWidth / (float) getWidth(), mVideoHeight / (float) getHeight()); // 画布缩放
        matrix.postScale(s, s, getWidth() / 2, getHeight() / 2);
        setTransform(matrix);
    }

    /**
     * Read in the start callback, so a change takes effect on the next start, not on one already
     * running.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}

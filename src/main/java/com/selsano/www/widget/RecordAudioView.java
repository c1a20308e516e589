/*
 * Turns press-and-hold on this text view into a voice recording. A press first checks the
 * microphone permission, then starts the AudioRecorder and shows the tip overlay. Sliding the
 * finger far enough up or down switches the view to a cancel state, and releasing the finger
 * either stops the recording or deletes it. The recorder's callbacks drive the tip's Chronometer:
 * each tick is turned into elapsed seconds and checked against the time limit, and a stop reports
 * the file URL and its seconds to OnRecordAudioListener. `init` must run before any touch, and
 * `destroy` releases the recorder.
 */
package com.selsano.www.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenlenia.comm.audio.AudioRecorder;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.permission.utils.PermissionUnitsKt;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 语音录制
 */
public class RecordAudioView extends AppCompatTextView {

    private static final String TAG_RECORD_CALLBACK = "Record_Callback";

    /**
     * mCurrentState holds one of these states and decides what a release does: in RECORD the
     * recording is stopped and sent, in CANCEL it is discarded, and in NORMAL nothing happens.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_CANCEL = 1;
    public static final int STATE_RECORD = 2;

    // 记录当前的状态
    private int mCurrentState = STATE_NORMAL;

    private RecordAudioViewTip mRecordAudioViewTip;
    private AudioRecorder mAudioRecorder;

    private boolean isRecording;
    private int startY;
    private int mMaxMoveY; // 取消发送所需的滑动距离

    private OnRecordAudioListener mListener;

    /**
     * These limits are in seconds and are compared with mRecorderTime from the tick listener.
     * Reaching 60 stops the recording automatically; the 2-second minimum only picks which toast
     * errorCode 2 shows.
     */
    private final static long RECORD_MAX_TIME = 60;
    private final static long RECORD_MIN_TIME = 2;

    /**
     * Set by onStop, and cleared to "" when a recording is cancelled or fails.
     */
    private String mRecorderUrl = "";
    /**
     * mRecorderTime holds the latest elapsed whole seconds from a chronometer tick. mLastTime
     * holds the previous value, so the max-time check runs once per new second and not on every
     * tick.
     */
    private long mRecorderTime;
    private long mLastTime;

    public RecordAudioView(Context context) {
        super(context);
    }

    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before the view gets touch events, because changeState and the tip are used
     * without null checks. The 80dp cancel distance is converted to pixels once here.
     */
    public void init(Context context, RecordAudioViewTip recordAudioViewTip, OnRecordAudioListener listener) {
        mRecordAudioViewTip = recordAudioViewTip;
        mListener = listener;
        mMaxMoveY = SizeUtils.dp2px(80.0F);
        mAudioRecorder = new AudioRecorder(context, mOnMediaRecorderListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 检查录音权限
                boolean hasPermission = PermissionUnitsKt.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO);
                if (!hasPermission) {
                    if (mListener != null) {
                        mListener.onRecordPermission();
                    }
                    // Returning false on ACTION_DOWN means this view gets no MOVE or UP events for
                    // the gesture, so no recording state is ever set.
                    return false;
                } else {
                    if (mListener != null) {
                        mListener.onRecordStart();
                    }
                }

                // The press position is the reference point that moveOut measures the slide from.
                startY = (int) event.getY();
                LogUtils.debug("==touch==", "==down==" + startY);
                changeState(STATE_RECORD);
                mRecordAudioViewTip.setVisibility(View.VISIBLE);
                isRecording = true;
                if (mAudioRecorder != null) {
                    // Recording starts asynchronously; the chronometer is started in
                    // mOnMediaRecorderListener.onStart, not here.
                    mAudioRecorder.startRecording();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    int moveY = (int) event.getY(); // 当前滑动Y
                    // The state switches back to RECORD if the finger returns within the
                    // threshold, so cancelling can be undone before release.
                    boolean isCancel = moveOut(moveY);
                    changeState(isCancel ? STATE_CANCEL : STATE_RECORD);
                    LogUtils.debug("==touch==", moveY + "==move==" + mMaxMoveY + "==" + isCancel);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                LogUtils.debug("==touch==", "==UP==");
                // Stopping only requests the stop; the result comes back through onStop or
                // onError. After an automatic max-time stop, reset has cleared isRecording and set
                // NORMAL, so a later UP matches neither branch.
                if (isRecording && mCurrentState == STATE_RECORD) {
                    if (mAudioRecorder != null) {
                        mAudioRecorder.stopRecording();
                    }
                } else if (mCurrentState == STATE_CANCEL) {
                    mRecorderUrl = "";
                    mRecordAudioViewTip.getChronometer().stop();
                    mRecordAudioViewTip.getChronometer().setBase(SystemClock.elapsedRealtime());
                    if (mAudioRecorder != null) {
                        mAudioRecorder.deleteFile();
                        mAudioRecorder.release();
                    }
                }
                // Every release path ends here, so the tip is hidden and the button text is
                // restored whatever the outcome.
                reset();
                break;
        }
        return true;
    }

    private boolean moveOut(int moveY) {
        // The distance counts in either vertical direction: with startY 300 and mMaxMoveY 240px,
        // moveY 50 gives 250, which is at least 240, so it cancels.
        return Math.abs(moveY - startY) >= mMaxMoveY;
    }

    /**
     * Sets the button label and the tip image for the state; showNormal and showCancel also make
     * the tip visible.
     */
    private void changeState(int state) {
        mCurrentState = state;
        switch (mCurrentState) {
            case STATE_NORMAL:
                setText("按住说话");
                mRecordAudioViewTip.showNormal();
                break;
            case STATE_CANCEL:
                setText("取消发送");
                mRecordAudioViewTip.showCancel();
                break;
            case STATE_RECORD:
                setText("松开发送");
                mRecordAudioViewTip.showNormal();
                break;
        }
    }

    private final AudioRecorder.OnMediaRecorderListener mOnMediaRecorderListener = new AudioRecorder.OnMediaRecorderListener() {

        @Override
        public void onStart() {
            // Resetting the base to the current time makes the displayed time count up from zero
            // for each recording.
            mRecordAudioViewTip.getChronometer().setBase(SystemClock.elapsedRealtime());
            mRecordAudioViewTip.getChronometer().start();
            mRecordAudioViewTip.getChronometer().setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // Parsing both strings with the same pattern cancels any offset the parse
                    // adds, so only the displayed minutes and seconds count: "01:05" minus "00:00"
                    // is 65000 ms, which gives 65 s.
                    long base = getLongFromString("00:00");
                    long nowTime = getLongFromString(chronometer.getText().toString());
                    long updateTime = (nowTime - base) / 1000;// 已录制秒数
                    mRecorderTime = updateTime;
                    LogUtils.debug(TAG_RECORD_CALLBACK, chronometer.getText().toString() + "==" + base + "==" + nowTime + "==" + updateTime);
                    mRecordAudioViewTip.setRecordTime((int) updateTime);
                    if (mLastTime == updateTime) {
                        return;
                    }
                    mLastTime = updateTime;
                    // At 60 s the recording is stopped from the tick. reset clears isRecording, so
                    // the finger's later UP does not stop it again.
                    if (updateTime >= RECORD_MAX_TIME) {
                        LogUtils.debug(TAG_RECORD_CALLBACK, "达到最大时长，调用stopRecording()");
                        if (mAudioRecorder != null) {
                            mAudioRecorder.stopRecording();
                        }
                        reset();
                    }
                }
            });
        }

        @Override
        public void onStop(String url) {
            LogUtils.debug(TAG_RECORD_CALLBACK, "停止录制：" + url);
            // The seconds reported are those from the last tick, so a stop while the chronometer
            // shows "00:07" reports 7.
            mRecorderUrl = url;
            mRecordAudioViewTip.getChronometer().stop();
            mRecordAudioViewTip.getChronometer().setBase(SystemClock.elapsedRealtime());
            if (mListener != null) {
                mListener.onRecordAudio(mRecorderUrl, (int) mRecorderTime);
            }
        }

        @Override
        public void onError(int errorCode, Throwable e) {
            String message = e.getMessage();
            LogUtils.debug(TAG_RECORD_CALLBACK, "录制失败 ：" + errorCode + "，" + message);
            // Code 1 looks at the exception for the out-of-space text; code 2 uses the elapsed
            // seconds to choose between "too short" and a storage message.
            if (errorCode == 1) {
                if (e instanceof FileNotFoundException) {
                    if (message != null && message.contains("ENOSPC (No space left on device)")) {
                        ToastUtils.show("语音录制失败：设备存储空间不足");
                    } else {
                        ToastUtils.show("语音录制失败：" + message);
                    }
                } else {
                    ToastUtils.show("语音录制失败：" + message);
                }
            } else if (errorCode == 2) {
                if (mRecorderTime < RECORD_MIN_TIME) {
                    ToastUtils.show("说话时间太短");
                } else {
                    ToastUtils.show("语音录制失败：请检查设备存储空间是否充足");
                }
            } else if (errorCode == 3) {
                ToastUtils.show("语音录制失败：文件不存在");
            } else if (errorCode == 4) {
                ToastUtils.show("语音录制失败：文件损坏，请检查设备存储空间是否充足");
            }

            // After an error the listener is not called; only the URL and the chronometer are
            // cleared.
            mRecorderUrl = "";
            mRecordAudioViewTip.getChronometer().stop();
            mRecordAudioViewTip.getChronometer().setBase(SystemClock.elapsedRealtime());
        }
    };

    /**
     * 将字符串mm:ss 转换为长整型
     *
     * @param dateStr mm:ss
     * @return 时间
     */
    @SuppressLint("SimpleDateFormat")
    public long getLongFromString(String dateStr) {
        // Returns 0 for null, empty or unparseable input. The parsed value is in epoch
        // milliseconds, so only differences between two results mean anything.
        long datetime = 0;
        if (dateStr != null && !dateStr.equals("")) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                Date date = formatter.parse(dateStr);
                datetime = date.getTime();
            } catch (Exception ignored) {
            }
        }
        return datetime;
    }

    /**
     * 重置数据
     */
    private void reset() {
        // Clearing isRecording makes later MOVE events ignored until the next press.
        isRecording = false;
        changeState(STATE_NORMAL);
        mRecordAudioViewTip.setVisibility(View.INVISIBLE);
        mRecordAudioViewTip.reset();
    }

    /**
     * 回调函数
     */
    public interface OnRecordAudioListener {
        void onRecordAudio(String url, int second);

        void onRecordPermission();

        void onRecordStart();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        if (mAudioRecorder != null) {
            mAudioRecorder.release();
            mAudioRecorder = null;
        }
    }
}

/*
 * Records a voice clip of up to 15 seconds, shows its elapsed time and lets the user play it back,
 * reset it or save it. A click on the main icon starts recording. The recorder callbacks drive a
 * chronometer whose ticks set mRecorderTime and stop recording at the maximum. mRecordType tracks
 * the mode (0 idle, 1 recording, 2 playback), and updateRecordType keeps the icon, label and
 * buttons in step with it. Saving passes the clip's url and length in seconds to the dialog
 * listener. The dialog closes if the listener returns true or there is no listener.
 */
package com.selsano.www.dialog;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogVoiceBinding;
import com.fenlenia.comm.audio.AudioPlayer;
import com.fenlenia.comm.audio.AudioRecorder;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * 录音上传控件
 */
public class VoiceDialog extends BaseAppCompatDialog<DialogVoiceBinding> implements View.OnClickListener {

    private final FragmentActivity mActivity;
    private AudioRecorder mAudioRecorder;
    private AudioPlayer mAudioPlayer;
    /**
     * Current mode: 0 idle, 1 recording, 2 recorded and ready to play; written only through
     * updateRecordType except the initial 0 in initView.
     */
    private int mRecordType;
    private String mRecorderUrl;//原始音频url
    /**
     * Whole seconds recorded so far, set on each chronometer tick and zeroed by resetUi; the save
     * and max-length checks in onClick read it.
     */
    private long mRecorderTime;
    private static final long RECORD_MAX_TIME = 15;//最大时长
    private static final long RECORD_MIN_TIME = 6;//最短时长
    private long mLastTime;//用于解决chronometer回调多次问题

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
    }

    public VoiceDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.mActivity = fragmentActivity;
    }

    @Override
    protected DialogVoiceBinding getViewBinding() {
        return DialogVoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogVoiceRecorderIcon,
                mViewBinding.dialogVoiceResetText,
                mViewBinding.dialogVoiceSaveText
        };
    }

    /**
     * Puts the dialog at the bottom with width ratio 1.0, then builds the recorder with the
     * callback below and the player; both must exist before onClick uses them.
     */
    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.gravity = Gravity.BOTTOM;
        config.width = 0;
        config.widthRatio = 1.0f;
        addOnClickListener(this);
        mRecordType = 0;
        //录音处理
        mAudioRecorder = new AudioRecorder(mActivity, mAudioRecorderListener);
        //播放器
        initAudioPlayer();
    }

    @Override
    public void dismiss() {
        // Releases the recorder and player after the base dismiss; both null checks let dismiss
        // run even if initView never built them.
        super.dismiss();
        if (mAudioRecorder != null) {
            mAudioRecorder.release();
        }
        if (null != mAudioPlayer) {
            mAudioPlayer.release();
        }
    }

    /**
     * 录音回调
     */
    private final AudioRecorder.OnMediaRecorderListener mAudioRecorderListener = new AudioRecorder.OnMediaRecorderListener() {
        @Override
        public void onStart() {
            mViewBinding.dialogVoiceTime.setBase(SystemClock.elapsedRealtime());
            mViewBinding.dialogVoiceTime.start();

            // Each tick turns the displayed "mm:ss" text into seconds by parsing it and
            // subtracting the parse of "00:00", which cancels any time zone offset in the parsed
            // Date; for example "00:07" gives 7000 ms more than "00:00", so 7 seconds.
            mViewBinding.dialogVoiceTime.setOnChronometerTickListener(chronometer -> {
                long startTime = getLongFromString("00:00");
                long recordTime = getLongFromString(chronometer.getText().toString());
                long timeDifMill = (recordTime - startTime) / 1000;

                mRecorderTime = timeDifMill;
                LogUtils.debug("Record_Callback", chronometer.getText().toString() + "==" + startTime + "==" + recordTime + "==" + timeDifMill);
                // The progress bar and mRecorderTime update on every tick, even repeated ones,
                // before the duplicate guard below.
                mViewBinding.dialogVoiceRecorderProgress.update((int) timeDifMill);

                // A tick can repeat the same second; returning here means the max-length stop is
                // triggered at most once per distinct second value.
                if (mLastTime == timeDifMill) {
                    return;
                }
                mLastTime = timeDifMill;

                // At 15 seconds the UI switches to playback mode before stopping, the same order
                // used for a manual stop in onClick.
                if (timeDifMill >= RECORD_MAX_TIME) {
                    LogUtils.debug("Record_Callback", "达到最大时长，调用stopRecording()");
                    updateRecordType(2);
                    mAudioRecorder.stopRecording();
                }
            });

        }

        @Override
        public void onStop(String url) {
            LogUtils.debug("Record_Callback", "停止录制：" + url);
            // Keeps the file url for playback and save; the reset and save buttons appear only
            // once a recording has stopped.
            mRecorderUrl = url;
            mViewBinding.dialogVoiceTime.stop();
            mViewBinding.dialogVoiceResetText.setVisibility(View.VISIBLE);
            mViewBinding.dialogVoiceSaveText.setVisibility(View.VISIBLE);

        }

        @Override
        public void onError(int state, Throwable throwable) {
            String errorMsg = throwable.getMessage();
            LogUtils.debug("Record_Callback", "录制失败 ：" + state + "，" + errorMsg);
            // Only state 1 with a FileNotFoundException whose message mentions ENOSPC gets the
            // storage-full text; other state 1 errors show the raw message.
            if (state == 1) {
                if (throwable instanceof FileNotFoundException) {
                    if (errorMsg != null && errorMsg.contains("ENOSPC (No space left on device)")) {
                        ToastUtils.show("语音录制失败：设备存储空间不足");
                    } else {
                        ToastUtils.show("语音录制失败：" + errorMsg);
                    }
                } else {
                    ToastUtils.show("语音录制失败：" + errorMsg);
                }
            } else if (state == 2) {
                // mRecorderTime is read here before updateRecordType(0) below zeroes it, so a
                // short recording is reported as too short.
                if (mRecorderTime < RECORD_MIN_TIME) {
                    ToastUtils.show("录制时间太短");
                } else {
                    ToastUtils.show("语音录制失败：请检查设备存储空间是否充足");
                }
            } else if (state == 3) {
                ToastUtils.show("语音录制失败：文件不存在");
            } else if (state == 4) {
                ToastUtils.show("语音录制失败：文件损坏，请检查设备存储空间是否充足");
            }

            // Any error clears the url, resets the chronometer and returns to idle;
            // updateRecordType(0) also hides the reset and save buttons and zeroes the time.
            mRecorderUrl = "";
            mViewBinding.dialogVoiceTime.stop();
            mViewBinding.dialogVoiceTime.setBase(SystemClock.elapsedRealtime());
            updateRecordType(0);
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_voice_recorder_icon) {
            // In playback mode the icon toggles: it pauses if audio is playing, otherwise it plays
            // the saved url from the player.
            if (mRecordType == 2) {
                //播放
                if (StringUtils.isNotBlank(mRecorderUrl)) {
                    if (mAudioPlayer != null) {
                        if (mAudioPlayer.isPlaying()) {
                            mAudioPlayer.pause();
                        } else {
                            mAudioPlayer.playAudio(Uri.parse(mRecorderUrl));
                        }
                    }
                }
            } else {
                // Blocks starting again while the stored time is already at or above 15 seconds.
                if (mRecorderTime >= RECORD_MAX_TIME) {
                    ToastUtils.show("最大录制" + RECORD_MAX_TIME + "秒");
                    return;
                }

                //录制
                if (mAudioRecorder != null) {
                    // The recorder's own state decides between stop and start; mode 1 is set
                    // before startRecording, and resetUi inside it zeroes the timer.
                    if (mAudioRecorder.isRecording()) {
                        updateRecordType(2);
                        mAudioRecorder.stopRecording();
                    } else {
                        updateRecordType(1);
                        mAudioRecorder.startRecording();
                    }
                }
            }

        } else if (id == R.id.dialog_voice_reset_text) {
            //重置
            updateRecordType(0);
            if (null != mAudioPlayer && mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            }
        } else if (id == R.id.dialog_voice_save_text) {
            //保存
            if (null != mAudioPlayer && mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            }

            // Recordings under 6 seconds are refused; for example 5 seconds shows the
            // minimum-length toast and the dialog stays open.
            if (mRecorderTime < RECORD_MIN_TIME) {
                ToastUtils.show("最小录制" + RECORD_MIN_TIME + "秒");
                return;
            }

            //直接上传音频
            if (mOnDialogListener != null) {
                // The listener receives the url and the length as a decimal string, for example
                // "12", and returning false keeps the dialog open.
                if (mOnDialogListener.onConfirm(this, mRecorderUrl, String.valueOf(mRecorderTime))) {
                    dismiss();
                }
            } else {
                dismiss();
            }

        }
    }

    /**
     * Modes 0 and 1 both call resetUi, so entering either clears the time and hides reset and
     * save; mode 2 keeps the recorded time and hides the progress bar; other values only set
     * mRecordType.
     */
    private void updateRecordType(int type) {
        mRecordType = type;
        switch (type) {
            case 0:
                //初始化
                mViewBinding.dialogVoiceRecorderText.setText("点击录制");
                mViewBinding.dialogVoiceRecorderIcon.setImageResource(R.drawable.btn_record_90);
                mViewBinding.dialogVoiceRecorderProgress.setVisibility(View.VISIBLE);
                resetUi();
                break;
            case 1:
                //录制
                mViewBinding.dialogVoiceRecorderText.setText("停止录制");
                mViewBinding.dialogVoiceRecorderIcon.setImageResource(R.drawable.btn_stop_90);
                mViewBinding.dialogVoiceRecorderProgress.setVisibility(View.VISIBLE);
                resetUi();
                break;
            case 2:
                //播放
                mViewBinding.dialogVoiceRecorderText.setText("点击播放");
                mViewBinding.dialogVoiceRecorderIcon.setImageResource(R.drawable.btn_replay_90);
                mViewBinding.dialogVoiceRecorderProgress.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void initAudioPlayer() {
        // The player listener only logs state changes; playback errors are also shown to the user
        // as the error code name.
        mAudioPlayer = new AudioPlayer(mActivity, new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                LogUtils.debug("TagVoiceDialog", "onPlaybackStateChanged：" + playbackState);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                LogUtils.debug("TagVoiceDialog", "onIsPlayingChanged：" + isPlaying);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                LogUtils.debug("TagVoiceDialog", "播放错误: " + error.getErrorCodeName());
                ToastUtils.show(error.getErrorCodeName());
            }
        });
        // The player is built first and then initialized; playAudio in onClick relies on this
        // having run.
        mAudioPlayer.initializePlayer();
    }

    /**
     * 重置UI
     */
    private void resetUi() {
        mViewBinding.dialogVoiceTime.setBase(SystemClock.elapsedRealtime());
        mViewBinding.dialogVoiceResetText.setVisibility(View.INVISIBLE);
        mViewBinding.dialogVoiceSaveText.setVisibility(View.INVISIBLE);

        mRecorderTime = 0;
        mViewBinding.dialogVoiceRecorderProgress.update(0);
    }

    /**
     * Parses "mm:ss" into a Date's millisecond value; a null or empty string, or any parse
     * failure, yields 0 because the exception is swallowed.
     */
    public long getLongFromString(String timeString) {
        long mLong = 0L;
        try {
            if (timeString != null && !timeString.equals("")) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                mLong = format.parse(timeString).getTime();
            }
        } catch (Exception e) {
        }
        return mLong;
    }
}

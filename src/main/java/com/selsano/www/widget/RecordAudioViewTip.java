/*
 * A ConstraintLayout that inflates the recording tip layout and gives RecordAudioView its
 * controls: a background image that switches between recording and cancel, a seconds label filled
 * from a string resource, and the Chronometer whose ticks drive the recording timer.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsano.www.R;
import com.selsano.www.databinding.ViewRecordAudioTipBinding;

/**
 * @title: 语音录制提示框
 */
public class RecordAudioViewTip extends ConstraintLayout {

    private ViewRecordAudioTipBinding mViewBinding;

    public RecordAudioViewTip(@NonNull Context context) {
        this(context, null);
    }

    public RecordAudioViewTip(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordAudioViewTip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is attached to this view, and the label starts at zero seconds.
        mViewBinding = ViewRecordAudioTipBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setRecordTime(0);
    }

    /**
     * showNormal and showCancel both force the tip visible and differ only in the background
     * image.
     */
    public void showNormal() {
        setVisibility(VISIBLE);
        mViewBinding.recordAudioBg.setImageResource(R.mipmap.bg_voice_recording);
    }

    public void showCancel() {
        setVisibility(VISIBLE);
        mViewBinding.recordAudioBg.setImageResource(R.mipmap.bg_voice_cancel);
    }

    public void setRecordTime(int time) {
        // The int seconds are formatted into the item_voice_time string resource.
        String format = String.format(getResources().getString(R.string.item_voice_time), time);
        mViewBinding.recordAudioTime.setText(format);
    }

    public void reset() {
        setRecordTime(0);
    }

    /**
     * 获取Chronometer
     *
     * @return Chronometer
     */
    public Chronometer getChronometer() {
        // Returns the same Chronometer instance each time; RecordAudioView sets its base, starts
        // and stops it, and listens to its ticks.
        return mViewBinding.recordAudioChronometer;
    }
}

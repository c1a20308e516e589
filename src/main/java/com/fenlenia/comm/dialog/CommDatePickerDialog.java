/*
 * Bottom full-width dialog meant to pick a date and time with a WheelTime, with the shown units
 * set by the type flags. initView sets bottom gravity and full width on the shared config. setTime
 * fills the wheels with the current local time.
 */
package com.fenlenia.comm.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.view.WheelTime;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.databinding.DialogCommDatePickerBinding;
import com.fenlenia.comm.listener.OnDialogListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommDatePickerDialog extends BaseAppCompatDialog<DialogCommDatePickerBinding> implements View.OnClickListener {

    WheelTime wheelTime;
    // 显示的时间单位：年、月、日、时、分、秒
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    List<String> mDataList = new ArrayList<>();

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
    }

    public CommDatePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogCommDatePickerBinding getViewBinding() {
        return DialogCommDatePickerBinding.inflate(getLayoutInflater());
    }

    /**
     * Reads the device clock in the default time zone and calendar.
     */
    private void setTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January passes 0 to setPicker.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        wheelTime.setPicker(year, month, day, hours, minutes, seconds);
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        // Width 0 with ratio 1 gives a MATCH_PARENT width in dialogShow.
        config.gravity = Gravity.BOTTOM;
        config.width = 0;
        config.widthRatio = 1F;
        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected View[] initClickViews() {
        // No click views, so addOnClickListener in initView attaches nothing and onClick is not
        // wired to any view.
        return new View[]{};
    }
}

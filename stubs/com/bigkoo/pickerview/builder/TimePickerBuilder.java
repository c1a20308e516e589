// Stand-in for Android-PickerView (not served by any registry): written from this app's calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions mOptions = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions.context = context;
        mOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        mOptions.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mOptions.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mOptions.startDate = startDate;
        mOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        mOptions.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mOptions.layoutRes = res;
        mOptions.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        mOptions.textSizeContent = textSizeContent;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** Colours the library's default title bar, which a custom layout (setLayoutRes) replaces. */
    public TimePickerBuilder setTitleBgColor(int color) {
        // The colour is dropped; this stub draws no title bar even when no custom layout is set,
        // so these three calls change nothing.
        return this;
    }

    /** See setTitleBgColor. */
    public TimePickerBuilder setCancelColor(int color) {
        return this;
    }

    /** See setTitleBgColor. */
    public TimePickerBuilder setSubmitColor(int color) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mOptions);
    }
}

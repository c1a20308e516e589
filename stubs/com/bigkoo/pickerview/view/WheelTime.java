// Stand-in for Android-PickerView (not served by any registry): written from this app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Drives the six date wheels (year, month, day, hour, minute, second; absent ones may be null),
 * keeping each wheel's range valid for the ones before it and for the start/end dates.
 */
public class WheelTime {
    /**
     * Keeps each field's value in mValues and each wheel's first value in mMins. setPicker, or a
     * wheel selection, refreshes that field onward, clamping each later field to its calendar
     * range (years 1900 to 2100), narrowed by start or end dates that share all earlier fields.
     * getTime returns a Date here; the library's returns a formatted String.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] mWheels;
    private final int[] mValues = new int[6];
    private final int[] mMins = new int[6];
    private Calendar mStartDate;
    private Calendar mEndDate;

    public WheelTime(WheelView[] wheels, boolean[] type) {
        mWheels = wheels;
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mValues[field] = mMins[field] + index;
                    refresh(field + 1);
                }
            });
        }
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }

    /** month is zero-based, as in Calendar. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        int[] values = {year, month, day, h, m, s};
        System.arraycopy(values, 0, mValues, 0, 6);
        refresh(0);
    }

    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
        return calendar.getTime();
    }

    private boolean samePrefix(Calendar bound, int field) {
        for (int j = 0; j < field; j++) {
            if (bound.get(FIELDS[j]) != mValues[j]) {
                return false;
            }
        }
        return true;
    }

    private void refresh(int from) {
        Calendar probe = Calendar.getInstance();
        for (int i = from; i < 6; i++) {
            probe.clear();
            probe.set(mValues[0], Math.max(0, mValues[1]), 1);
            int min = i == 0 ? 1900 : probe.getActualMinimum(FIELDS[i]);
            int max = i == 0 ? 2100 : probe.getActualMaximum(FIELDS[i]);
            if (mStartDate != null && samePrefix(mStartDate, i)) {
                min = mStartDate.get(FIELDS[i]);
            }
            if (mEndDate != null && samePrefix(mEndDate, i)) {
                max = mEndDate.get(FIELDS[i]);
            }
            mValues[i] = Math.max(min, Math.min(mValues[i], max));
            mMins[i] = min;
            if (mWheels[i] != null) {
                List<Integer> items = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    items.add(i == 1 ? v + 1 : v);
                }
                mWheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                mWheels[i].setCurrentItem(mValues[i] - min);
            }
        }
    }
}

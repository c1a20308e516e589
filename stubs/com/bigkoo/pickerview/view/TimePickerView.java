// Stand-in for Android-PickerView (not served by any registry): written from this app's calls.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Finds the six wheels by id, labels them and fills them from the options' start, end and initial
 * dates. returnData passes the wheels' date with a null view to the listener.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private final WheelTime mWheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        WheelView[] wheels = new WheelView[6];
        for (int i = 0; i < 6; i++) {
            wheels[i] = findWheel(WHEEL_IDS[i]);
            if (wheels[i] != null) {
                wheels[i].setLabel(options.labels[i]);
            }
        }
        mWheelTime = new WheelTime(wheels, options.type);
        mWheelTime.setRangDate(options.startDate, options.endDate);
        setDate(options.date);
    }

    public void setDate(Calendar date) {
        Calendar c = date != null ? date : Calendar.getInstance();
        mWheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    /** Reports the date on the wheels to the select listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mWheelTime.getTime(), null);
        }
    }
}

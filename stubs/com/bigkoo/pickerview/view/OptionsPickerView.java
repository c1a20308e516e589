// Stand-in for Android-PickerView (not served by any registry): written from this app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/** Up to three independent option wheels (options1..options3 in the layout). */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] mWheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            mWheels[i] = findWheel("options" + (i + 1));
            if (mWheels[i] != null) {
                mWheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        if (mPickerOptions.optionsSelectChangeListener != null) {
                            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                                    current(0), current(1), current(2));
                        }
                    }
                });
            }
        }
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        int[] selected = {mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3};
        for (int i = 0; i < 3; i++) {
            if (mWheels[i] == null) {
                continue;
            }
            if (lists[i] == null) {
                mWheels[i].setVisibility(View.GONE);
                mWheels[i].setAdapter(null);
            } else {
                mWheels[i].setVisibility(View.VISIBLE);
                mWheels[i].setAdapter(new ArrayWheelAdapter<>(lists[i]));
                mWheels[i].setCurrentItem(selected[i]);
            }
        }
    }

    private int current(int i) {
        return mWheels[i] != null && mWheels[i].getAdapter() != null ? mWheels[i].getCurrentItem() : 0;
    }

    /** Reports the selected positions to the select listener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The view argument is always null here, whereas the library's OptionsPickerView
            // passes the clicked view to onOptionsSelect.
            mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), null);
        }
    }
}

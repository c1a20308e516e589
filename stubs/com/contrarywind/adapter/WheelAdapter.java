// Stand-in for WheelView of Android-PickerView (not served by any registry): written from this app's calls.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}

/*
 * Serves ready-made View objects as ViewPager pages, using each view itself as its page key.
 */
package com.fenlenia.comm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasePagerAdapter extends PagerAdapter {

    private final List<View> mViewList = new ArrayList<>();

    public BasePagerAdapter(List<View> list) {
        mViewList.clear();
        mViewList.addAll(list);
    }

    /**
     * Sends no change notification, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setData(List<View> list) {
        mViewList.clear();
        mViewList.addAll(list);
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so each view in the list is attached only while its
        // page is live.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so
        // views replaced by setData appear.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}

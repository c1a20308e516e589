/*
 * Page-change listener with empty bodies; because the class is concrete, it can be instantiated or
 * subclassed anonymously to override just one page callback.
 */
package com.fenlenia.comm.listener;

import androidx.viewpager.widget.ViewPager;

public class OnSimplePageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

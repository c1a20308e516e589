/*
 * Single callback that hands the index of the tapped tab to the implementer.
 */
package com.fenlenia.comm.listener;

/**
 * des:嵌套指示tab-点击监听器
 */
public interface OnIndicatorTabClickListener {

    void onTabClick(int clickIndex);
}

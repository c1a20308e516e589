package com.fenlenia.indicator.listener;

/**
 * Told which tab index the user tapped.
 */
public interface OnTabChangeListener {
    void onTabChanged(int index);
}

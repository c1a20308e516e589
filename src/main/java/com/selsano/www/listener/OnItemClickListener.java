/*
 * Reports a click on a list item with its view and position.
 */
package com.selsano.www.listener;

import android.view.View;

/**
 * Item Click
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

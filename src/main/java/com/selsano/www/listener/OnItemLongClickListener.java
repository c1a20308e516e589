package com.selsano.www.listener;

import android.view.View;

/**
 * Desp: Item Long Click
 */
public interface OnItemLongClickListener {
    /**
     * Receives the long-pressed view and its item position.
     */
    void onItemLongClick(View view, int position);
}

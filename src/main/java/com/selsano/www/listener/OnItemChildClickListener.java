package com.selsano.www.listener;

import android.view.View;

/**
 * Desp: Item Child Click
 */
public interface OnItemChildClickListener {
    /**
     * Fires for a child view inside a list item, and gives the item's position.
     */
    void onItemChildClick(View view, int position);
}

/*
 * Reports a click on a banner item with the tapped view and its position.
 */
package com.selsano.www.listener;

import android.view.View;

/**
 * Desp: Item Click
 */
public interface OnBannerItemClickListener {
    void onItemClick(View view, int position);
}

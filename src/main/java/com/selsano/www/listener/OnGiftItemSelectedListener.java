/*
 * Reports a chosen gift with its send and pager positions, and delivers the loaded gift data.
 */
package com.selsano.www.listener;

import com.selsano.www.message.bean.GiftBean;

/**
 * Desp: Gift item selected
 */
public interface OnGiftItemSelectedListener {

    void onItemSelected(GiftBean.GiftsBean data, int sendPosition, int pagerPosition);

    void onGiftData(GiftBean data);

}

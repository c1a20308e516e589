/*
 * Reports a chosen gift and its position, and delivers the full gift data.
 */
package com.selsano.www.listener;

import com.selsano.www.message.bean.GiftBean;

/**
 * Desp: Gift 礼物item 选择
 */
public interface OnGiftSelectedListener {

    void onItemSelected(GiftBean.GiftsBean data, int position);

    void onGiftData(GiftBean data);

}

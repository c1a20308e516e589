/*
 * Signals two actions that carry no arguments: a video call and a gift.
 */
package com.selsano.www.listener;

public interface OnMsgHtmlClickListener {

    void onCallVideo();

    void onGift();

}

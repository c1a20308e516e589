/*
 * Contract for views that can show and hide a loading indicator.
 */
package com.fenlenia.comm.mvp;

public interface BaseView {

    void showLoading(boolean isBlocking);
    void hideLoading();
}

/*
 * Single callback with no arguments, fired on a search click.
 */
package com.selsano.www.listener;

public interface OnSearchListener {

    void onSearchClick();

}

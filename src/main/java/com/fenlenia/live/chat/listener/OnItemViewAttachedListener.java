/*
 * Callback that reports the adapter position of a row view once it is attached.
 */
package com.fenlenia.live.chat.listener;

public interface OnItemViewAttachedListener {

    void onItemViewAttached(int adapterPosition);

}

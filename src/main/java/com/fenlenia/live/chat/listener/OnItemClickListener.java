/*
 * Callback receiving a tapped row's view, position and bound item.
 */
package com.fenlenia.live.chat.listener;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(View itemView, int itemPosition, T t);

}

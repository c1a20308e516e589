/*
 * Reports picture previews with a local-file flag, and item clicks carrying a child view, position
 * and id.
 */
package com.selsano.www.listener;

import android.view.View;

import java.util.List;

public interface OnUserDynamicListener {

    void onPicturePreview(List<String> pictures, int position, boolean isLocal);

    void onItemClick(View childView, int position, long id);

}

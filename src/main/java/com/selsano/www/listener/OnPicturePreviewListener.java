/*
 * Requests a preview of a list of picture paths, starting at one position.
 */
package com.selsano.www.listener;

import java.util.List;

/**
 * Desp: Picture preview
 */
public interface OnPicturePreviewListener {

    void onPicturePreview(List<String> pictures, int position);

}

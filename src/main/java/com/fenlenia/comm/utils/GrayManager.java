package com.fenlenia.comm.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Shows a window in grey (days of mourning) and back in colour.
 */
public class GrayManager {
    private static final GrayManager sInstance = new GrayManager();

    public static GrayManager getInstance() {
        return sInstance;
    }

    public void setLayerGrayType(View view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public void setLayerRecover(View view) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}

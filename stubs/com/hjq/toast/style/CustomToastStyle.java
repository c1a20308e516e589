// Stand-in for Toaster (not served by any registry): written from this app's calls.
package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

/** A toast laid out from the app's layout; its text goes into the TextView @android:id/message. */
public class CustomToastStyle implements IToastStyle<View> {
    private final int mLayoutId;
    private final int mGravity;
    private final int mXOffset;
    private final int mYOffset;

    public CustomToastStyle(int layoutId, int gravity, int xOffset, int yOffset) {
        mLayoutId = layoutId;
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(mLayoutId, null);
    }

    @Override
    public int getGravity() {
        return mGravity;
    }

    @Override
    public int getXOffset() {
        return mXOffset;
    }

    @Override
    public int getYOffset() {
        return mYOffset;
    }
}

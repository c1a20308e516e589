// Stand-in for Android-PickerView (not served by any registry): written from this app's calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * A bottom sheet over the activity's content: a dimmed backdrop (tap to close) holding the picker
 * layout. Wheels are found in the layout by the library's ids (year, month, ..., options1, ...).
 */
public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private final FrameLayout mRootView;
    private final View mContentView;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(0x60000000);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (options.layoutRes != 0) {
            mContentView = LayoutInflater.from(context).inflate(options.layoutRes, mRootView, false);
        } else {
            // Without a custom layout this stub shows only a plain white row of wheels. It has
            // none of the library's default title bar, so there are no cancel or confirm buttons.
            mContentView = new LinearLayout(context);
            mContentView.setBackgroundColor(Color.WHITE);
        }
        mContentView.setClickable(true);
        mRootView.addView(mContentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.customListener != null) {
            options.customListener.customLayout(mContentView);
        }
    }

    protected WheelView findWheel(String idName) {
        Context context = mPickerOptions.context;
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id != 0 ? mContentView.findViewById(id) : null;
        WheelView wheel = null;
        if (view instanceof WheelView) {
            wheel = (WheelView) view;
        } else if (mPickerOptions.layoutRes == 0) {
            wheel = new WheelView(context);
            ((LinearLayout) mContentView).addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (wheel != null) {
            wheel.setCyclic(false);
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.isCenterLabel(mPickerOptions.centerLabel);
        }
        return wheel;
    }

    public void show() {
        if (mRootView.getParent() == null) {
            ViewGroup content = ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
            content.addView(mRootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    public void dismiss() {
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }
}

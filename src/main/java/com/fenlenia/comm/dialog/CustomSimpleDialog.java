/*
 * Configures a plain Dialog's window from settings collected by its nested Builder: size,
 * position, dim level and cancel behaviour. build() copies the builder's values into fields;
 * onCreate applies the cancel rules when the dialog is first created, and each show() then
 * rewrites the window attributes from the stored fields. An explicit width or height in dp takes
 * precedence over a screen ratio, and a ratio of 0 or 1 maps to wrap-content or match-parent.
 * Cancel, dismiss and show listeners are passed through DialogInterfaceProxy before they reach the
 * base Dialog.
 */
package com.fenlenia.comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlenia.comm.R;
import com.fenlenia.comm.proxy.DialogInterfaceProxy;
import com.fenlenia.comm.utils.ScreenUtils;
import com.fenlenia.comm.utils.SizeUtils;

import java.lang.ref.WeakReference;

/**
 * 自定义 Simple Dialog（通用）
 */
public class CustomSimpleDialog extends Dialog {

    /**
     * Ratio fields are clamped to 0..1 in place on each show, so later reads see the clamped
     * value.
     */
    private float mWidthRatio; // 宽度比例
    private float mHeightRatio; // 高度比例
    /**
     * Explicit size in dp; any value above 0 overrides the matching ratio.
     */
    private int mWidth;
    private int mHeight;
    private float mDimAmount; // 背景灰度
    private int mGravity; // 对话框显示位置
    private boolean mCanceledOutside; // 点击外部是否关闭对话框
    private boolean mCancelable;
    private WeakReference<DialogFragment> mWeakReference;

    public CustomSimpleDialog(@NonNull Context context) {
        super(context);
    }

    public CustomSimpleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomSimpleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 监听器经 DialogInterfaceProxy 包装后再设置
     */
    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        super.setOnCancelListener(DialogInterfaceProxy.proxy(listener));
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(DialogInterfaceProxy.proxy(listener));
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(DialogInterfaceProxy.proxy(listener));
    }

    /**
     * Uses the builder's activity as the context and its style as the dialog theme, then copies
     * every setting; the host fragment is held only through a weak reference.
     */
    public CustomSimpleDialog(@NonNull Builder builder) {
        this(builder.fragmentActivity, builder.style);
        mWeakReference = new WeakReference<>(builder.dialogFragment);
        mWidthRatio = builder.widthRatio;
        mHeightRatio = builder.heightRatio;
        mWidth = builder.width;
        mHeight = builder.height;
        mDimAmount = builder.dimAmount;
        mGravity = builder.gravity;
        mCanceledOutside = builder.canceledOutside;
        mCancelable = builder.cancelable;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs during the first show, so these two calls take effect then and override
        // anything set on the dialog before showing.
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(mCanceledOutside);
        setCancelable(mCancelable);
    }

    @Override
    public void show() {
        // super.show() runs first so the window exists and is created before its attributes are
        // rewritten below.
        super.show();
        dialogShow();
    }

    /**
     * 按配置设置窗口动画、尺寸、位置和背景昏暗度
     */
    private void dialogShow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // A transparent background drops the theme's default window frame so only the content view
        // is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        /*根据显示位置设置窗口动画*/
        if (mGravity == Gravity.CENTER) {
            window.setWindowAnimations(R.style.CenterDialogTheme);
        } else if (mGravity == Gravity.BOTTOM) {
            window.setWindowAnimations(R.style.BottomDialogTheme);
        } else {
            window.setWindowAnimations(R.style.CenterDialogTheme);
        }
        // Out-of-range ratios clamp rather than fail: 1.5 becomes 1 (match parent) and -0.2
        // becomes 0 (wrap content).
        mWidthRatio = MathUtils.clamp(mWidthRatio, 0, 1);
        mHeightRatio = MathUtils.clamp(mHeightRatio, 0, 1);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        if (mWidth > 0) {
            windowParams.width = SizeUtils.dp2px(mWidth);
        } else if (mWidthRatio == 0) {
            windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (mWidthRatio == 1) {
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // A fractional ratio scales the screen width and truncates: 0.8 on a 1080-pixel screen
            // gives 864 pixels.
            windowParams.width = (int) (ScreenUtils.getScreenWidth() * mWidthRatio);
        }
        if (mHeight > 0) {
            windowParams.height = SizeUtils.dp2px(mHeight);
        } else if (mHeightRatio == 0) {
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (mHeightRatio == 1) {
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            windowParams.height = (int) (ScreenUtils.getScreenHeight() * mHeightRatio);
        }
        windowParams.gravity = mGravity;
        windowParams.dimAmount = mDimAmount;

        /*设置padding为0*/
        window.getDecorView().setPadding(0, 0, 0, 0);
        /*背景昏暗度*/
        if (mDimAmount > 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // All changes to windowParams are applied together here; editing the attributes object
        // alone does not update the window.
        window.setAttributes(windowParams);
    }

    /**
     * Returns the value from the builder; a later direct call to setCanceledOnTouchOutside is not
     * reflected here.
     */
    public boolean getCanceledOutside() {
        return mCanceledOutside;
    }

    public static final class Builder {

        private final FragmentActivity fragmentActivity; // 上下文
        private DialogFragment dialogFragment;

        private float widthRatio; // 宽度比例
        private float heightRatio; // 高度比例
        private int width;
        private int height;
        /**
         * Defaults apply unless overridden: 0.4 dim, centred, cancelable by back and outside
         * touch; width, height and both ratios start at 0, meaning wrap content.
         */
        private float dimAmount = 0.4f; // 背景灰色，默认0.4f
        private int gravity = Gravity.CENTER; // 对话框显示位置
        private boolean canceledOutside = true; // 点击外部是否关闭对话框，默认可关闭
        private boolean cancelable = true; // Dialog是否可以取消
        private int style = R.style.ThemeDialogComm; // 对话框主题

        public Builder(@NonNull FragmentActivity context) {
            this.fragmentActivity = context;
        }

        public Builder hostFragment(DialogFragment dialogFragment) {
            this.dialogFragment = dialogFragment;
            return this;
        }

        public Builder widthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public Builder heightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder dimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder canceledOutside(boolean canceledOutside) {
            this.canceledOutside = canceledOutside;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public CustomSimpleDialog build() {
            return new CustomSimpleDialog(this);
        }

    }

}

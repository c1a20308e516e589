/*
 * Edit text with an optional left icon and padding read from XML, plus a right-hand clear icon
 * that shows only while the field has focus and holds text. Lifting a touch over that icon empties
 * the field. initAttrs must run before init, which applies the stored values. Text changes and
 * focus changes both recompute the icon through setClearIconVisible, which keeps the other three
 * compound drawables as they are.
 */
package com.fenlenia.comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenlenia.comm.R;

/**
 * EditText
 */
public class AppCompatEditTextClear extends AppCompatEditText {

    /**
     * These indices follow the left, top, right, bottom order of the array that
     * getCompoundDrawables returns.
     */
    private static final int DRAWABLE_LEFT = 0;// 左边Drawable下标
    private static final int DRAWABLE_TOP = 1;// 上边Drawable下标
    private static final int DRAWABLE_RIGHT = 2;// 右边Drawable下标
    private static final int DRAWABLE_BOTTOM = 3;// 下边Drawable下标
    private Drawable mDrawableLeft;// 左边图标
    private Drawable mClearDrawable;// 右边图标
    private int mPaddingLeft;// 左边距
    private int mPaddingRight;// 右边距
    private int mPaddingTop;// 上边距
    private int mPaddingBottom;// 下边距
    private int mDrawablePadding;// 图标与文字间距
    /**
     * A positive value overrides all four single-side paddings.
     */
    private int mPaddingAll;// EditText 内边距

    @SuppressWarnings("unused")
    public AppCompatEditTextClear(Context context) {
        this(context, null);
    }

    public AppCompatEditTextClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    // 初始化属性
    private void initAttrs(Context context, AttributeSet attrs) {

        // 获取属性
        if (attrs != null) {

            // Reached only when attrs is non-null; otherwise every field keeps null or 0, so init
            // sets no left icon and zero padding.
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppCompatEditTextClear);

            mDrawableLeft = ta.getDrawable(R.styleable.AppCompatEditTextClear_love_drawable_left);// 左边图标
            mClearDrawable = ta.getDrawable(R.styleable.AppCompatEditTextClear_love_drawable_right);// 右边图标
            mPaddingAll = ta.getDimensionPixelSize(R.styleable.AppCompatEditTextClear_love_padding_all, 0);// 内边距

            mPaddingLeft = ta.getDimensionPixelSize(R.styleable.AppCompatEditTextClear_love_padding_left, 0);// 左边距
            mPaddingTop = ta.getDimensionPixelSize(R.styleable.AppCompatEditTextClear_love_padding_top, 0);// 上边距
            mPaddingRight = ta.getDimensionPixelSize(R.styleable.AppCompatEditTextClear_love_padding_right, 0);// 右边距
            mPaddingBottom = ta.getDimensionPixelSize(R.styleable.AppCompatEditTextClear_love_padding_bottom, 0);// 下边距

            mDrawablePadding = ta.getDimensionPixelSize(R.styleable.AppCompatEditTextClear_love_drawable_padding, 0);// 图标与文字间距

            // 资源回收
            ta.recycle();
        }
    }

    private void init() {

        setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, null, null);// 绑定左边图标
        setCompoundDrawablePadding(mDrawablePadding);// 设置图标与文字间距

        // Example: padding_all 8px with padding_left 20px gives 8px on every side; with
        // padding_all 0 each side uses its own value.
        if (mPaddingAll > 0) {
            setPadding(mPaddingAll, mPaddingAll, mPaddingAll, mPaddingAll);// 设置四边内边距
        } else {
            setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);// 设置四边内边距
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Both focus and non-empty text are needed, so a field that is not focused never shows the
        // icon.
        setClearIconVisible(hasFocus() && text.length() > 0);// 设置图标显示
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);// 设置图标显示
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {// 抬起

            // 获取EditText的DrawableRight
            Drawable drawableLeft = getCompoundDrawables()[DRAWABLE_RIGHT];
            // Only x is tested, against a band ending at the right padding edge. Example: width
            // 300, paddingRight 10, icon 24 wide gives x in 266..290. The event still goes to
            // super, and setText("") triggers onTextChanged, which hides the icon.
            if (drawableLeft != null && (event.getX() <= (getWidth() - getPaddingRight())) && (event.getX() >= (getWidth() - getPaddingRight() - drawableLeft.getBounds().width()))) {
                setText("");// 清空输入框
            }
        }
        return super.onTouchEvent(event);
    }

    // 设置控件图标是否显示
    private void setClearIconVisible(boolean visible) {

        // 给EditText设置图标
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[DRAWABLE_LEFT], getCompoundDrawables()[DRAWABLE_TOP], visible ? mClearDrawable : null, getCompoundDrawables()[DRAWABLE_BOTTOM]);
    }
}

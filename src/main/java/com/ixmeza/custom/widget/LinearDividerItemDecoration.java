/*
 * Draws a divider drawable between the items of a RecyclerView laid out in one direction. The
 * drawable comes from the theme's android:listDivider unless setDrawable replaces it; while there
 * is none, no space is reserved and nothing is drawn. getItemOffsets reserves a strip the size of
 * the divider below each item (vertical) or to its right (horizontal). onDraw paints the drawable
 * into that strip for each attached child, leaving out the first mSkipCount children and, unless
 * mHasBottom is set, the last one.
 */
package com.ixmeza.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能描述：RecyclerView 分割线
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "DividerItem";
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    private Drawable mDivider;
    private final Rect mBounds = new Rect();
    private int mOrientation;
    /**
     * When false, the last attached child gets no divider drawn, although getItemOffsets still
     * reserves its strip.
     */
    private boolean mHasBottom = false;
    /**
     * 跳过绘制前 N 个 item
     */
    private int mSkipCount;

    public LinearDividerItemDecoration(Context context) {
        init(context, VERTICAL);
    }

    public LinearDividerItemDecoration(Context context, int orientation) {
        init(context, orientation);
    }

    public LinearDividerItemDecoration(Context context, int orientation, boolean hasBottom) {
        mHasBottom = hasBottom;
        init(context, orientation);
    }

    private void init(Context context, int orientation) {
        // With no AttributeSet the attribute is resolved from the context's theme; the array is
        // recycled once the drawable is read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        if (mDivider == null) {
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this "
                    + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * 设置方向
     *
     * @param orientation 方向 {@link #HORIZONTAL} or {@link #VERTICAL}
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    /**
     * 使用 Drawable 资源设置分割线
     *
     * @param drawable 分割线 Drawable，不能为 null
     */
    public void setDrawable(@NonNull Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    /**
     * 设置跳过绘制头部item的数量
     *
     * @param count 跳过的数量
     */
    public void setSkipCount(int count) {
        mSkipCount = count;
    }

    /**
     * 获取分割线 Drawable
     *
     * @return Drawable
     */
    public Drawable getDrawable() {
        return mDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // drawHorizontal reads bounds through the layout manager, so drawing stops here when
        // either the layout manager or the divider is missing.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding the divider spans only the inner width and the canvas is clipped to
        // the padded area, so a partly scrolled child's divider does not show in the padding; save
        // and restore keep this clip from leaking into other drawing.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int childCount = parent.getChildCount();
        // With no children the count becomes -1 and the loop does not run.
        if (!mHasBottom) {
            childCount--;
        }
        for (int i = 0; i < childCount; i++) {
            if (i >= mSkipCount) {
                View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // The divider fills the bottom of the child's decorated bounds, which is the strip
                // getItemOffsets reserved, and it follows translationY so it moves with animating
                // items; e.g. bounds bottom 200, translationY 3.6 and height 2 give top 202,
                // bottom 204.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        int childCount = parent.getChildCount();
        if (!mHasBottom) {
            childCount--;
        }
        for (int i = 0; i < childCount; i++) {
            if (i >= mSkipCount) {
                final View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                // Example: bounds right 300, translationX -10 and divider width 4 give left 286,
                // right 290.
                final int right = mBounds.right + Math.round(child.getTranslationX());
                final int left = right - mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            // Each item gets the strip, including skipped and last ones, so spacing does not
            // depend on whether a divider is drawn in it.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}

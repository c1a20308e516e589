// Stand-in for recycler-view-divider (not served by any registry): written from this app's calls.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap of the given size between items (rows and columns in a grid) and fills it with the colour. */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int mSize;
    private final Paint mPaint = new Paint();

    private DividerDecoration(int color, int size) {
        mSize = size;
        mPaint.setColor(color);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = position % spanCount;
            outRect.left = column * mSize / spanCount;
            outRect.right = mSize - (column + 1) * mSize / spanCount;
            outRect.bottom = position / spanCount < (count - 1) / spanCount ? mSize : 0;
        } else if (position < count - 1) {
            boolean horizontal = layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
            if (horizontal) {
                outRect.right = mSize;
            } else {
                outRect.bottom = mSize;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mPaint.getColor() == 0) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            canvas.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, mPaint);
            canvas.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, mPaint);
            canvas.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), mPaint);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        /**
         * A fixed grey here; the library's default colour comes from the theme's
         * android:listDivider.
         */
        private int mColor = 0xFFE0E0E0;
        private int mSize;

        Builder(Context context) {
            mContext = context;
            // One pixel, not 1dp as in the library, unless size() is called.
            mSize = 1;
        }

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        /** size in the given TypedValue unit, e.g. COMPLEX_UNIT_DIP. */
        public Builder size(int size, int sizeUnit) {
            mSize = Math.round(TypedValue.applyDimension(sizeUnit, size, mContext.getResources().getDisplayMetrics()));
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(mColor, mSize);
        }
    }
}

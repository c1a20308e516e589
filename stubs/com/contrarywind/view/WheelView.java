// Stand-in for WheelView of Android-PickerView (not served by any registry): written from this app's calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/** A vertical wheel of the adapter's items: drag to move, it settles on the row in the centre. */
public class WheelView extends View {
    /**
     * Draws the centre row and four rows on each side, and moves mCurrentItem one row each time a
     * drag passes half a row. On release it snaps to the centre row with no fling or scroll
     * animation, unlike the library's wheel, which keeps scrolling after a fast swipe.
     */
    private static final int VISIBLE_ROWS = 7;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private int mSettledItem;
    private float mOffset; // dragged distance in px; positive moves towards later items
    private float mLastY;
    private boolean mCyclic = true;
    private boolean mCenterLabel = true;
    private String mLabel;
    private float mLineSpacingMultiplier = 1.6f;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16f);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        mSettledItem = currentItem;
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return mCyclic ? ((mCurrentItem % count) + count) % count : Math.max(0, Math.min(mCurrentItem, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            mPaint.setTextSize(size * getResources().getDisplayMetrics().density);
            requestLayout();
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        mTextColorOut = textColorOut;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mLineSpacingMultiplier = Math.max(1f, lineSpacingMultiplier);
        requestLayout();
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    /** true: the label is drawn with the centre row only; false: with every row. */
    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
    }

    /** Ends a drag in progress and settles on the row in the centre. */
    public void cancelFuture() {
        // In the library this only cancels the pending scroll task; here it also settles and can
        // call onItemSelected.
        settle();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float rowHeight() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        return (textHeight > 0 ? textHeight : mPaint.getTextSize()) * mLineSpacingMultiplier;
    }

    private boolean canMove(int delta) {
        int target = mCurrentItem + delta;
        return count() > 0 && (mCyclic || (target >= 0 && target < count()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float rowHeight = rowHeight();
        float centerY = getHeight() / 2f;
        mPaint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, mPaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, mPaint);
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = mCurrentItem + k;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * rowHeight - mOffset;
            boolean center = Math.abs(y - centerY) < rowHeight / 2;
            String text = String.valueOf(mAdapter.getItem(index));
            if (mLabel != null && (!mCenterLabel || center)) {
                text += mLabel;
            }
            mPaint.setColor(center ? mTextColorCenter : mTextColorOut);
            canvas.drawText(text, (getWidth() - mPaint.measureText(text)) / 2, y + baselineShift, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += mLastY - event.getY();
                mLastY = event.getY();
                float rowHeight = rowHeight();
                // Only drag distance moves the wheel; nothing tracks velocity, so a fast swipe
                // stops where the finger lifts.
                while (mOffset > rowHeight / 2 && canMove(1)) {
                    mCurrentItem++;
                    mOffset -= rowHeight;
                }
                while (mOffset < -rowHeight / 2 && canMove(-1)) {
                    mCurrentItem--;
                    mOffset += rowHeight;
                }
                if ((mOffset > 0 && !canMove(1)) || (mOffset < 0 && !canMove(-1))) {
                    mOffset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Calls the listener at once, and only when the settled row differs from the last one set or
     * settled; the library notifies after its scroll ends.
     */
    private void settle() {
        mOffset = 0;
        mCurrentItem = getCurrentItem();
        invalidate();
        if (mCurrentItem != mSettledItem) {
            mSettledItem = mCurrentItem;
            if (mListener != null) {
                mListener.onItemSelected(mCurrentItem);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}

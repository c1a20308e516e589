/*
 * An ItemTouchHelper callback that hands every drag and swipe decision to one
 * OnItemTouchHelperListener, and adds removal by dragging an item down to the bottom edge.
 * Movement flags and the long-press and swipe switches come from the listener. Moves and swipes
 * pass adapter positions to it. onChildDraw checks the delete zone on each frame, and isUp, which
 * getAnimationDuration sets, decides when a drag in that zone turns into a removal. clearView
 * resets that state and the item's scale and visibility.
 */
package com.ixmeza.callback.callback;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmeza.callback.interfaces.OnItemTouchHelperListener;

/**
 * @class describe ItemTouchHelper的回调监听类
 */
public class CustomItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * 可拖拽的方向
     */
    public static final int FLAGS_DRAG = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    /**
     * 可侧滑的方向 ItemTouchHelper.LEFT、ItemTouchHelper.RIGHT
     */
    public static final int FLAGS_SWIPE = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

    /**
     * Every override calls this with no null check, so it must be set before the helper uses this
     * callback.
     */
    private OnItemTouchHelperListener mOnItemTouchHelperListener;
    private boolean isDebug;

    public void setOnItemTouchHelperListener(OnItemTouchHelperListener onItemTouchHelperListener) {
        mOnItemTouchHelperListener = onItemTouchHelperListener;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public CustomItemTouchCallback() {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        /**
         * 是否支持长按拖拽，如果返回false，则不支持
         */
        return mOnItemTouchHelperListener.isLongPressDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        /**
         * 是否支持滑动删除，如果返回false，则不支持
         */
        return mOnItemTouchHelperListener.isItemViewSwipeEnabled();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        /**
         * 指定拖动方向和滑动删除方向 如果设置为0则表示不支持
         * @param dragFlags 拖动的方向。
         * @param swipeFlags 侧滑删除的方向。
         */
        return makeMovementFlags(mOnItemTouchHelperListener.onItemDragFlags(), mOnItemTouchHelperListener.onItemSwipeFlags());
    }

    /**
     * The returned boolean is the listener's result, which tells ItemTouchHelper whether the move
     * happened.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        /**
         * 在拖拽状态下不断调用，在该方法中实现数据交换，需要调用adapter的方法，更新数据
         * @param fromPosition 开始位置。
         * @param toPosition 结束位置。
         */
        return mOnItemTouchHelperListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    /**
     * Swiped items reach onItemRemove here, and items dropped in the delete zone reach it from
     * onChildDraw.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        /**
         * viewHolder被侧滑移出后调用
         * 需要在该方法中删除数据，需要调用adapter的方法，更新数据
         * @param position 侧滑的ViewHolder的位置
         */
        mOnItemTouchHelperListener.onItemRemove(viewHolder.getAdapterPosition());
    }

    /**
     * Becomes true when ItemTouchHelper asks for an animation duration. It is cleared by clearView
     * or by a removal in onChildDraw.
     */
    private boolean isUp = false;

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (isDebug) {
            Log.i("CustomItemTouchCallback", dY + "====" + recyclerView.getHeight() + "====" + viewHolder.itemView.getBottom());
        }
        // The zone starts where the downward offset covers the gap below the item: with a height
        // of 1000 and an item bottom of 800, a dY of 200 is inside the zone but 150 is not.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dY > 0
                && dY >= (recyclerView.getHeight() - viewHolder.itemView.getBottom())) {
            mOnItemTouchHelperListener.onDeleteChanged(true);
            // Once isUp is set while the item is in the zone, it is hidden and removed, and super
            // is skipped so it is not drawn again.
            if (isUp) {
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                isUp = false;
                mOnItemTouchHelperListener.onItemRemove(viewHolder.getAdapterPosition());
                return;
            }
        } else {
            // Runs on every frame outside the zone, so the listener gets repeated false values,
            // not just a single change.
            mOnItemTouchHelperListener.onDeleteChanged(false);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The 1.0 to 1.1 scale-up here pairs with the scale-down to 1.0 in clearView; changing
        // one value without the other leaves items resized.
        if (mOnItemTouchHelperListener.isItemDefaultAnim() && actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            //拖拽
            startItemAnim(viewHolder.itemView, 1.0f, 1.1f, 100);
        }
        // Called after the scale-up; viewHolder may be null here, so the listener must allow for
        // it.
        mOnItemTouchHelperListener.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        isUp = false;
        // Undoes the INVISIBLE set on removal, because the same view may be bound again.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        // Scaling from the current scaleX back to 1.0 also works if the scale-up has not finished.
        if (mOnItemTouchHelperListener.isItemDefaultAnim()) {
            //拖拽
            startItemAnim(viewHolder.itemView, viewHolder.itemView.getScaleX(), 1.0f, 100);
        }
        mOnItemTouchHelperListener.clearView(recyclerView, viewHolder);
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // Side effect that onChildDraw relies on to treat the item as released.
        isUp = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    /**
     * Animates scaleX and scaleY together from start to end; for example, 1.0 to 1.1 over 100 ms
     * enlarges the view by ten percent.
     */
    public void startItemAnim(View view, float start, float end, long duration) {
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", start, end);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", start, end);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, holder1, holder2);
        animator.setDuration(duration);
        animator.start();
    }
}

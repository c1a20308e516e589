/*
 * Adapts ItemTouchHelper's callbacks to an OnItemTouchHelperListener, which decides whether drag
 * and swipe are on, which directions are allowed and what a move or removal does. A dragged item
 * that crosses a delete line is also removed when the finger lifts: getAnimationDuration marks the
 * release in isUp, and the next onChildDraw inside the zone hides and removes the item. clearView
 * resets the flag and visibility, and items scale up while dragged when the listener asks for
 * default animation.
 */
package com.selsano.www.listener

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Canvas
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixmeza.callback.interfaces.OnItemTouchHelperListener

class ItemTouchCallback : ItemTouchHelper.Callback() {

    /**
     * Every overridden query dereferences this with !!, so it must be set before the helper is
     * attached to a RecyclerView.
     */
    private var mOnItemTouchHelperListener: OnItemTouchHelperListener? = null
    /**
     * Used only, with itemLocation, in the delete-zone threshold of onChildDraw.
     */
    private var deleteBtnLocation = 0
    var itemLocation = 0
    private var isDebug = false


    /**
     * Direction masks in the form makeMovementFlags takes: drag in all four directions, swipe only
     * sideways.
     */
    companion object {
        /**
         * 拖拽方向
         */
        const val FLAGS_DRAG =
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

        /**
         * 侧滑方向
         */
        const val FLAGS_SWIPE = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT


    }

    fun setOnItemTouchHelperListener(onItemTouchHelperListener: OnItemTouchHelperListener?) {
        mOnItemTouchHelperListener = onItemTouchHelperListener
    }

    /**
     * 删除按钮的位置
     * @param deleteBtnLocation
     */
    fun setDeleteBtnLocation(deleteBtnLocation: Int) {
        this.deleteBtnLocation = deleteBtnLocation
    }

    /**
     * 是否打印日志
     * @param isDebug
     */
    fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    /**
     * 设置是否支持长按拖拽
     *
     * @return true的话支持长按拖拽，反之。
     */
    override fun isLongPressDragEnabled(): Boolean {
        return mOnItemTouchHelperListener?.isLongPressDragEnabled()!!
    }

    /**
     * 设置是否支持滑动
     *
     * @return true的话支持滑动删除，反之。
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return mOnItemTouchHelperListener?.isItemViewSwipeEnabled()!!
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Combines the listener's drag and swipe masks into the single int ItemTouchHelper
        // expects.
        val dragFlags = mOnItemTouchHelperListener?.onItemDragFlags()!!
        val swipeFlags = mOnItemTouchHelperListener?.onItemSwipeFlags()!!
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The listener's return value tells ItemTouchHelper whether the move actually happened.
        return mOnItemTouchHelperListener?.onItemMove(
            viewHolder.bindingAdapterPosition,
            target.bindingAdapterPosition
        )!!
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        mOnItemTouchHelperListener?.onItemRemove(viewHolder.adapterPosition)
    }

    /** 松手标记：回弹动画开始时置为 true */
    private var isUp = false

    /**
     * 干涉当前item 是否需要判断 不需要的话直接 return super 就可以了
     * @param dX:水平偏移量
     * @param dY:垂直偏移量 - 判断是否需要删除
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (isDebug) {
            Log.i(
                "CustomItemTouchCallback",
                dY.toString() + "====" + recyclerView.height + "====" + viewHolder.itemView.bottom + "====" + deleteBtnLocation + "===" + itemLocation
            )
        }
        // Example: deleteBtnLocation 1800, itemLocation 200 and bottom 400 give 1200, so a
        // downward drag of 1200 px or more counts as over the delete button, because itemLocation
        // plus bottom plus dY then reaches deleteBtnLocation.
        if (dY >= deleteBtnLocation - itemLocation - viewHolder.itemView.bottom) {
            // Called on every frame inside the zone, so the listener can keep its delete indicator
            // in step.
            mOnItemTouchHelperListener?.onDeleteChanged(true)
            /*手指松开的时候就删除*/if (isUp) {
                /*并隐藏当前Item*/
                viewHolder.itemView.visibility = View.INVISIBLE
                // Clearing isUp first means removal is requested once per release; returning skips
                // super, so the hidden item is not redrawn at its offset.
                isUp = false
                mOnItemTouchHelperListener?.onItemRemove(viewHolder.adapterPosition)
                return
            }
        } else {
            mOnItemTouchHelperListener?.onDeleteChanged(false)
        }
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (mOnItemTouchHelperListener?.isItemDefaultAnim()!!) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                if (viewHolder != null) {
                    // Picks the item up by scaling it from 1.0 to 1.1 over 100 ms.
                    startItemAnim(viewHolder.itemView, 1.0f, 1.1f, 100)
                }
            }
        }
        mOnItemTouchHelperListener?.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Restores the visibility hidden by the delete path, since this view may be reused for
        // another item.
        isUp = false
        viewHolder.itemView.visibility = View.VISIBLE
        if (mOnItemTouchHelperListener?.isItemDefaultAnim()!!) {
            // Reverses the pick-up scale, from the current scale back to 1.0.
            startItemAnim(viewHolder.itemView, viewHolder.itemView.scaleX, 1.0f, 100)
        }
        mOnItemTouchHelperListener?.clearView(recyclerView, viewHolder)
    }

    override fun getAnimationDuration(
        recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float
    ): Long {
        /*松手后开始动画时做标记*/isUp = true
        // ItemTouchHelper asks for a duration when the release animation starts, so isUp is set
        // here rather than in a touch handler.
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
    }

    fun startItemAnim(view: View?, from: Float, to: Float, duration: Long) {
        val animX = PropertyValuesHolder.ofFloat("scaleX", from, to)
        val animY = PropertyValuesHolder.ofFloat("scaleY", from, to)
        // ObjectAnimator drives the view's scaleX and scaleY by property name, both over the same
        // start and end values.
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, animX, animY)
        objectAnimator.duration = duration
        objectAnimator.start()
    }

}

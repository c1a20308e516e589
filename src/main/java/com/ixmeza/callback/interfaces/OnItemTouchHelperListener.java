package com.ixmeza.callback.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @class describe RecyclerView的item点击拖拽监听接口类
 */
public interface OnItemTouchHelperListener {
    /**
     * 是否支持长按拖拽，如果返回false，则不支持
     */
    boolean isLongPressDragEnabled();

    /**
     * 是否支持滑动删除，如果返回false，则不支持
     */
    boolean isItemViewSwipeEnabled();

    /**
     * 获取拖拽的方向
     */
    int onItemDragFlags();

    /**
     * 获取侧滑的方向
     */
    int onItemSwipeFlags();

    /**
     * 在拖拽状态下不断调用，在该方法中实现数据交换，需要调用adapter的方法，更新数据
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * viewHolder被侧滑移出或拖入删除区域后调用
     * 需要在该方法中删除数据，需要调用adapter的方法，更新数据
     */
    void onItemRemove(int position);


    /**
     * 拖拽过程中不断调用，告知当前是否处于删除区域
     */
    void onDeleteChanged(boolean isDelete);

    /**
     * ViewHolder动画状态改变时回调
     */
    void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState);


    /**
     * ViewHolder 是否使用默认缩放动画
     */
    boolean isItemDefaultAnim();

    /**
     * 每次拖动或者滑动结束后调用
     */
    void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder);

}

/*
 * Picks the side from the layout manager on each call: right for a horizontal LinearLayoutManager,
 * bottom for any other manager or orientation.
 */
package com.fenlenia.comm.widget.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space of the given px between the items of a linear list, none after the last one.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public LinearDividerItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            // RecyclerView zeroes outRect before asking, so returning here leaves the item without
            // space.
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so a grid also takes this branch and gets
        // space by position, not by row.
        if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.right = mSpace;
        } else {
            outRect.bottom = mSpace;
        }
    }
}

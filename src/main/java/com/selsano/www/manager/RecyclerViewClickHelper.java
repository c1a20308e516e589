package com.selsano.www.manager;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.listener.OnUserDynamicListener;

/**
 * Makes a tap on the empty area of a RecyclerView (no child under the finger) count as a click of
 * the row that holds it; taps on children stay with the children's own listeners.
 */
public class RecyclerViewClickHelper {

    public static void setOnRecyclerViewClickListener(RecyclerView recyclerView, int position, long id, OnUserDynamicListener listener) {
        setOnRecyclerViewClickListener(recyclerView, v -> {
            if (listener != null) listener.onItemClick(v, position, id);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setOnRecyclerViewClickListener(RecyclerView recyclerView, View.OnClickListener listener) {
        GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null) {
                    listener.onClick(recyclerView);
                    return true;
                }
                return false;
            }
        });
        recyclerView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }
}

/*
 * Binds the red-dot badge layout, whose root is a lone AppCompatImageView; the binding holds only
 * that view and looks up no children.
 */
package com.fenlenia.indicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.indicator.R;

public final class SimpleRedDotBadgeLayoutBinding implements ViewBinding {
    private final AppCompatImageView rootView;

    private SimpleRedDotBadgeLayoutBinding(AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public AppCompatImageView getRoot() {
        return rootView;
    }

    public static SimpleRedDotBadgeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleRedDotBadgeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout parameters, because the view is added to it below;
        // that step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.simple_red_dot_badge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimpleRedDotBadgeLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an AppCompatImageView fails this cast with ClassCastException.
        return new SimpleRedDotBadgeLayoutBinding((AppCompatImageView) rootView);
    }
}

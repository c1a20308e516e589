/*
 * Binds the count-badge layout, whose root view is itself the single AppCompatTextView, so the
 * binding just wraps that view and looks up no children.
 */
package com.fenlenia.indicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.indicator.R;

public final class SimpleCountBadgeLayoutBinding implements ViewBinding {
    private final AppCompatTextView rootView;

    private SimpleCountBadgeLayoutBinding(AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    public static SimpleCountBadgeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleCountBadgeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.simple_count_badge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimpleCountBadgeLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given root is not an AppCompatTextView.
        return new SimpleCountBadgeLayoutBinding((AppCompatTextView) rootView);
    }
}

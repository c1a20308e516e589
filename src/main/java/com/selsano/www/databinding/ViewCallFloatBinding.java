/*
 * Binds the view_call_float layout, whose root ConstraintLayout holds one required
 * AutoScrollTextView. inflate builds the view tree and passes its root to bind, which finds that
 * view by id and keeps it with the root in a new instance, or throws a NullPointerException naming
 * the id if it is absent.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.AutoScrollTextView;

public final class ViewCallFloatBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutoScrollTextView callFloatAutoText;

    private ViewCallFloatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AutoScrollTextView callFloatAutoText) {
        this.rootView = rootView;
        this.callFloatAutoText = callFloatAutoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCallFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCallFloatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the root; the parent only gives it layout params. addView below
        // needs the parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_call_float, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCallFloatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // On a miss, id still holds R.id.call_float_auto_text when the block is left, so the
            // message carries that resource name.
            id = R.id.call_float_auto_text;
            AutoScrollTextView callFloatAutoText = ViewBindings.findChildViewById(rootView, id);
            if (callFloatAutoText == null) {
                break missingId;
            }

            return new ViewCallFloatBinding((ConstraintLayout) rootView, callFloatAutoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

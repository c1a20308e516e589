/*
 * Wraps the recycler_footer_mailbox layout, whose root ConstraintLayout is the only view it
 * exposes. inflate builds the tree, and bind only checks and casts the root; it looks up no child
 * views.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;

public final class RecyclerFooterMailboxBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private RecyclerFooterMailboxBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerFooterMailboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFooterMailboxBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true it must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.recycler_footer_mailbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFooterMailboxBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root is the only failure checked here, and it is
        // reported with the message rootView. A root of another type fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RecyclerFooterMailboxBinding((ConstraintLayout) rootView);
    }
}

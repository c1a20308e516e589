/*
 * Binds the recycler_permission_head layout, whose root ConstraintLayout holds one required text
 * view. inflate builds the tree and passes its root to bind, which finds that view by id and wraps
 * it with the root in a new instance, or throws if the view is not there.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class RecyclerPermissionHeadBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView recyclerPermissionHeadText;

    private RecyclerPermissionHeadBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView recyclerPermissionHeadText) {
        this.rootView = rootView;
        this.recyclerPermissionHeadText = recyclerPermissionHeadText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPermissionHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPermissionHeadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only for layout params and never attaches the root; addView
        // below does that. So parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.recycler_permission_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPermissionHeadBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to R.id.recycler_permission_head_text, and
        // getResourceName turns it into the full name shown in the exception. A root that is not a
        // ConstraintLayout fails at the cast below instead.
        missingId: {
            id = R.id.recycler_permission_head_text;
            AppCompatTextView recyclerPermissionHeadText = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPermissionHeadText == null) {
                break missingId;
            }

            return new RecyclerPermissionHeadBinding((ConstraintLayout) rootView,
                    recyclerPermissionHeadText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the recycler_head_greet layout, whose root ConstraintLayout holds one required text view,
 * head_greet_tip. inflate builds the tree and passes its root to bind, which finds that view and
 * returns a new instance holding it and the root in final fields.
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

public final class RecyclerHeadGreetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView headGreetTip;

    private RecyclerHeadGreetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView headGreetTip) {
        this.rootView = rootView;
        this.headGreetTip = headGreetTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerHeadGreetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerHeadGreetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the root; the parent, if given, only shapes the root's layout
        // params. It must be non-null when attachToParent is true, because addView is then called
        // on it.
        View root = inflater.inflate(R.layout.recycler_head_greet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerHeadGreetBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the lookup failed. id still holds R.id.head_greet_tip, so
        // getResourceName turns it into the full resource name used in the exception message.
        missingId: {
            id = R.id.head_greet_tip;
            AppCompatTextView headGreetTip = ViewBindings.findChildViewById(rootView, id);
            if (headGreetTip == null) {
                break missingId;
            }

            return new RecyclerHeadGreetBinding((ConstraintLayout) rootView, headGreetTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

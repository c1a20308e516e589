/*
 * Wraps the activity_login_auth_verified layout, whose root is a ConstraintLayout, with typed
 * references to four child views. Both inflate overloads funnel into bind, which resolves each
 * child by id and only then builds the object through the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityLoginAuthVerifiedBinding implements ViewBinding {
    /**
     * Root of the layout. Bind casts the given view to ConstraintLayout, so this binding cannot
     * wrap a layout with a different root type.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView loginAuthVerifiedExample;

    public final AppCompatTextView loginAuthVerifiedSubmit;

    public final AppCompatTextView loginAuthVerifiedSubtitle;

    public final AppCompatTextView loginAuthVerifiedTitle;

    private ActivityLoginAuthVerifiedBinding(ConstraintLayout rootView,
                                             AppCompatImageView loginAuthVerifiedExample,
                                             AppCompatTextView loginAuthVerifiedSubmit,
                                             AppCompatTextView loginAuthVerifiedSubtitle,
                                             AppCompatTextView loginAuthVerifiedTitle) {
        this.rootView = rootView;
        this.loginAuthVerifiedExample = loginAuthVerifiedExample;
        this.loginAuthVerifiedSubmit = loginAuthVerifiedSubmit;
        this.loginAuthVerifiedSubtitle = loginAuthVerifiedSubtitle;
        this.loginAuthVerifiedTitle = loginAuthVerifiedTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginAuthVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the root on its own, with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginAuthVerifiedBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Attach is always false here, so the inflater only uses parent for layout params.
        // Attaching is done by addView, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_login_auth_verified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginAuthVerifiedBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which is the id the error reports once a lookup
        // breaks out.
        int id;
        // Four lookups run in a fixed order. The first one that returns null skips the rest and
        // jumps past the block to the throw.
        missingId: {
            id = R.id.login_auth_verified_example;
            AppCompatImageView loginAuthVerifiedExample = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthVerifiedExample == null) {
                break missingId;
            }

            id = R.id.login_auth_verified_submit;
            AppCompatTextView loginAuthVerifiedSubmit = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthVerifiedSubmit == null) {
                break missingId;
            }

            id = R.id.login_auth_verified_subtitle;
            AppCompatTextView loginAuthVerifiedSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthVerifiedSubtitle == null) {
                break missingId;
            }

            id = R.id.login_auth_verified_title;
            AppCompatTextView loginAuthVerifiedTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthVerifiedTitle == null) {
                break missingId;
            }

            // Reached only when all four views were found. The root cast happens last, so a wrong
            // root type shows up as ClassCastException after the child checks pass.
            return new ActivityLoginAuthVerifiedBinding((ConstraintLayout) rootView,
                    loginAuthVerifiedExample,
                    loginAuthVerifiedSubmit,
                    loginAuthVerifiedSubtitle,
                    loginAuthVerifiedTitle);
        }

        // Builds the message from the resource name of the failing id. For example, a missing
        // submit view gives a name ending in :id/login_auth_verified_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

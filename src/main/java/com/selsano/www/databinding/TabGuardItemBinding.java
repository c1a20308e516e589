/*
 * Binds the tab_guard_item layout: inflate builds the view tree and hands its root to bind, which
 * looks up a ConstraintLayout, three image views and two text views under the root, stopping at
 * the first one that is missing. On success the root is stored twice, as rootView and as the
 * public parent field, alongside the six child views, all in final fields of a new instance.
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

public final class TabGuardItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout below the root, so it is never the same view as rootView or parent.
     */
    @NonNull
    public final ConstraintLayout clGuard;

    @NonNull
    public final AppCompatImageView ivGuardHead;

    @NonNull
    public final AppCompatImageView ivGuardImg;

    @NonNull
    public final AppCompatImageView ivGuardWear;

    /** The root layout itself. */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final AppCompatTextView tvGuardText;

    @NonNull
    public final AppCompatTextView tvState;

    private TabGuardItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clGuard,
            @NonNull AppCompatImageView ivGuardHead,
            @NonNull AppCompatImageView ivGuardImg,
            @NonNull AppCompatImageView ivGuardWear,
            @NonNull ConstraintLayout parent,
            @NonNull AppCompatTextView tvGuardText,
            @NonNull AppCompatTextView tvState) {
        this.rootView = rootView;
        this.clGuard = clGuard;
        this.ivGuardHead = ivGuardHead;
        this.ivGuardImg = ivGuardImg;
        this.ivGuardWear = ivGuardWear;
        this.parent = parent;
        this.tvGuardText = tvGuardText;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabGuardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabGuardItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The ViewGroup parameter named parent here is the container, not the parent field. It
        // only sets layout params during inflation, and it must be non-null when attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(R.layout.tab_guard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabGuardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failing id in place. For example, with
        // clGuard and ivGuardHead found but ivGuardImg absent, the message names R.id.ivGuardImg.
        missingId: {
            id = R.id.clGuard;
            ConstraintLayout clGuard = ViewBindings.findChildViewById(rootView, id);
            if (clGuard == null) {
                break missingId;
            }

            id = R.id.ivGuardHead;
            AppCompatImageView ivGuardHead = ViewBindings.findChildViewById(rootView, id);
            if (ivGuardHead == null) {
                break missingId;
            }

            id = R.id.ivGuardImg;
            AppCompatImageView ivGuardImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGuardImg == null) {
                break missingId;
            }

            id = R.id.ivGuardWear;
            AppCompatImageView ivGuardWear = ViewBindings.findChildViewById(rootView, id);
            if (ivGuardWear == null) {
                break missingId;
            }

            // The root needs no lookup, so this step leaves id unchanged. If the root is another
            // type, the cast fails with a ClassCastException, not the missing-view exception.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.tvGuardText;
            AppCompatTextView tvGuardText = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardText == null) {
                break missingId;
            }

            id = R.id.tvState;
            AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // rootView and parent receive the same object.
            return new TabGuardItemBinding((ConstraintLayout) rootView, clGuard, ivGuardHead,
                    ivGuardImg, ivGuardWear, parent, tvGuardText, tvState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the recycler_head_system layout: inflate builds the view tree and hands its root to bind,
 * which looks up a ConstraintLayout, a ContentLoadingProgressBar and a text view under the root,
 * in that order. All three must be present. The first one missing stops binding with a
 * NullPointerException; otherwise the root and the three views are kept in final fields of a new
 * instance.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class RecyclerHeadSystemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found below the root, so it is a different view from rootView, which is
     * the root itself and is reached through getRoot.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ContentLoadingProgressBar headerProgress;

    @NonNull
    public final AppCompatTextView headerTips;

    private RecyclerHeadSystemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ContentLoadingProgressBar headerProgress,
            @NonNull AppCompatTextView headerTips) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.headerProgress = headerProgress;
        this.headerTips = headerTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerHeadSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerHeadSystemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater; the parent just gives the root its layout
        // params. It must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.recycler_head_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerHeadSystemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss. For example, if headerLayout is
        // found but headerProgress is not, id holds R.id.headerProgress, the message names it, and
        // headerTips is never searched.
        missingId: {
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.headerProgress;
            ContentLoadingProgressBar headerProgress = ViewBindings.findChildViewById(rootView, id);
            if (headerProgress == null) {
                break missingId;
            }

            id = R.id.headerTips;
            AppCompatTextView headerTips = ViewBindings.findChildViewById(rootView, id);
            if (headerTips == null) {
                break missingId;
            }

            return new RecyclerHeadSystemBinding((ConstraintLayout) rootView, headerLayout,
                    headerProgress, headerTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the image tab-title layout. inflate builds the view tree and hands it to bind, which casts
 * the root to ConstraintLayout and finds the badge text and the title image among its children by
 * id. If either lookup fails, bind throws with the resource name of the missing id, so a layout
 * lacking a required view fails at bind time rather than on later use.
 */
package com.fenlenia.indicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.indicator.R;

public final class TabTitleImgBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clRoot;

    public final AppCompatTextView tabBadge;

    public final AppCompatImageView tabTitleIv;

    private TabTitleImgBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
                               AppCompatTextView tabBadge, AppCompatImageView tabTitleIv) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.tabBadge = tabBadge;
        this.tabTitleIv = tabTitleIv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TabTitleImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabTitleImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_title_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabTitleImgBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is set before its lookup, so breaking out of this block leaves id holding the
        // one that was not found.
        missingId:
        {
            // clRoot is the root view itself, so it and getRoot return the same object.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.tabBadge;
            AppCompatTextView tabBadge = ViewBindings.findChildViewById(rootView, id);
            if (tabBadge == null) {
                break missingId;
            }

            id = R.id.tabTitleIv;
            AppCompatImageView tabTitleIv = ViewBindings.findChildViewById(rootView, id);
            if (tabTitleIv == null) {
                break missingId;
            }

            return new TabTitleImgBinding((ConstraintLayout) rootView, clRoot, tabBadge, tabTitleIv);
        }
        // For example, if tabTitleIv is absent, id still holds R.id.tabTitleIv here and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

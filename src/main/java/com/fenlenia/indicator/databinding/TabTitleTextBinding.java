/*
 * Binds the text tab-title layout. The root is cast to ConstraintLayout and also serves as clRoot,
 * and the badge and the title are found among its children as AppCompatTextViews. inflate always
 * ends in bind, so inflation and the missing-view check happen together.
 */
package com.fenlenia.indicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.indicator.R;

public final class TabTitleTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clRoot;

    public final AppCompatTextView tabBadge;

    public final AppCompatTextView tabTitleTv;

    private TabTitleTextBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
                                AppCompatTextView tabBadge, AppCompatTextView tabTitleTv) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.tabBadge = tabBadge;
        this.tabTitleTv = tabTitleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TabTitleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root itself, so attachToParent true needs a
     * non-null parent.
     */
    public static TabTitleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabTitleTextBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // Lookups run in order; the first null leaves the block through break with id naming
            // that view, and the later lookups are skipped.
            id = R.id.tabBadge;
            AppCompatTextView tabBadge = ViewBindings.findChildViewById(rootView, id);
            if (tabBadge == null) {
                break missingId;
            }

            id = R.id.tabTitleTv;
            AppCompatTextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (tabTitleTv == null) {
                break missingId;
            }

            return new TabTitleTextBinding((ConstraintLayout) rootView, clRoot, tabBadge, tabTitleTv);
        }
        // getResourceName turns the numeric id into its package-qualified name, for example a name
        // ending in id/tabBadge when the badge is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

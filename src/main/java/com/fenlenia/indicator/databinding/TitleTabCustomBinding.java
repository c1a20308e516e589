/*
 * Binds the custom tab-title layout, which holds a BadgeView badge, an image, an inner
 * ConstraintLayout and a text title. Unlike the other tab-title bindings, bind keeps no clRoot: it
 * casts the root only for getRoot and finds all four views as children by id. The lookups run in a
 * fixed order, and any one missing stops binding with a NullPointerException that names it.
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

import com.fenlenia.comm.widget.BadgeView;
import com.fenlenia.indicator.R;

public final class TitleTabCustomBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final BadgeView tabTitleBadge;

    public final AppCompatImageView tabTitleIv;

    /**
     * tabTitleLayout is a child found by id, not the root, so it is a different view from the one
     * getRoot returns.
     */
    public final ConstraintLayout tabTitleLayout;

    public final AppCompatTextView tabTitleTv;

    private TitleTabCustomBinding(
            ConstraintLayout rootView,
            BadgeView tabTitleBadge,
            AppCompatImageView tabTitleIv,
            ConstraintLayout tabTitleLayout,
            AppCompatTextView tabTitleTv
    ) {
        this.rootView = rootView;
        this.tabTitleBadge = tabTitleBadge;
        this.tabTitleIv = tabTitleIv;
        this.tabTitleLayout = tabTitleLayout;
        this.tabTitleTv = tabTitleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleTabCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleTabCustomBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.title_tab_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleTabCustomBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before every lookup, so on a break it names the first of the four views
        // that is missing; for example, a layout without tabTitleLayout stops here after the badge
        // and image are found, with id equal to R.id.tabTitleLayout.
        missingId:
        {
            id = R.id.tabTitleBadge;
            BadgeView tabTitleBadge = ViewBindings.findChildViewById(rootView, id);
            if (tabTitleBadge == null) {
                break missingId;
            }

            id = R.id.tabTitleIv;
            AppCompatImageView tabTitleIv = ViewBindings.findChildViewById(rootView, id);
            if (tabTitleIv == null) {
                break missingId;
            }

            id = R.id.tabTitleLayout;
            ConstraintLayout tabTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabTitleLayout == null) {
                break missingId;
            }

            id = R.id.tabTitleTv;
            AppCompatTextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (tabTitleTv == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root that is not a
            // ConstraintLayout passes the lookups and then throws ClassCastException.
            return new TitleTabCustomBinding((ConstraintLayout) rootView, tabTitleBadge,
                    tabTitleIv, tabTitleLayout, tabTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

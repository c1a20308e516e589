/*
 * Keeps typed references to the item_dynamic_like layout: two AppCompatTextViews and a
 * ShapeableImageView, with the ConstraintLayout root returned by getRoot. The inflate methods
 * inflate that layout and pass its root to bind. bind resolves each child by id and throws if any
 * is missing, so every field of a returned binding is set once and never null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemDynamicLikeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView itemDynamicTime;

    @NonNull
    public final ShapeableImageView itemUserHead;

    @NonNull
    public final AppCompatTextView itemUserName;

    private ItemDynamicLikeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView itemDynamicTime, @NonNull ShapeableImageView itemUserHead,
            @NonNull AppCompatTextView itemUserName) {
        this.rootView = rootView;
        this.itemDynamicTime = itemDynamicTime;
        this.itemUserHead = itemUserHead;
        this.itemUserName = itemUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDynamicLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDynamicLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the layout root rather than the parent reaches
        // bind. A parent, if given, only provides layout params, and attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_dynamic_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynamicLikeBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // Lookups go item_dynamic_time, item_user_head, item_user_name, with id set before each.
        // If the head view is absent, the message names item_user_head, and item_user_name is not
        // searched.
        missingId: {
            id = R.id.item_dynamic_time;
            AppCompatTextView itemDynamicTime = ViewBindings.findChildViewById(rootView, id);
            if (itemDynamicTime == null) {
                break missingId;
            }

            id = R.id.item_user_head;
            // The ShapeableImageView type is inferred from this variable, so a view with this id
            // of another class throws ClassCastException here rather than taking the break.
            ShapeableImageView itemUserHead = ViewBindings.findChildViewById(rootView, id);
            if (itemUserHead == null) {
                break missingId;
            }

            id = R.id.item_user_name;
            AppCompatTextView itemUserName = ViewBindings.findChildViewById(rootView, id);
            if (itemUserName == null) {
                break missingId;
            }

            // itemDynamicTime and itemUserName share a type, so their argument order must match
            // the constructor. A root that is not a ConstraintLayout throws ClassCastException at
            // this cast.
            return new ItemDynamicLikeBinding((ConstraintLayout) rootView, itemDynamicTime,
                    itemUserHead, itemUserName);
        }
        // getResourceName expands the int id into its package:type/entry name. It throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

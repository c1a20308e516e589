/*
 * Keeps typed references to the ten children of the item_coupon layout, whose root is a
 * CustomConstraintLayout. The children are one ConstraintLayout, two AppCompatImageViews, five
 * AppCompatTextViews and two TextViewTypeface views. The inflate methods inflate the layout and
 * call bind. bind looks up every child by id in a fixed order and only builds the holder when all
 * ten are found, so a returned binding never has a null field. Instances come only from bind,
 * through the private constructor.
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

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;

public final class ItemCouponBinding implements ViewBinding {
    /**
     * getRoot returns this CustomConstraintLayout type, so callers can use its own members without
     * casting.
     */
    @NonNull
    private final CustomConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLeft;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final AppCompatImageView ivState;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final TextViewTypeface tvPrice;

    @NonNull
    public final AppCompatTextView tvReduce;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final TextViewTypeface tvUnit;

    /**
     * Five parameters are AppCompatTextView and two are TextViewTypeface, so this order must match
     * the call in bind. Swapping two arguments of the same type compiles but wires a view to the
     * wrong field.
     */
    private ItemCouponBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull ConstraintLayout clLeft, @NonNull AppCompatImageView ivSelect,
            @NonNull AppCompatImageView ivState, @NonNull AppCompatTextView tvConfirm,
            @NonNull AppCompatTextView tvContent, @NonNull TextViewTypeface tvPrice,
            @NonNull AppCompatTextView tvReduce, @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView tvTitle, @NonNull TextViewTypeface tvUnit) {
        this.rootView = rootView;
        this.clLeft = clLeft;
        this.ivSelect = ivSelect;
        this.ivState = ivState;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvPrice = tvPrice;
        this.tvReduce = tvReduce;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, is returned and bound. When
        // attachToParent is true, the root is added by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // id is reassigned before each of the ten lookups, so after a break it names the first
        // missing child. For example, with clLeft through tvContent present and tvPrice absent,
        // the message names tvPrice, and tvReduce through tvUnit are not searched.
        missingId: {
            id = R.id.clLeft;
            // The type argument of findChildViewById is inferred from this variable. A view with
            // this id but of another class therefore throws ClassCastException at the assignment
            // instead of returning null and taking the break.
            ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
            if (clLeft == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ivState;
            AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextViewTypeface tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvReduce;
            AppCompatTextView tvReduce = ViewBindings.findChildViewById(rootView, id);
            if (tvReduce == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextViewTypeface tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // A root that is not a CustomConstraintLayout throws ClassCastException here, after
            // all ten lookups have succeeded.
            return new ItemCouponBinding((CustomConstraintLayout) rootView, clLeft, ivSelect,
                    ivState, tvConfirm, tvContent, tvPrice, tvReduce, tvTime, tvTitle, tvUnit);
        }
        // getResourceName gives the package:type/entry name of the last id assigned above. It
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

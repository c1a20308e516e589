/*
 * Keeps typed references to the item_commemorative_medal2 layout: one AppCompatImageView and two
 * AppCompatTextViews, with the ConstraintLayout root returned by getRoot. The inflate methods
 * inflate that layout and then delegate to bind. bind finds each child by id and throws on the
 * first absent one, so the final fields of any instance are set exactly once and never null.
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

public final class ItemCommemorativeMedal2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTime;

    private ItemCommemorativeMedal2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommemorativeMedal2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommemorativeMedal2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so bind always receives the layout root. An
        // optional parent only supplies layout params, and attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_commemorative_medal2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommemorativeMedal2Binding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // Children are checked in the order ivIcon, tvContent, tvTime, with id assigned first each
        // time. When several are missing, only the earliest in that order appears in the
        // exception, since the block is left at the first break.
        missingId: {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // tvContent and tvTime share a type, so their argument order here must match the
            // constructor parameters; swapping them would still compile.
            return new ItemCommemorativeMedal2Binding((ConstraintLayout) rootView, ivIcon, tvContent,
                    tvTime);
        }
        // For the message, getResourceName turns the numeric id into its package:type/entry form.
        // For an id these resources do not know, it throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view_user_guard layout, a ConstraintLayout root with seven children: a
 * BannerViewPager, two ConstraintLayout groups named clClose and clOpen, a background image, a
 * ShapeableImageView ivHead, a further image ivHeadWear and a description text. inflate creates
 * the layout and passes the root to bind, which resolves the seven children by ID in declaration
 * order. If a lookup returns null, bind stops there and throws a NullPointerException carrying
 * that ID's resource name. A returned binding therefore has every field set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 守护横幅
 */
public final class ViewUserGuardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BannerViewPager banner;

    /**
     * clClose and clOpen are separate containers, and bind fails if either one is missing, so both
     * must exist in the layout.
     */
    @NonNull
    public final ConstraintLayout clClose;

    @NonNull
    public final ConstraintLayout clOpen;

    @NonNull
    public final AppCompatImageView ivBg;

    /**
     * A ShapeableImageView from the Material library, a different type from the AppCompatImageView
     * used for ivBg and ivHeadWear.
     */
    @NonNull
    public final ShapeableImageView ivHead;

    @NonNull
    public final AppCompatImageView ivHeadWear;

    @NonNull
    public final AppCompatTextView tvDesc;

    /**
     * Private: instances come only from bind, which has already checked every argument against
     * null.
     */
    private ViewUserGuardBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull BannerViewPager banner, @NonNull ConstraintLayout clClose,
                                 @NonNull ConstraintLayout clOpen, @NonNull AppCompatImageView ivBg,
                                 @NonNull ShapeableImageView ivHead, @NonNull AppCompatImageView ivHeadWear,
                                 @NonNull AppCompatTextView tvDesc) {
        this.rootView = rootView;
        this.banner = banner;
        this.clClose = clClose;
        this.clOpen = clOpen;
        this.ivBg = ivBg;
        this.ivHead = ivHead;
        this.ivHeadWear = ivHeadWear;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUserGuardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserGuardBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false first so the inflater returns the layout's own root,
        // then optionally attaches it with addView.
        View root = inflater.inflate(R.layout.view_user_guard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserGuardBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up; on a break it still holds that ID for the error
        // message.
        int id;
        missingId:
        {
            id = R.id.banner;
            BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.clClose;
            ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
            if (clClose == null) {
                break missingId;
            }

            id = R.id.clOpen;
            ConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
            if (clOpen == null) {
                break missingId;
            }

            id = R.id.ivBg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // For example, if ivHead were missing, banner, clClose, clOpen and ivBg resolve, this
            // lookup returns null, and the message names ivHead.
            id = R.id.ivHead;
            ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivHeadWear;
            AppCompatImageView ivHeadWear = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadWear == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, matching the getRoot return
            // type.
            return new ViewUserGuardBinding((ConstraintLayout) rootView, banner, clClose, clOpen, ivBg,
                    ivHead, ivHeadWear, tvDesc);
        }
        // getResourceName converts the numeric ID to its name so the exception shows the layout's
        // ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

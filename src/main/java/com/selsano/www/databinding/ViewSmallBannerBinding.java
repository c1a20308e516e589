/*
 * Wraps the view_small_banner layout: a ConstraintLayout root containing an IndicatorLayout and a
 * ViewPager. Both inflate overloads inflate the layout and delegate to bind. bind finds the
 * indicator, then the pager, by ID and either builds the binding or throws with the name of the
 * first missing view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;
import com.fenlenia.comm.widget.IndicatorLayout;

/**
 * 小横幅
 */
public final class ViewSmallBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IndicatorLayout bannerIndicator;

    /**
     * A plain androidx ViewPager, unlike the DispatchViewPager held by ViewSmallBanner2Binding.
     */
    @NonNull
    public final ViewPager bannerPager;

    private ViewSmallBannerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull IndicatorLayout bannerIndicator, @NonNull ViewPager bannerPager) {
        this.rootView = rootView;
        this.bannerIndicator = bannerIndicator;
        this.bannerPager = bannerPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the root is left detached and gets no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the return value is the layout root, which bind needs;
        // attaching is done below on request.
        View root = inflater.inflate(R.layout.view_small_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSmallBannerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the failure path can report exactly which ID was
        // absent.
        int id;
        missingId:
        {
            id = R.id.banner_indicator;
            IndicatorLayout bannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.banner_pager;
            ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws if bind receives a root of another type.
            return new ViewSmallBannerBinding((ConstraintLayout) rootView, bannerIndicator,
                    bannerPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

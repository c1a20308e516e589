/*
 * Gives typed access to the views of the fragment_home_boy layout, so callers use fields instead
 * of repeated ID lookups. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind can also be called directly on a tree inflated elsewhere. It resolves ten
 * child views by ID in a fixed order and hands them, with the root, to the private constructor.
 * The object holds only these final references, and a layout lacking any of the ten IDs makes bind
 * throw instead of returning a partial binding.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selsano.www.R;
import com.selsano.www.widget.HomeBoyTopView;
import com.selsano.www.widget.LiveGuideView;
import com.selsano.www.widget.SmallBannerView2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBoyBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; bind only produces a
     * binding when the layout's root is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space appStatusBarHeight;

    @NonNull
    public final AppCompatImageView btnFilter;

    @NonNull
    public final AppCompatImageView btnVideoTips;

    @NonNull
    public final AppCompatImageView btnVip;

    @NonNull
    public final AppBarLayout homeBoyAppbar;

    @NonNull
    public final HomeBoyTopView homeBoyTopView;

    @NonNull
    public final SmallBannerView2 homeSmallBanner2;

    @NonNull
    public final LiveGuideView liveGuideView;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final ViewPager tabViewPager;

    /**
     * Reached only from bind once every lookup has succeeded, so none of the fields can end up
     * null.
     */
    private FragmentHomeBoyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space appStatusBarHeight, @NonNull AppCompatImageView btnFilter,
            @NonNull AppCompatImageView btnVideoTips, @NonNull AppCompatImageView btnVip,
            @NonNull AppBarLayout homeBoyAppbar, @NonNull HomeBoyTopView homeBoyTopView,
            @NonNull SmallBannerView2 homeSmallBanner2, @NonNull LiveGuideView liveGuideView,
            @NonNull MagicIndicator tabIndicator, @NonNull ViewPager tabViewPager) {
        this.rootView = rootView;
        this.appStatusBarHeight = appStatusBarHeight;
        this.btnFilter = btnFilter;
        this.btnVideoTips = btnVideoTips;
        this.btnVip = btnVip;
        this.homeBoyAppbar = homeBoyAppbar;
        this.homeBoyTopView = homeBoyTopView;
        this.homeSmallBanner2 = homeSmallBanner2;
        this.liveGuideView = liveGuideView;
        this.tabIndicator = tabIndicator;
        this.tabViewPager = tabViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and is returned
     * detached.
     */
    @NonNull
    public static FragmentHomeBoyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBoyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent still supplies layout
        // parameters for the root, while attaching is done by hand below so the method returns the
        // binding rather than the parent. With attachToParent true, a null parent fails with
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_home_boy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBoyBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's ID in id.
        int id;
        // Lookups stop at the first miss: if appStatusBarHeight is found but btnFilter is not, id
        // holds R.id.btnFilter on leaving the block and the eight later views are never searched.
        missingId: {
            id = R.id.appStatusBarHeight;
            // findChildViewById searches the views below rootView and returns null when none has
            // the ID. Because the result is assigned to the declared type, a view of another class
            // under the same ID fails with ClassCastException rather than giving null.
            Space appStatusBarHeight = ViewBindings.findChildViewById(rootView, id);
            if (appStatusBarHeight == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            AppCompatImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btnVideoTips;
            AppCompatImageView btnVideoTips = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoTips == null) {
                break missingId;
            }

            id = R.id.btnVip;
            AppCompatImageView btnVip = ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            // The resource ID here is home_boy_appbar, while the field is homeBoyAppbar, so the
            // field name does not spell the ID.
            id = R.id.home_boy_appbar;
            AppBarLayout homeBoyAppbar = ViewBindings.findChildViewById(rootView, id);
            if (homeBoyAppbar == null) {
                break missingId;
            }

            id = R.id.homeBoyTopView;
            HomeBoyTopView homeBoyTopView = ViewBindings.findChildViewById(rootView, id);
            if (homeBoyTopView == null) {
                break missingId;
            }

            id = R.id.homeSmallBanner2;
            SmallBannerView2 homeSmallBanner2 = ViewBindings.findChildViewById(rootView, id);
            if (homeSmallBanner2 == null) {
                break missingId;
            }

            id = R.id.liveGuideView;
            LiveGuideView liveGuideView = ViewBindings.findChildViewById(rootView, id);
            if (liveGuideView == null) {
                break missingId;
            }

            id = R.id.tabIndicator;
            MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tabViewPager;
            ViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tabViewPager == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a ConstraintLayout; any other root type fails
            // here with ClassCastException after all lookups have passed.
            return new FragmentHomeBoyBinding((ConstraintLayout) rootView, appStatusBarHeight,
                    btnFilter, btnVideoTips, btnVip, homeBoyAppbar, homeBoyTopView,
                    homeSmallBanner2, liveGuideView, tabIndicator, tabViewPager);
        }
        // getResourceName returns the full package:type/entry name, so a missing btnFilter yields
        // a message ending in id/btnFilter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

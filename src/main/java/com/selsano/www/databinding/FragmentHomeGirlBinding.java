/*
 * Gives typed access to the views of the fragment_home_girl layout. Both inflate overloads build
 * the view tree from that layout and hand its root to bind, which can also bind a tree inflated
 * elsewhere. bind resolves ten views below the root by ID in a fixed order. It also exposes the
 * root itself under a second field and passes everything to the private constructor. A layout
 * missing any of the looked-up IDs makes bind throw rather than return a partial binding.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;
import com.selsano.www.widget.LiveGuideView;
import com.selsano.www.widget.SmallBannerView2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeGirlBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; it is the same object as the public parent field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnFilter;

    @NonNull
    public final AppCompatImageView btnVip;

    @NonNull
    public final ConstraintLayout clNewerTask;

    @NonNull
    public final SmallBannerView2 homeSmallBanner2;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final AppCompatImageView ivTask;

    @NonNull
    public final AppCompatImageView ivTaskClose;

    @NonNull
    public final LiveGuideView liveGuideView;

    /**
     * Same ConstraintLayout as rootView, not a separate child view; bind fills both from the one
     * root.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final ViewPager tabViewPager;

    /**
     * Called only from bind after every lookup has succeeded, so each field is non-null.
     */
    private FragmentHomeGirlBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnFilter, @NonNull AppCompatImageView btnVip,
            @NonNull ConstraintLayout clNewerTask, @NonNull SmallBannerView2 homeSmallBanner2,
            @NonNull AppCompatImageView ivImg, @NonNull AppCompatImageView ivTask,
            @NonNull AppCompatImageView ivTaskClose, @NonNull LiveGuideView liveGuideView,
            @NonNull ConstraintLayout parent, @NonNull MagicIndicator tabIndicator,
            @NonNull ViewPager tabViewPager) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.btnVip = btnVip;
        this.clNewerTask = clNewerTask;
        this.homeSmallBanner2 = homeSmallBanner2;
        this.ivImg = ivImg;
        this.ivTask = ivTask;
        this.ivTaskClose = ivTaskClose;
        this.liveGuideView = liveGuideView;
        this.parent = parent;
        this.tabIndicator = tabIndicator;
        this.tabViewPager = tabViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeGirlBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout parameters and comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeGirlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only provides layout parameters. The manual
        // addView lets the method return the binding, and it throws NullPointerException if
        // attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.fragment_home_girl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeGirlBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's ID in id.
        int id;
        // Order decides the error: if btnFilter and btnVip exist but clNewerTask does not, id is
        // R.id.clNewerTask when the block is left and nothing after it is searched.
        missingId: {
            id = R.id.btnFilter;
            AppCompatImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btnVip;
            AppCompatImageView btnVip = ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }

            id = R.id.clNewerTask;
            // A nested ConstraintLayout below the root, so unlike parent it has to be searched for
            // by ID.
            ConstraintLayout clNewerTask = ViewBindings.findChildViewById(rootView, id);
            if (clNewerTask == null) {
                break missingId;
            }

            id = R.id.homeSmallBanner2;
            SmallBannerView2 homeSmallBanner2 = ViewBindings.findChildViewById(rootView, id);
            if (homeSmallBanner2 == null) {
                break missingId;
            }

            id = R.id.ivImg;
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ivTask;
            AppCompatImageView ivTask = ViewBindings.findChildViewById(rootView, id);
            if (ivTask == null) {
                break missingId;
            }

            id = R.id.ivTaskClose;
            AppCompatImageView ivTaskClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTaskClose == null) {
                break missingId;
            }

            id = R.id.liveGuideView;
            LiveGuideView liveGuideView = ViewBindings.findChildViewById(rootView, id);
            if (liveGuideView == null) {
                break missingId;
            }

            // findChildViewById looks only below rootView, so the root itself is taken by cast.
            // This step sets no id because it cannot miss, and a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout parent = (ConstraintLayout) rootView;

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

            // rootView and parent receive the same object, cast twice.
            return new FragmentHomeGirlBinding((ConstraintLayout) rootView, btnFilter, btnVip,
                    clNewerTask, homeSmallBanner2, ivImg, ivTask, ivTaskClose, liveGuideView, parent,
                    tabIndicator, tabViewPager);
        }
        // getResourceName gives the full package:type/entry name, so a missing ivTask yields a
        // message ending in id/ivTask.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_live_data layout, a LinearLayoutCompat root holding a MagicIndicator tab
 * strip and a ViewPager. inflate builds the tree and defers to bind, which finds the two views by
 * ID and passes them with the root to the private constructor. The binding only holds the
 * references and does not connect the indicator to the pager.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLiveDataBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind requires it to be a LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final ViewPager tabViewPager;

    private FragmentLiveDataBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MagicIndicator tabIndicator, @NonNull ViewPager tabViewPager) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
        this.tabViewPager = tabViewPager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the method can return the binding; addView attaches afterwards
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_live_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveDataBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's ID in id.
        int id;
        missingId: {
            // If tabIndicator is missing, id is R.id.tabIndicator on break and tabViewPager is
            // never searched.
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

            // A root that is not a LinearLayoutCompat fails at this cast with ClassCastException
            // even when both lookups succeeded.
            return new FragmentLiveDataBinding((LinearLayoutCompat) rootView, tabIndicator,
                    tabViewPager);
        }
        // The message carries the full resource name, for example one ending in id/tabViewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

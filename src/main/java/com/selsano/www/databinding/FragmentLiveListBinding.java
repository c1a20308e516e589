/*
 * Binds the fragment_live_list layout: a ConstraintLayout root with a MagicIndicator, a ViewPager
 * and an AppCompatImageView named tvBegin. inflate builds the tree and defers to bind, which
 * resolves the three views by ID in that order and passes them with the root to the private
 * constructor. Any missing one stops binding with an exception naming it.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLiveListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final ViewPager tabViewPager;

    /**
     * An AppCompatImageView; bind assigns the tvBegin lookup to this type, so a view of another
     * class under that ID fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView tvBegin;

    private FragmentLiveListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator tabIndicator, @NonNull ViewPager tabViewPager,
            @NonNull AppCompatImageView tvBegin) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
        this.tabViewPager = tabViewPager;
        this.tvBegin = tvBegin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, so the binding, not the parent,
        // is returned; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_live_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveListBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's ID in id.
        int id;
        missingId: {
            // With tabIndicator and tabViewPager present but tvBegin absent, the block is left
            // with id set to R.id.tvBegin after both earlier lookups succeeded.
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

            id = R.id.tvBegin;
            AppCompatImageView tvBegin = ViewBindings.findChildViewById(rootView, id);
            if (tvBegin == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; another type fails with ClassCastException.
            return new FragmentLiveListBinding((ConstraintLayout) rootView, tabIndicator,
                    tabViewPager, tvBegin);
        }
        // Resolves the ID to its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

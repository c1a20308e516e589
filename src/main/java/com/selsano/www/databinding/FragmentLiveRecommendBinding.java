/*
 * Binds the fragment_live_recommend layout: a ConstraintLayout root holding an included
 * empty-state layout, a FixRefreshLayout and a RecyclerView. inflate builds the tree and defers to
 * bind, which finds the three children by ID. bind wraps the empty view in its own
 * RecyclerEmptyBinding and passes everything to the private constructor. A missing child throws
 * before any binding is returned.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class FragmentLiveRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding for the included layout, not the view itself; the view is reached
     * through that binding's getRoot.
     */
    @NonNull
    public final RecyclerEmptyBinding empty;

    /**
     * A child found by ID, not the root; getRoot returns the ConstraintLayout around it.
     */
    @NonNull
    public final FixRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvList;

    private FragmentLiveRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerEmptyBinding empty, @NonNull FixRefreshLayout refresh,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.empty = empty;
        this.refresh = refresh;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false plus a manual addView lets the binding be returned; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_live_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveRecommendBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's ID in id.
        int id;
        missingId: {
            id = R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            // The included layout is bound right after its view is found and before refresh and
            // rvList are searched. The constructor receives this binding, not the raw view.
            RecyclerEmptyBinding binding_empty = RecyclerEmptyBinding.bind(empty);

            id = R.id.refresh;
            FixRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new FragmentLiveRecommendBinding((ConstraintLayout) rootView, binding_empty,
                    refresh, rvList);
        }
        // id names whichever of empty, refresh or rvList was missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

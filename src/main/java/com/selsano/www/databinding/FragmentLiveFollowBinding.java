/*
 * Binds the fragment_live_follow layout, whose root is a FixRefreshLayout containing a
 * RecyclerView. inflate builds the tree and defers to bind, which casts the root, finds rvList by
 * ID and passes both to the private constructor. The refresh field and getRoot return the same
 * object.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class FragmentLiveFollowBinding implements ViewBinding {
    @NonNull
    private final FixRefreshLayout rootView;

    /**
     * Alias of rootView rather than a separate child view.
     */
    @NonNull
    public final FixRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvList;

    private FragmentLiveFollowBinding(@NonNull FixRefreshLayout rootView,
            @NonNull FixRefreshLayout refresh, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public FixRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; a parent, if any, only provides layout parameters, and attaching
        // afterwards needs it non-null.
        View root = inflater.inflate(R.layout.fragment_live_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveFollowBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's ID in id.
        int id;
        missingId: {
            // Taken by cast because findChildViewById searches only below rootView. No id is set
            // first, since the cast cannot produce a miss, only a ClassCastException for another
            // root type.
            FixRefreshLayout refresh = (FixRefreshLayout) rootView;

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new FragmentLiveFollowBinding((FixRefreshLayout) rootView, refresh, rvList);
        }
        // Reached only when rvList is missing, so id is always R.id.rvList here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

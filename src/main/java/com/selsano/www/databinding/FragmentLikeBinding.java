/*
 * Binds the fragment_like layout, whose root is a FixRefreshLayout wrapping one RecyclerView.
 * inflate builds the tree and defers to bind, which looks up the RecyclerView by ID and exposes
 * the root both through getRoot and as listSmartRefresh. Only a missing like_recycler view makes
 * bind throw.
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

public final class FragmentLikeBinding implements ViewBinding {
    @NonNull
    private final FixRefreshLayout rootView;

    @NonNull
    public final RecyclerView likeRecycler;

    /**
     * Same object as rootView; bind assigns both from the root.
     */
    @NonNull
    public final FixRefreshLayout listSmartRefresh;

    private FragmentLikeBinding(@NonNull FixRefreshLayout rootView,
            @NonNull RecyclerView likeRecycler, @NonNull FixRefreshLayout listSmartRefresh) {
        this.rootView = rootView;
        this.likeRecycler = likeRecycler;
        this.listSmartRefresh = listSmartRefresh;
    }

    @Override
    @NonNull
    public FixRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters; attaching happens separately and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLikeBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's ID in id.
        int id;
        missingId: {
            // like_recycler is the only lookup, so it is the only ID the error message can name.
            id = R.id.like_recycler;
            RecyclerView likeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (likeRecycler == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById searches only below
            // rootView; a root of another type fails with ClassCastException.
            FixRefreshLayout listSmartRefresh = (FixRefreshLayout) rootView;

            return new FragmentLikeBinding((FixRefreshLayout) rootView, likeRecycler,
                    listSmartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

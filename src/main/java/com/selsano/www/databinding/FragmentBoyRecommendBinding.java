/*
 * Binds the fragment_boy_recommend layout to an EmptyView, a RecyclerView, a FixRefreshLayout and
 * a NestedScrollView under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which requires all four children to exist before the private constructor stores them.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.widget.EmptyView;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class FragmentBoyRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView listEmptyView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  @NonNull
  public final NestedScrollView scrollLayout;

  private FragmentBoyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView listEmptyView, @NonNull RecyclerView listRecycler,
      @NonNull FixRefreshLayout listSmartRefresh, @NonNull NestedScrollView scrollLayout) {
    this.rootView = rootView;
    this.listEmptyView = listEmptyView;
    this.listRecycler = listRecycler;
    this.listSmartRefresh = listSmartRefresh;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root has no parent-derived
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of LayoutParams here; attaching comes in the next step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_boy_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoyRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the first lookup that failed; with listEmptyView present and
    // list_recycler absent, the error names list_recycler.
    missingId: {
      // listEmptyView and scrollLayout keep their camelCase ids as field names, while
      // list_recycler and list_smart_refresh become listRecycler and listSmartRefresh, so search
      // for the snake_case form when tracing those two in layouts.
      id = R.id.listEmptyView;
      EmptyView listEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyView == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.list_smart_refresh;
      FixRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Only reached after all four views were found; the root cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new FragmentBoyRecommendBinding((ConstraintLayout) rootView, listEmptyView,
          listRecycler, listSmartRefresh, scrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

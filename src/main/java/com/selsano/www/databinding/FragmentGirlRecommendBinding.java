/*
 * Binds fragment_girl_recommend, a ConstraintLayout holding an AppBarLayout, a HomeGirlTopView, an
 * EmptyView, a RecyclerView and a FixRefreshLayout. Each inflate overload ends in bind, which
 * finds the five children by id in declaration order and builds the holder only when all are
 * present. The first absent id becomes the message of a NullPointerException. Callers reach the
 * views through public final fields, which keep pointing at the tree passed to bind.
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

import com.google.android.material.appbar.AppBarLayout;
import com.selsano.www.R;
import com.selsano.www.widget.EmptyView;
import com.selsano.www.widget.HomeGirlTopView;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class FragmentGirlRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout homeGirlAppbar;

  @NonNull
  public final HomeGirlTopView homeGirlTopView;

  @NonNull
  public final EmptyView listEmptyView;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Here the refresh layout is a child found through list_smart_refresh, not the root as in the
   * refresh-rooted binders.
   */
  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  private FragmentGirlRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout homeGirlAppbar, @NonNull HomeGirlTopView homeGirlTopView,
      @NonNull EmptyView listEmptyView, @NonNull RecyclerView listRecycler,
      @NonNull FixRefreshLayout listSmartRefresh) {
    this.rootView = rootView;
    this.homeGirlAppbar = homeGirlAppbar;
    this.homeGirlTopView = homeGirlTopView;
    this.listEmptyView = listEmptyView;
    this.listRecycler = listRecycler;
    this.listSmartRefresh = listSmartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGirlRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGirlRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the returned view even when a parent supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_girl_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGirlRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // homeGirlAppbar is checked first. If the layout lacks both homeGirlTopView and
      // list_empty_view, the error names homeGirlTopView, because id changes only on reaching the
      // next lookup.
      id = R.id.homeGirlAppbar;
      AppBarLayout homeGirlAppbar = ViewBindings.findChildViewById(rootView, id);
      if (homeGirlAppbar == null) {
        break missingId;
      }

      id = R.id.homeGirlTopView;
      HomeGirlTopView homeGirlTopView = ViewBindings.findChildViewById(rootView, id);
      if (homeGirlTopView == null) {
        break missingId;
      }

      id = R.id.list_empty_view;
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

      // The root cast runs only after all five children are found.
      return new FragmentGirlRecommendBinding((ConstraintLayout) rootView, homeGirlAppbar,
          homeGirlTopView, listEmptyView, listRecycler, listSmartRefresh);
    }
    // The message reads "Missing required view with ID: " followed by the package:id/name resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_visit2 layout, whose root is itself a FixRefreshLayout containing one
 * looked-up RecyclerView. bind casts the root first, so a root of another type fails with
 * ClassCastException before any id lookup. It then resolves rvList or throws a
 * NullPointerException naming it.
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

public final class FragmentVisit2Binding implements ViewBinding {
  /**
   * rootView and refreshLayout hold the same object, since bind passes the one cast root for both.
   */
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so only bind creates instances, after rvList has been found.
   */
  private FragmentVisit2Binding(@NonNull FixRefreshLayout rootView,
      @NonNull FixRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_visit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisit2Binding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

    // Only rvList is looked up: findChildViewById searches below the root, so the root's own id
    // would not be found, which is why the root is cast instead.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentVisit2Binding((FixRefreshLayout) rootView, refreshLayout, rvList);
    }
    // Reached only when rvList is missing; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

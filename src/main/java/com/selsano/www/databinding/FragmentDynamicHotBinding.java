/*
 * Wraps fragment_dynamic_hot, whose top view is a FixRefreshLayout containing a RecyclerView. The
 * same refresh layout instance is exposed both as getRoot() and as the refresh field. bind runs
 * after inflation or on an existing view and makes exactly one child lookup.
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

public final class FragmentDynamicHotBinding implements ViewBinding {
  /**
   * After bind, this and refresh point to the same object.
   */
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final FixRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTagList;

  private FragmentDynamicHotBinding(@NonNull FixRefreshLayout rootView,
      @NonNull FixRefreshLayout refresh, @NonNull RecyclerView rvTagList) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvTagList = rvTagList;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout's own FixRefreshLayout and not the
    // parent; attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicHotBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    FixRefreshLayout refresh = (FixRefreshLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before a missing rvTagList could be reported.
    int id;
    missingId: {
      id = R.id.rvTagList;
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      return new FragmentDynamicHotBinding((FixRefreshLayout) rootView, refresh, rvTagList);
    }
    // Only rvTagList can be named here, because it is the only id tracked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

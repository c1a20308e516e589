/*
 * Wraps fragment_guard_list: the root view is itself a FixRefreshLayout, and it contains a
 * RecyclerView. The root is exposed both by getRoot() and by refreshLayout, and both refer to the
 * same instance. bind makes a single child lookup, and the inflate overloads feed it a freshly
 * inflated root.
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

public final class FragmentGuardListBinding implements ViewBinding {
  /**
   * After bind, this and refreshLayout share one instance.
   */
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final FixRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentGuardListBinding(@NonNull FixRefreshLayout rootView,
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
  public static FragmentGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the refresh layout itself; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardListBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    FixRefreshLayout refreshLayout = (FixRefreshLayout) rootView;

    // The cast just above already ran, so a root that is not a FixRefreshLayout throws
    // ClassCastException before rvList is searched.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Repeats the earlier cast on the same object, so the root and refreshLayout arguments are
      // identical.
      return new FragmentGuardListBinding((FixRefreshLayout) rootView, refreshLayout, rvList);
    }
    // Only rvList can be named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

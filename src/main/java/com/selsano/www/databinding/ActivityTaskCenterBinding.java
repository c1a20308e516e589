/*
 * Binds the activity_task_center layout, whose root is itself a FixRefreshLayout containing a
 * RecyclerView with id list_recycler. bind looks up only the RecyclerView and reuses the root for
 * listSmartRefresh, so getRoot and listSmartRefresh return the same object.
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

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  private ActivityTaskCenterBinding(@NonNull FixRefreshLayout rootView,
      @NonNull RecyclerView listRecycler, @NonNull FixRefreshLayout listSmartRefresh) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.listSmartRefresh = listSmartRefresh;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Only one view is searched for, so no labelled block is needed and the id is used directly in
    // the error message.
    RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, R.id.list_recycler);
    if (listRecycler == null) {
      String missingId = rootView.getResources().getResourceName(R.id.list_recycler);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The refresh layout is the root, not one of its children, so it is cast rather than searched
    // for; a root of any other type throws ClassCastException.
    FixRefreshLayout listSmartRefresh = (FixRefreshLayout) rootView;

    return new ActivityTaskCenterBinding((FixRefreshLayout) rootView, listRecycler,
        listSmartRefresh);
  }
}

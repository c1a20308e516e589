/*
 * Binds the activity_dynamic_details layout, whose root is a FixRefreshLayout holding a
 * RecyclerView. bind looks up only the RecyclerView by id and takes listSmartRefresh from the root
 * itself, so listSmartRefresh and getRoot() are the same object.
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

public final class ActivityDynamicDetailsBinding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  private ActivityDynamicDetailsBinding(@NonNull FixRefreshLayout rootView,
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
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; when attachToParent is true, parent must be non-null,
    // since the root is added to it here.
    View root = inflater.inflate(R.layout.activity_dynamic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // There is no id lookup here: the root is cast directly, so it must be a FixRefreshLayout or
      // a ClassCastException is thrown. It is also never the id reported as missing.
      FixRefreshLayout listSmartRefresh = (FixRefreshLayout) rootView;

      return new ActivityDynamicDetailsBinding((FixRefreshLayout) rootView, listRecycler,
          listSmartRefresh);
    }
    // Only a missing list_recycler can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the activity_dynamic_message layout, whose root is itself a
 * FixRefreshLayout around one RecyclerView. The inflate overloads build the tree and hand its root
 * to bind, which finds the RecyclerView by id and then builds the holder; bind also accepts a view
 * inflated elsewhere.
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

public final class ActivityDynamicMessageBinding implements ViewBinding {
  /**
   * Same instance as listSmartRefresh, because the refresh layout is the layout root.
   */
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  private ActivityDynamicMessageBinding(@NonNull FixRefreshLayout rootView,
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
  public static ActivityDynamicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dynamic_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root and
      // never matches the root's own id; a root of another type throws ClassCastException here.
      FixRefreshLayout listSmartRefresh = (FixRefreshLayout) rootView;

      return new ActivityDynamicMessageBinding((FixRefreshLayout) rootView, listRecycler,
          listSmartRefresh);
    }
    // Only list_recycler can be named here, as it is the single id this bind looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_video_data layout and gives typed access to its empty view, its list
 * RecyclerView and its refresh layout. An instance comes from inflate, which builds the view tree
 * and passes it on, or from bind, which works on a tree that already exists. bind looks up each
 * required child by id and calls the private constructor only after all three are found. A failed
 * lookup throws a NullPointerException naming the id, so a returned binding never holds a null
 * field.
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

import com.selsano.www.R;
import com.selsano.www.widget.EmptyView;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class ActivityVideoDataBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to the layout's root type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView listEmptyView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  /**
   * Private, so every instance has passed bind's checks first.
   */
  private ActivityVideoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView listEmptyView, @NonNull RecyclerView listRecycler,
      @NonNull FixRefreshLayout listSmartRefresh) {
    this.rootView = rootView;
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
  public static ActivityVideoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching is done separately so that bind
    // receives the inflated root; with attachToRoot true the inflater would return the parent
    // instead. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break leaves id on the lookup that failed, so the first gap wins. If list_recycler and
    // list_smart_refresh were both absent, only list_recycler is reported.
    missingId: {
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

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityVideoDataBinding((ConstraintLayout) rootView, listEmptyView, listRecycler,
          listSmartRefresh);
    }
    // getResourceName turns the int id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

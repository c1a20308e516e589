/*
 * Holds typed references to the views of the activity_dynamic_list layout: a ConstraintLayout root
 * with an SVGA animation view, a RecyclerView and a FixRefreshLayout beneath it. Both inflate
 * overloads build the view tree and pass its root to bind, which can also be called on a view
 * inflated elsewhere. bind resolves every child by id before the private constructor runs, so a
 * returned instance never has a null field.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class ActivityDynamicListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView dynamicPublishLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  private ActivityDynamicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView dynamicPublishLayout, @NonNull RecyclerView listRecycler,
      @NonNull FixRefreshLayout listSmartRefresh) {
    this.rootView = rootView;
    this.dynamicPublishLayout = dynamicPublishLayout;
    this.listRecycler = listRecycler;
    this.listSmartRefresh = listSmartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout parameters and bind gets the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_dynamic_list, parent, false);
    // A true flag with a null parent throws here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.dynamic_publish_layout;
      SVGAImageView dynamicPublishLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPublishLayout == null) {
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

      return new ActivityDynamicListBinding((ConstraintLayout) rootView, dynamicPublishLayout,
          listRecycler, listSmartRefresh);
    }
    // Only the first absent view is named: if both list_recycler and list_smart_refresh are
    // missing, the message names list_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

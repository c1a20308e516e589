/*
 * Binds the fragment_story_recommend layout, whose root view is itself the refresh container that
 * holds one list. The inflate overloads create the root and pass it to bind, where only the list
 * lookup can fail.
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

public final class FragmentStoryRecommendBinding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final FixRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  private FragmentStoryRecommendBinding(@NonNull FixRefreshLayout rootView,
      @NonNull FixRefreshLayout refresh, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryRecommendBinding bind(@NonNull View rootView) {
    // The root is the refresh layout, so it is taken by cast rather than looked up, because
    // findChildViewById searches only below the root. A root of another type throws
    // ClassCastException here, before any lookup runs.
    FixRefreshLayout refresh = (FixRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // rootView and refresh are the same object, passed twice so that both getRoot and the public
      // field reach it.
      return new FragmentStoryRecommendBinding((FixRefreshLayout) rootView, refresh, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

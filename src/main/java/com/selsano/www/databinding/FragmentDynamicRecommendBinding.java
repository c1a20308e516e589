/*
 * Holds views from fragment_dynamic_recommend, a FixRefreshLayout root with one RecyclerView
 * inside. listSmartRefresh is not looked up by id: it is the root itself, so getRoot() and
 * listSmartRefresh return the same instance. Construction always goes through bind, reached either
 * from the inflate overloads or from a view the caller provides.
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

public final class FragmentDynamicRecommendBinding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  private FragmentDynamicRecommendBinding(@NonNull FixRefreshLayout rootView,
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
  public static FragmentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind gets the layout root; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_dynamic_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.list_recycler;
      // list_recycler is the only id searched, so it is the only name a failure can report.
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // Unlike a child lookup, this cannot yield null. A root of another type throws
      // ClassCastException here, after the recycler check has passed.
      FixRefreshLayout listSmartRefresh = (FixRefreshLayout) rootView;

      return new FragmentDynamicRecommendBinding((FixRefreshLayout) rootView, listRecycler,
          listSmartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_msg_all layout. Its root FixRefreshLayout also serves as listSmartRefresh and
 * contains an included empty-state layout and a RecyclerView. bind finds the included view and
 * wraps it in RecyclerEmptyBinding, then finds list_recycler, and only after both succeed
 * constructs the binding. A missing id stops the lookups and is reported by name.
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

public final class FragmentMsgAllBinding implements ViewBinding {
  @NonNull
  private final FixRefreshLayout rootView;

  /**
   * A nested binding rather than a raw view, so the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final RecyclerEmptyBinding empty;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  private FragmentMsgAllBinding(@NonNull FixRefreshLayout rootView,
      @NonNull RecyclerEmptyBinding empty, @NonNull RecyclerView listRecycler,
      @NonNull FixRefreshLayout listSmartRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.listRecycler = listRecycler;
    this.listSmartRefresh = listSmartRefresh;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the explicit addView.
    View root = inflater.inflate(R.layout.fragment_msg_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // The include is found as a plain View by its id. It is then handed to
      // RecyclerEmptyBinding.bind, which returns the nested binding.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      RecyclerEmptyBinding binding_empty = RecyclerEmptyBinding.bind(empty);

      // The XML id list_recycler becomes the field listRecycler. id is set first so that a miss
      // reports this name.
      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // Not a lookup: the root itself is the refresh layout. listSmartRefresh and getRoot() are
      // therefore the same object, and no id check applies.
      FixRefreshLayout listSmartRefresh = (FixRefreshLayout) rootView;

      return new FragmentMsgAllBinding((FixRefreshLayout) rootView, binding_empty, listRecycler,
          listSmartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

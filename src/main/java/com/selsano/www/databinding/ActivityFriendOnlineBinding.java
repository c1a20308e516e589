/*
 * Holds typed references to the activity_friend_online layout, whose root is a FixRefreshLayout
 * containing one RecyclerView. The inflate overloads build the tree and pass its root to bind,
 * which finds the RecyclerView by id and otherwise throws; bind also accepts a view inflated
 * elsewhere.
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

public final class ActivityFriendOnlineBinding implements ViewBinding {
  /**
   * Same instance as listSmartRefresh, since the refresh layout is the root.
   */
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final FixRefreshLayout listSmartRefresh;

  private ActivityFriendOnlineBinding(@NonNull FixRefreshLayout rootView,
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
  public static ActivityFriendOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // This layout uses the listRecycler id, distinct from the list_recycler id looked up by the
      // other list bindings, though the field name is the same.
      id = R.id.listRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // Cast instead of looked up because the lookup helper only searches below the root; a root
      // of another class throws ClassCastException.
      FixRefreshLayout listSmartRefresh = (FixRefreshLayout) rootView;

      return new ActivityFriendOnlineBinding((FixRefreshLayout) rootView, listRecycler,
          listSmartRefresh);
    }
    // Reached only when listRecycler is absent, the sole id this bind searches for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_live_user_online layout, a ConstraintLayout root holding a single
 * ShapeableImageView. The inflate overloads create the layout and pass it to bind, which looks up
 * that one child and either builds the holder or throws.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemLiveUserOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemUserHead;

  private ItemLiveUserOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemUserHead) {
    this.rootView = rootView;
    this.itemUserHead = itemUserHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveUserOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveUserOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with parent null and attach false, so the root is
    // returned unattached and without parent-derived layout params.
    View root = inflater.inflate(R.layout.item_live_user_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveUserOnlineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only beneath the root's children, so a root that
      // itself carried the id itemUserHead would not satisfy this lookup.
      id = R.id.itemUserHead;
      ShapeableImageView itemUserHead = ViewBindings.findChildViewById(rootView, id);
      if (itemUserHead == null) {
        break missingId;
      }

      return new ItemLiveUserOnlineBinding((ConstraintLayout) rootView, itemUserHead);
    }
    // With a single lookup, reaching here always means itemUserHead was not found. getResourceName
    // turns the int id into a name such as com.selsano.www:id/itemUserHead for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

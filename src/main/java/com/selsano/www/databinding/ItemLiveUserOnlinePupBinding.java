/*
 * Holds typed references for the item_live_user_online_pup layout: a ConstraintLayout root with an
 * age text view of type TextViewTypeface, a name text view and a ShapeableImageView. Views reach
 * the holder either through inflate, which builds the tree and calls bind, or through bind on an
 * existing view. bind checks the three ids in turn and creates the holder only when every lookup
 * succeeds.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;

public final class ItemLiveUserOnlinePupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewTypeface dialogUserAge;

  @NonNull
  public final AppCompatTextView dialogUserName;

  @NonNull
  public final ShapeableImageView itemUserHead;

  /**
   * The constructor is private, so every instance comes from bind and therefore holds children
   * that were found under its root.
   */
  private ItemLiveUserOnlinePupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewTypeface dialogUserAge, @NonNull AppCompatTextView dialogUserName,
      @NonNull ShapeableImageView itemUserHead) {
    this.rootView = rootView;
    this.dialogUserAge = dialogUserAge;
    this.dialogUserName = dialogUserName;
    this.itemUserHead = itemUserHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveUserOnlinePupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveUserOnlinePupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_user_online_pup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveUserOnlinePupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Age is looked up first, then name, then head image; that order decides which id is named
      // when more than one is absent.
      id = R.id.dialogUserAge;
      TextViewTypeface dialogUserAge = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserAge == null) {
        break missingId;
      }

      id = R.id.dialogUserName;
      AppCompatTextView dialogUserName = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserName == null) {
        break missingId;
      }

      id = R.id.itemUserHead;
      ShapeableImageView itemUserHead = ViewBindings.findChildViewById(rootView, id);
      if (itemUserHead == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      return new ItemLiveUserOnlinePupBinding((ConstraintLayout) rootView, dialogUserAge,
          dialogUserName, itemUserHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

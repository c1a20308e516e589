/*
 * Gives typed access to the two child views of the item_wish_assistance layout and to its root, a
 * CustomConstraintLayout. inflate builds the tree and passes the root to bind; bind finds the head
 * view and the name view and builds the binding only if both exist. If either is missing, it
 * throws instead of returning a partial binding.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ItemWishAssistanceBinding implements ViewBinding {
  /**
   * The root is held as CustomConstraintLayout, not a base ViewGroup, so getRoot gives callers
   * that subclass's own members directly.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemWishAssistanceHead;

  @NonNull
  public final AppCompatTextView itemWishAssistanceName;

  private ItemWishAssistanceBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ShapeableImageView itemWishAssistanceHead,
      @NonNull AppCompatTextView itemWishAssistanceName) {
    this.rootView = rootView;
    this.itemWishAssistanceHead = itemWishAssistanceHead;
    this.itemWishAssistanceName = itemWishAssistanceName;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no container layout parameters and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters only; the addView below does
    // the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wish_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishAssistanceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the ID of the view that was not found. The
    // head view is checked first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.itemWishAssistanceHead;
      ShapeableImageView itemWishAssistanceHead = ViewBindings.findChildViewById(rootView, id);
      if (itemWishAssistanceHead == null) {
        break missingId;
      }

      id = R.id.itemWishAssistanceName;
      AppCompatTextView itemWishAssistanceName = ViewBindings.findChildViewById(rootView, id);
      if (itemWishAssistanceName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a
      // CustomConstraintLayout.
      return new ItemWishAssistanceBinding((CustomConstraintLayout) rootView,
          itemWishAssistanceHead, itemWishAssistanceName);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the item_user_prop_obtain layout, whose ConstraintLayout root holds a
 * background image, a shaped image and a text. Both inflate overloads end in bind. bind looks up
 * the three children in order and builds the holder only when all of them are present. Otherwise
 * it throws, naming the first missing id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemUserPropObtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemBg;

  @NonNull
  public final ShapeableImageView itemHead;

  @NonNull
  public final AppCompatTextView itemName;

  private ItemUserPropObtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemBg, @NonNull ShapeableImageView itemHead,
      @NonNull AppCompatTextView itemName) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemHead = itemHead;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPropObtainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPropObtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; layout params come from parent even when the
    // view is not attached.
    View root = inflater.inflate(R.layout.item_user_prop_obtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPropObtainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The check order is itemBg, itemHead, itemName; if itemHead and itemName are both absent,
      // the exception names itemHead.
      id = R.id.itemBg;
      AppCompatImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.itemHead;
      ShapeableImageView itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }

      id = R.id.itemName;
      AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws a
      // ClassCastException here.
      return new ItemUserPropObtainBinding((ConstraintLayout) rootView, itemBg, itemHead, itemName);
    }
    // id holds the id of the failed lookup, which is turned into a package:id/name resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

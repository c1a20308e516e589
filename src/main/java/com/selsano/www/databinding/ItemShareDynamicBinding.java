/*
 * Binds the item_share_dynamic layout, a LinearLayoutCompat root holding an image and a text view,
 * to two final fields. inflate produces the root and delegates to bind. bind finds both views by
 * id, throws if either is missing, and otherwise returns the binding.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemShareDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView itemShareIcon;

  @NonNull
  public final AppCompatTextView itemShareName;

  private ItemShareDynamicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView itemShareIcon, @NonNull AppCompatTextView itemShareName) {
    this.rootView = rootView;
    this.itemShareIcon = itemShareIcon;
    this.itemShareName = itemShareName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind expects; attachToParent is
    // handled separately by addView.
    View root = inflater.inflate(R.layout.item_share_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If itemShareIcon is missing, the block is left at once, so the message names itemShareIcon
      // even when itemShareName is missing too.
      id = R.id.itemShareIcon;
      ShapeableImageView itemShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemShareIcon == null) {
        break missingId;
      }

      id = R.id.itemShareName;
      AppCompatTextView itemShareName = ViewBindings.findChildViewById(rootView, id);
      if (itemShareName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemShareDynamicBinding((LinearLayoutCompat) rootView, itemShareIcon,
          itemShareName);
    }
    // getResourceName turns the saved id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

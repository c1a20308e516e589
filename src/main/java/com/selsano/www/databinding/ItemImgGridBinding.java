/*
 * Binds the item_img_grid layout, a CustomConstraintLayout root with a single image child under
 * R.id.item_dynamic_multi_img. inflate creates the view and delegates to bind, which returns the
 * binding when the image is found and otherwise throws with that id's resource name.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ItemImgGridBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  /**
   * Resolved from the snake_case id R.id.item_dynamic_multi_img rather than from an id matching
   * the field name.
   */
  @NonNull
  public final AppCompatImageView itemDynamicMultiImg;

  private ItemImgGridBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatImageView itemDynamicMultiImg) {
    this.rootView = rootView;
    this.itemDynamicMultiImg = itemDynamicMultiImg;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_img_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_dynamic_multi_img;
      AppCompatImageView itemDynamicMultiImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicMultiImg == null) {
        break missingId;
      }

      // The root is cast to CustomConstraintLayout directly, so a root of another type throws
      // ClassCastException here.
      return new ItemImgGridBinding((CustomConstraintLayout) rootView, itemDynamicMultiImg);
    }
    // Reached only through the break, so id is always R.id.item_dynamic_multi_img in this class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

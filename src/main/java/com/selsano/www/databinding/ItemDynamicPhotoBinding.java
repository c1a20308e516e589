/*
 * Binds the item_dynamic_photo layout, whose root is a CustomConstraintLayout holding one image
 * view. bind exposes the root twice, as rootView and as clParent, and looks up only the image by
 * id. When the image is missing, bind throws a NullPointerException with that id's resource name.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ItemDynamicPhotoBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final CustomConstraintLayout clParent;

  @NonNull
  public final ShapeableImageView itemDynamicImg;

  private ItemDynamicPhotoBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout clParent, @NonNull ShapeableImageView itemDynamicImg) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.itemDynamicImg = itemDynamicImg;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and returns the layout's root; when attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_dynamic_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when the image view is present.
      CustomConstraintLayout clParent = (CustomConstraintLayout) rootView;

      // item_dynamic_img is the only id this binding checks, so it is the only name the error can
      // report.
      id = R.id.item_dynamic_img;
      ShapeableImageView itemDynamicImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicImg == null) {
        break missingId;
      }

      return new ItemDynamicPhotoBinding((CustomConstraintLayout) rootView, clParent,
          itemDynamicImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_user_photo_indicator layout, whose root is itself the only bound view, a
 * ShapeableImageView. No child lookups are needed, so bind only checks for null and casts.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemUserPhotoIndicatorBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView itemUserPhotoIndicatorImg;

  private ItemUserPhotoIndicatorBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView itemUserPhotoIndicatorImg) {
    this.rootView = rootView;
    this.itemUserPhotoIndicatorImg = itemUserPhotoIndicatorImg;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPhotoIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPhotoIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; inflating against parent without
    // attaching still takes layout params from it, and the add happens here explicitly.
    View root = inflater.inflate(R.layout.item_user_photo_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPhotoIndicatorBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView instead of failing later; a
    // non-null root of another type fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView itemUserPhotoIndicatorImg = (ShapeableImageView) rootView;

    return new ItemUserPhotoIndicatorBinding((ShapeableImageView) rootView,
        itemUserPhotoIndicatorImg);
  }
}

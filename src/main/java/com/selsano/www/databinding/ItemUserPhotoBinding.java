/*
 * Inflates or binds the item_user_photo layout and keeps direct references to its root and three
 * child views, so callers look each view up only once. Either inflate overload ends in bind. bind
 * checks that each required child exists before it builds the holder. The root must be a
 * CustomConstraintLayout, or the cast in bind fails.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ItemUserPhotoBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCameraLayout;

  @NonNull
  public final AppCompatImageView itemPhotoDelete;

  @NonNull
  public final AppCompatImageView itemPhotoImg;

  private ItemUserPhotoBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ConstraintLayout itemCameraLayout, @NonNull AppCompatImageView itemPhotoDelete,
      @NonNull AppCompatImageView itemPhotoImg) {
    this.rootView = rootView;
    this.itemCameraLayout = itemCameraLayout;
    this.itemPhotoDelete = itemPhotoDelete;
    this.itemPhotoImg = itemPhotoImg;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type, while the actual add happens in the next step; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if several children are absent the error names the first
      // one checked here, itemCameraLayout.
      id = R.id.itemCameraLayout;
      ConstraintLayout itemCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraLayout == null) {
        break missingId;
      }

      id = R.id.itemPhotoDelete;
      AppCompatImageView itemPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoDelete == null) {
        break missingId;
      }

      id = R.id.itemPhotoImg;
      AppCompatImageView itemPhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoImg == null) {
        break missingId;
      }

      return new ItemUserPhotoBinding((CustomConstraintLayout) rootView, itemCameraLayout,
          itemPhotoDelete, itemPhotoImg);
    }
    // id still holds the lookup that failed; its resource name, of the form
    // package:id/itemPhotoImg, becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

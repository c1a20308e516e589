/*
 * Exposes the delete icon and shaped image of the item_user_info_photo layout, whose root is a
 * CustomConstraintLayout. inflate builds that layout and hands the root to bind, which finds
 * item_user_info_photo_delete, then item_user_info_photo_img, and throws on the first missing one.
 * The root is available both through getRoot and through itemUserInfoPhotoRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ItemUserInfoPhotoBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemUserInfoPhotoDelete;

  @NonNull
  public final ShapeableImageView itemUserInfoPhotoImg;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final CustomConstraintLayout itemUserInfoPhotoRoot;

  private ItemUserInfoPhotoBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatImageView itemUserInfoPhotoDelete,
      @NonNull ShapeableImageView itemUserInfoPhotoImg,
      @NonNull CustomConstraintLayout itemUserInfoPhotoRoot) {
    this.rootView = rootView;
    this.itemUserInfoPhotoDelete = itemUserInfoPhotoDelete;
    this.itemUserInfoPhotoImg = itemUserInfoPhotoImg;
    this.itemUserInfoPhotoRoot = itemUserInfoPhotoRoot;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_user_info_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoPhotoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.item_user_info_photo_delete;
      AppCompatImageView itemUserInfoPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInfoPhotoDelete == null) {
        break missingId;
      }

      id = R.id.item_user_info_photo_img;
      ShapeableImageView itemUserInfoPhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInfoPhotoImg == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a CustomConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      CustomConstraintLayout itemUserInfoPhotoRoot = (CustomConstraintLayout) rootView;

      return new ItemUserInfoPhotoBinding((CustomConstraintLayout) rootView,
          itemUserInfoPhotoDelete, itemUserInfoPhotoImg, itemUserInfoPhotoRoot);
    }
    // With both children absent, the message names item_user_info_photo_delete, the first id
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

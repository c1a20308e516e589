/*
 * Maps the views of the item_user_img_normal_width layout onto final fields for quick access.
 * inflate inflates that layout and feeds its root to bind, and bind also works on a tree from any
 * other source. Children are resolved in a fixed order, and the first missing one ends binding
 * with an exception, so no instance is created with a null view.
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

import com.selsano.www.R;

public final class ItemUserImgNormalWidthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyDian;

  @NonNull
  public final AppCompatTextView itemDynamicContent;

  @NonNull
  public final AppCompatImageView itemProviderImgSingleWidthImg;

  /**
   * Points at the root itself, the same object as rootView, since bind casts rather than searches.
   */
  @NonNull
  public final ConstraintLayout itemUserInfoDynamicRoot;

  @NonNull
  public final View lineHorizontal;

  private ItemUserImgNormalWidthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyDian, @NonNull AppCompatTextView itemDynamicContent,
      @NonNull AppCompatImageView itemProviderImgSingleWidthImg,
      @NonNull ConstraintLayout itemUserInfoDynamicRoot, @NonNull View lineHorizontal) {
    this.rootView = rootView;
    this.emptyDian = emptyDian;
    this.itemDynamicContent = itemDynamicContent;
    this.itemProviderImgSingleWidthImg = itemProviderImgSingleWidthImg;
    this.itemUserInfoDynamicRoot = itemUserInfoDynamicRoot;
    this.lineHorizontal = lineHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserImgNormalWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserImgNormalWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. The parent, if any, only provides layout params, and
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_user_img_normal_width, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserImgNormalWidthBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.emptyDian;
      AppCompatImageView emptyDian = ViewBindings.findChildViewById(rootView, id);
      if (emptyDian == null) {
        break missingId;
      }

      id = R.id.item_dynamic_content;
      AppCompatTextView itemDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicContent == null) {
        break missingId;
      }

      id = R.id.item_provider_img_single_width_img;
      AppCompatImageView itemProviderImgSingleWidthImg = ViewBindings.findChildViewById(rootView, id);
      if (itemProviderImgSingleWidthImg == null) {
        break missingId;
      }

      // Casts the root itself after three successful lookups; a root of another type throws
      // ClassCastException here.
      ConstraintLayout itemUserInfoDynamicRoot = (ConstraintLayout) rootView;

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      return new ItemUserImgNormalWidthBinding((ConstraintLayout) rootView, emptyDian,
          itemDynamicContent, itemProviderImgSingleWidthImg, itemUserInfoDynamicRoot,
          lineHorizontal);
    }
    // For instance, a layout lacking item_provider_img_single_width_img leaves id at that value,
    // so the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

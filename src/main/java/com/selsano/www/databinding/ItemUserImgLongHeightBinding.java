/*
 * Binds the item_user_img_long_height layout: a ConstraintLayout root containing two image views,
 * a text view and a line view. The inflate overloads create the tree and pass it to bind. bind
 * resolves four children by ID and reuses the root as itemUserInfoDynamicRoot. It throws naming
 * the first child it cannot find.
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

public final class ItemUserImgLongHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyDian;

  @NonNull
  public final AppCompatTextView itemDynamicContent;

  @NonNull
  public final AppCompatImageView itemProviderImgSingleHeightLongImg;

  /**
   * Refers to the root view itself, so it and getRoot always return the same object.
   */
  @NonNull
  public final ConstraintLayout itemUserInfoDynamicRoot;

  @NonNull
  public final View lineHorizontal;

  private ItemUserImgLongHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyDian, @NonNull AppCompatTextView itemDynamicContent,
      @NonNull AppCompatImageView itemProviderImgSingleHeightLongImg,
      @NonNull ConstraintLayout itemUserInfoDynamicRoot, @NonNull View lineHorizontal) {
    this.rootView = rootView;
    this.emptyDian = emptyDian;
    this.itemDynamicContent = itemDynamicContent;
    this.itemProviderImgSingleHeightLongImg = itemProviderImgSingleHeightLongImg;
    this.itemUserInfoDynamicRoot = itemUserInfoDynamicRoot;
    this.lineHorizontal = lineHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserImgLongHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserImgLongHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, provides layout params only; the flag below decides attachment and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_img_long_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserImgLongHeightBinding bind(@NonNull View rootView) {
    // On the first missing view, control breaks out to the error below.
    int id;
    // Checks run emptyDian, item_dynamic_content, the long image, then lineHorizontal, and that
    // order decides which ID a failure reports.
    missingId: {
      id = R.id.emptyDian;
      AppCompatImageView emptyDian = ViewBindings.findChildViewById(rootView, id);
      if (emptyDian == null) {
        break missingId;
      }

      // These two IDs are snake_case in the layout, unlike emptyDian and lineHorizontal; the
      // fields use camelCase regardless.
      id = R.id.item_dynamic_content;
      AppCompatTextView itemDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicContent == null) {
        break missingId;
      }

      id = R.id.item_provider_img_single_height_long_img;
      AppCompatImageView itemProviderImgSingleHeightLongImg = ViewBindings.findChildViewById(rootView, id);
      if (itemProviderImgSingleHeightLongImg == null) {
        break missingId;
      }

      // The root needs no search and no null check. id keeps the long image's value until the next
      // assignment, so this step never appears in the error. The cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      ConstraintLayout itemUserInfoDynamicRoot = (ConstraintLayout) rootView;

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      return new ItemUserImgLongHeightBinding((ConstraintLayout) rootView, emptyDian,
          itemDynamicContent, itemProviderImgSingleHeightLongImg, itemUserInfoDynamicRoot,
          lineHorizontal);
    }
    // For example, with emptyDian found but item_dynamic_content absent, id still holds that ID,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_super_like layout, a ConstraintLayout root with four image views, two text views
 * and a LinearLayoutCompat, each held as a public final field. inflate creates the tree and calls
 * bind; bind can also wrap a view that already exists. It searches for all seven children by id
 * and builds the binding only when each one is found, otherwise throwing with the name of the
 * first missing id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * Holds the references of one view tree; nothing is looked up again later, so the final fields
 * keep pointing at the views found during bind.
 */
public final class ItemSuperLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemAuthStatus;

  @NonNull
  public final ShapeableImageView itemLikeHead;

  @NonNull
  public final AppCompatImageView itemLikeHeart;

  @NonNull
  public final AppCompatTextView itemLikeName;

  @NonNull
  public final AppCompatImageView itemLikeOnline;

  @NonNull
  public final AppCompatTextView itemLikeSign;

  @NonNull
  public final LinearLayoutCompat itemNameLayout;

  private ItemSuperLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemAuthStatus, @NonNull ShapeableImageView itemLikeHead,
      @NonNull AppCompatImageView itemLikeHeart, @NonNull AppCompatTextView itemLikeName,
      @NonNull AppCompatImageView itemLikeOnline, @NonNull AppCompatTextView itemLikeSign,
      @NonNull LinearLayoutCompat itemNameLayout) {
    this.rootView = rootView;
    this.itemAuthStatus = itemAuthStatus;
    this.itemLikeHead = itemLikeHead;
    this.itemLikeHeart = itemLikeHeart;
    this.itemLikeName = itemLikeName;
    this.itemLikeOnline = itemLikeOnline;
    this.itemLikeSign = itemLikeSign;
    this.itemNameLayout = itemNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false; parent only shapes its
    // layout params, and attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.item_super_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperLikeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Ids do not follow one style: itemAuthStatus and itemLikeHeart use camelCase ids while the
      // rest use snake_case ids such as item_like_head, so any renamed id must be matched here
      // exactly.
      id = R.id.itemAuthStatus;
      AppCompatImageView itemAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthStatus == null) {
        break missingId;
      }

      id = R.id.item_like_head;
      ShapeableImageView itemLikeHead = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeHead == null) {
        break missingId;
      }

      id = R.id.itemLikeHeart;
      AppCompatImageView itemLikeHeart = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeHeart == null) {
        break missingId;
      }

      id = R.id.item_like_name;
      AppCompatTextView itemLikeName = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeName == null) {
        break missingId;
      }

      id = R.id.item_like_online;
      AppCompatImageView itemLikeOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeOnline == null) {
        break missingId;
      }

      id = R.id.item_like_sign;
      AppCompatTextView itemLikeSign = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeSign == null) {
        break missingId;
      }

      id = R.id.item_name_layout;
      // findChildViewById is generic, so a view under this id that is not a LinearLayoutCompat
      // fails with ClassCastException at this assignment, not inside the lookup.
      LinearLayoutCompat itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      return new ItemSuperLikeBinding((ConstraintLayout) rootView, itemAuthStatus, itemLikeHead,
          itemLikeHeart, itemLikeName, itemLikeOnline, itemLikeSign, itemNameLayout);
    }
    // Example: a layout with every child except item_like_sign produces a message ending in
    // id/item_like_sign, after five successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

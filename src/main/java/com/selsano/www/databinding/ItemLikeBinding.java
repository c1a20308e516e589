/*
 * Binds the item_like layout: a ConstraintLayout root holding three AppCompatImageViews, a
 * ShapeableImageView, two text views and a LinearLayoutCompat. Both inflate overloads end in bind.
 * bind looks up the seven children by id one after another and passes them to the private
 * constructor, or throws naming the first id it does not find. Fields are final and set once, so a
 * binding keeps referring to the views found at bind time.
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

public final class ItemLikeBinding implements ViewBinding {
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

  private ItemLikeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root view carries no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching is done by addView below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix camelCase and snake_case resource names, such as R.id.itemAuthStatus and
    // R.id.item_like_head, while every field is camelCase. A failed lookup breaks here with id set
    // to that resource; for example, if item_like_online is missing, four views have been found
    // and the message ends in id/item_like_online.
    missingId: {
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
      LinearLayoutCompat itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException after all seven lookups succeed.
      return new ItemLikeBinding((ConstraintLayout) rootView, itemAuthStatus, itemLikeHead,
          itemLikeHeart, itemLikeName, itemLikeOnline, itemLikeSign, itemNameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

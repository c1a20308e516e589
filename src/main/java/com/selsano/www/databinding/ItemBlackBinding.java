/*
 * Binds the item_black layout: a ConstraintLayout root holding a ShapeableImageView, three text
 * views, two image views and a LinearLayoutCompat. inflate creates the tree and passes it to bind.
 * bind resolves all seven children in a fixed order before the private constructor stores them in
 * final fields, so a binding never exists half-filled. If any child is absent, bind throws a
 * NullPointerException naming the first absent id. The binding keeps no other state.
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

public final class ItemBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id itemAuthStatus. The other children use underscored ids with an item_black
   * or item_ prefix, so field names do not show which form the layout uses.
   */
  @NonNull
  public final AppCompatImageView itemAuthStatus;

  @NonNull
  public final AppCompatTextView itemBlackDelete;

  /**
   * A ShapeableImageView, so shape and corner settings applied in the layout stay available
   * through this reference.
   */
  @NonNull
  public final ShapeableImageView itemBlackHead;

  @NonNull
  public final AppCompatTextView itemBlackName;

  @NonNull
  public final AppCompatImageView itemBlackOnline;

  @NonNull
  public final AppCompatTextView itemBlackSign;

  /**
   * A LinearLayoutCompat nested inside the root. It is looked up like any other child, and not
   * treated as the root.
   */
  @NonNull
  public final LinearLayoutCompat itemNameLayout;

  private ItemBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemAuthStatus, @NonNull AppCompatTextView itemBlackDelete,
      @NonNull ShapeableImageView itemBlackHead, @NonNull AppCompatTextView itemBlackName,
      @NonNull AppCompatImageView itemBlackOnline, @NonNull AppCompatTextView itemBlackSign,
      @NonNull LinearLayoutCompat itemNameLayout) {
    this.rootView = rootView;
    this.itemAuthStatus = itemAuthStatus;
    this.itemBlackDelete = itemBlackDelete;
    this.itemBlackHead = itemBlackHead;
    this.itemBlackName = itemBlackName;
    this.itemBlackOnline = itemBlackOnline;
    this.itemBlackSign = itemBlackSign;
    this.itemNameLayout = itemNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams during inflation. Attaching happens through addView
    // below, so a null parent with attachToParent set to true is not allowed.
    View root = inflater.inflate(R.layout.item_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // The lookup order sets which id is reported. If both item_black_head and item_black_sign
      // are missing, the exception names item_black_head.
      id = R.id.itemAuthStatus;
      AppCompatImageView itemAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthStatus == null) {
        break missingId;
      }

      id = R.id.item_black_delete;
      // The result is cast on assignment. A view with this id but of another class throws
      // ClassCastException, not the missing-view error.
      AppCompatTextView itemBlackDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemBlackDelete == null) {
        break missingId;
      }

      id = R.id.item_black_head;
      ShapeableImageView itemBlackHead = ViewBindings.findChildViewById(rootView, id);
      if (itemBlackHead == null) {
        break missingId;
      }

      id = R.id.item_black_name;
      AppCompatTextView itemBlackName = ViewBindings.findChildViewById(rootView, id);
      if (itemBlackName == null) {
        break missingId;
      }

      id = R.id.item_black_online;
      AppCompatImageView itemBlackOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemBlackOnline == null) {
        break missingId;
      }

      id = R.id.item_black_sign;
      AppCompatTextView itemBlackSign = ViewBindings.findChildViewById(rootView, id);
      if (itemBlackSign == null) {
        break missingId;
      }

      id = R.id.item_name_layout;
      LinearLayoutCompat itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout.
      return new ItemBlackBinding((ConstraintLayout) rootView, itemAuthStatus, itemBlackDelete,
          itemBlackHead, itemBlackName, itemBlackOnline, itemBlackSign, itemNameLayout);
    }
    // id still holds the id that failed, because each id is assigned just before its lookup and
    // the block exits right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

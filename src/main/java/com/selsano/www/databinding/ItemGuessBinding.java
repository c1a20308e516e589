/*
 * Provides typed references to the item_guess layout's ivHead, ivPlayer, ivTag and tvAgeCity views
 * under a ConstraintLayout root. Either inflate overload ends in bind, which requires all four ids
 * in order and throws at the first one absent. A returned binding therefore never holds a null
 * field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemGuessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivPlayer;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvAgeCity;

  /**
   * Reached only from bind, once all four lookups succeed.
   */
  private ItemGuessBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatImageView ivPlayer, @NonNull AppCompatImageView ivTag,
      @NonNull AppCompatTextView tvAgeCity) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPlayer = ivPlayer;
    this.ivTag = ivTag;
    this.tvAgeCity = tvAgeCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root. Adding it to the parent
    // happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      AppCompatImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvAgeCity;
      AppCompatTextView tvAgeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeCity == null) {
        break missingId;
      }

      // The cast relies on the layout's top element being a ConstraintLayout; otherwise this
      // throws ClassCastException.
      return new ItemGuessBinding((ConstraintLayout) rootView, ivHead, ivPlayer, ivTag, tvAgeCity);
    }
    // If ivTag were absent, ivHead and ivPlayer would already have been found. id would then equal
    // R.id.ivTag, and the message would end with a name of the form package:id/ivTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven required child views of the item_new_user_sign_small_single
 * layout, with the same field set as the big single variant but tied to a different layout
 * resource. The inflate overloads produce the root view and delegate to bind. bind finds each
 * child by ID, stops at the first one missing and reports it in a NullPointerException, otherwise
 * it calls the private constructor. Every field is final and non-null after construction.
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

import com.selsano.www.R;

public final class ItemNewUserSignSmallSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only bind calls this, so every argument has already been checked against null.
   */
  private ItemNewUserSignSmallSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clState, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivState, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.clState = clState;
    this.ivIcon = ivIcon;
    this.ivState = ivState;
    this.llContent = llContent;
    this.tvCount = tvCount;
    this.tvDay = tvDay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserSignSmallSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserSignSmallSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater only uses the parent to size
    // layout params, and attachment happens in the branch below so that root stays the item view.
    // A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_user_sign_small_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserSignSmallSingleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for any failed lookup: each break skips the
    // constructor call and falls through to the throw with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.clState;
      ConstraintLayout clState = ViewBindings.findChildViewById(rootView, id);
      if (clState == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivState;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is rejected here with a ClassCastException, after
      // every child lookup has passed.
      return new ItemNewUserSignSmallSingleBinding((ConstraintLayout) rootView, clState, ivIcon,
          ivState, llContent, tvCount, tvDay, tvName);
    }
    // The message uses the resource entry name, e.g. a missing llContent ends in :id/llContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

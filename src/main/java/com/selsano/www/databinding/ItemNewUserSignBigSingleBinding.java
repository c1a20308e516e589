/*
 * Wraps the item_new_user_sign_big_single layout so callers reach its seven named child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which looks up each required ID under the root and then either builds an instance or throws. The
 * constructor is private, so bind is the only way to get an instance, and every field is therefore
 * non-null. getRoot returns the same ConstraintLayout that bind received.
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

public final class ItemNewUserSignBigSingleBinding implements ViewBinding {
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
   * Private so that only bind can build an instance, and only after every lookup has succeeded.
   */
  private ItemNewUserSignBigSingleBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemNewUserSignBigSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are dropped. Use the three-argument form when the container
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserSignBigSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // always left false here and done by addView below, so the result is the item root rather than
    // the parent. When attachToParent is true the parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_new_user_sign_big_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserSignBigSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before checking it, so a break leaves id naming the first
    // missing view. Checks run in field order and stop at the first null.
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, but only after all seven children were found.
      return new ItemNewUserSignBigSingleBinding((ConstraintLayout) rootView, clState, ivIcon,
          ivState, llContent, tvCount, tvDay, tvName);
    }
    // getResourceName returns the package:type/entry form, so a missing tvDay produces a message
    // ending in :id/tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

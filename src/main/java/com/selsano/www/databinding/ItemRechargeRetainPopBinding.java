/*
 * Wraps the item_recharge_retain_pop layout, a ConstraintLayout holding two image views and one
 * text view, in a binding object. The two inflate overloads and bind share one path: inflate
 * creates the tree and then calls bind. Bind resolves each child by id in order and constructs the
 * binding only when every child is present.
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

public final class ItemRechargeRetainPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Typed as an image view even though its id is tvLabel; callers must treat it as an
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView tvLabel;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemRechargeRetainPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView tvLabel,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRetainPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRetainPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_retain_pop, parent, false);
    if (attachToParent) {
      // Done by hand after inflation, so the returned binding's root is already in the parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRetainPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, and id keeps that view's id for the message below.
    // Views later in the order are not checked in that case.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatImageView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new ItemRechargeRetainPopBinding((ConstraintLayout) rootView, ivIcon, tvLabel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view ends in this NullPointerException carrying the resource name of the id,
    // never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

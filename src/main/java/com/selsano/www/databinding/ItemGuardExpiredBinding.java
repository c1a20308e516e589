/*
 * Maps the item_guard_expired layout onto seven typed fields under a ConstraintLayout root:
 * btnGuard and ivHead as image views, plus five text views. Control runs from either inflate
 * overload into bind, which resolves the ids one after another. It builds the instance through the
 * private constructor only after the last lookup succeeds. A layout lacking any of these ids, or
 * holding a view of a different class under one of them, makes bind throw instead of returning a
 * partial binding.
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

public final class ItemGuardExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnGuard;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatTextView tvGuardMe;

  @NonNull
  public final AppCompatTextView tvGuardTa;

  @NonNull
  public final AppCompatTextView tvGuardTotal;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Stores the views as given. No lookup or validation happens here; all of it is done in bind
   * beforehand.
   */
  private ItemGuardExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnGuard, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatTextView tvGuardMe, @NonNull AppCompatTextView tvGuardTa,
      @NonNull AppCompatTextView tvGuardTotal, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnGuard = btnGuard;
    this.ivHead = ivHead;
    this.tvGuardMe = tvGuardMe;
    this.tvGuardTa = tvGuardTa;
    this.tvGuardTotal = tvGuardTotal;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root that bind received. This is the view to add to a parent when inflate was
   * called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout's root; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_guard_expired, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardExpiredBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btnGuard;
      // Lookups follow declaration order. If both btnGuard and tvName were absent, the error would
      // name btnGuard and the search would stop there.
      AppCompatImageView btnGuard = ViewBindings.findChildViewById(rootView, id);
      if (btnGuard == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvGuardMe;
      AppCompatTextView tvGuardMe = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardMe == null) {
        break missingId;
      }

      id = R.id.tvGuardTa;
      AppCompatTextView tvGuardTa = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardTa == null) {
        break missingId;
      }

      id = R.id.tvGuardTotal;
      AppCompatTextView tvGuardTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardTotal == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemGuardExpiredBinding((ConstraintLayout) rootView, btnGuard, ivHead, tvGuardMe,
          tvGuardTa, tvGuardTotal, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

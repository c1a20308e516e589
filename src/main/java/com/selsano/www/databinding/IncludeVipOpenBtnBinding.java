/*
 * Binds the include_vip_open_btn layout: a ConstraintLayout root with an image view, a
 * CustomLinearLayout and three text views. inflate creates the view tree and hands it to bind.
 * bind finds each child by id in a fixed order and passes them to the private constructor, so
 * instances exist only when all five children are present. If one is absent, bind throws a
 * NullPointerException naming the first missing id. The fields are final, so the binding keeps
 * pointing at the tree it was built from.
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

import com.ixmeza.custom.widget.CustomLinearLayout;
import com.selsano.www.R;

public final class IncludeVipOpenBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBtn;

  /**
   * Typed as CustomLinearLayout, so the view with id llConfirmBtn must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomLinearLayout llConfirmBtn;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTotal;

  private IncludeVipOpenBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBtn, @NonNull CustomLinearLayout llConfirmBtn,
      @NonNull AppCompatTextView tvCoupon, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.llConfirmBtn = llConfirmBtn;
    this.tvCoupon = tvCoupon;
    this.tvPrice = tvPrice;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVipOpenBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVipOpenBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. Attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_vip_open_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVipOpenBtnBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both tvPrice and tvTotal are missing,
      // the block exits at tvPrice and the message names tvPrice.
      id = R.id.ivBtn;
      AppCompatImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.llConfirmBtn;
      CustomLinearLayout llConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is itself a ConstraintLayout.
      return new IncludeVipOpenBtnBinding((ConstraintLayout) rootView, ivBtn, llConfirmBtn,
          tvCoupon, tvPrice, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

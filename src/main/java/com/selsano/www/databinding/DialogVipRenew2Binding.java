/*
 * Holds the nine child views of the dialog_vip_renew2 layout, among them a ConstraintLayout
 * Guideline, in typed, final fields. The inflate overloads inflate the layout, attach it to a
 * parent if asked, and hand the root to bind, which performs all lookups and is the only caller of
 * the constructor. bind stops at the first id it cannot find, so no instance exists with a missing
 * view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

/**
 * Keeps references into one hierarchy and nothing else; two binds of the same root give two
 * objects that point at the same views.
 */
public final class DialogVipRenew2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCancel;

  @NonNull
  public final AppCompatTextView dialogConfirm;

  /**
   * A Guideline is a ConstraintLayout helper view, but bind still requires one with this id, and
   * its absence fails the whole bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout vipCouponLayout;

  @NonNull
  public final AppCompatTextView vipDiscountedPriceTv;

  @NonNull
  public final AppCompatTextView vipOriginalPriceTv;

  @NonNull
  public final AppCompatImageView vipPrivilegeIv;

  @NonNull
  public final AppCompatTextView vipTimeTv;

  @NonNull
  public final AppCompatTextView vipTitleTv;

  /**
   * Only bind calls this, after a null check on each lookup, so every field is non-null.
   */
  private DialogVipRenew2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCancel, @NonNull AppCompatTextView dialogConfirm,
      @NonNull Guideline guideline, @NonNull ConstraintLayout vipCouponLayout,
      @NonNull AppCompatTextView vipDiscountedPriceTv, @NonNull AppCompatTextView vipOriginalPriceTv,
      @NonNull AppCompatImageView vipPrivilegeIv, @NonNull AppCompatTextView vipTimeTv,
      @NonNull AppCompatTextView vipTitleTv) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.guideline = guideline;
    this.vipCouponLayout = vipCouponLayout;
    this.vipDiscountedPriceTv = vipDiscountedPriceTv;
    this.vipOriginalPriceTv = vipOriginalPriceTv;
    this.vipPrivilegeIv = vipPrivilegeIv;
    this.vipTimeTv = vipTimeTv;
    this.vipTitleTv = vipTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRenew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until it is
    // added somewhere with explicit params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipRenew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, and the parent is used here
    // only for LayoutParams; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_vip_renew2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipRenew2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Any break inside this labeled block skips the rest of it and goes to the error path after
    // it.
    missingId: {
      id = R.id.dialogCancel;
      AppCompatTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      AppCompatTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The declared local type sets the cast on the result, so a view with this id but another
      // class fails with ClassCastException rather than a missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.vipCouponLayout;
      ConstraintLayout vipCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipCouponLayout == null) {
        break missingId;
      }

      id = R.id.vipDiscountedPriceTv;
      AppCompatTextView vipDiscountedPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (vipDiscountedPriceTv == null) {
        break missingId;
      }

      id = R.id.vipOriginalPriceTv;
      AppCompatTextView vipOriginalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (vipOriginalPriceTv == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeIv;
      AppCompatImageView vipPrivilegeIv = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeIv == null) {
        break missingId;
      }

      id = R.id.vipTimeTv;
      AppCompatTextView vipTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeTv == null) {
        break missingId;
      }

      id = R.id.vipTitleTv;
      AppCompatTextView vipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleTv == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so a different top view in the layout fails here after all nine
      // lookups have passed.
      return new DialogVipRenew2Binding((ConstraintLayout) rootView, dialogCancel, dialogConfirm,
          guideline, vipCouponLayout, vipDiscountedPriceTv, vipOriginalPriceTv, vipPrivilegeIv,
          vipTimeTv, vipTitleTv);
    }
    // id still holds the id that was being looked up when the break happened, and getResourceName
    // turns it into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

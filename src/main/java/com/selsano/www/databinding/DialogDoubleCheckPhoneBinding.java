/*
 * Binds the dialog_double_check_phone layout, whose root is a CustomConstraintLayout. It exposes
 * nine children: a ConstraintLayout, an edit text, an image view and six text views. Inflation in
 * either overload ends in bind. bind checks each ID in field order and builds the holder only when
 * all nine views exist. If one is absent, no binding is made and a NullPointerException names that
 * view's ID.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class DialogDoubleCheckPhoneBinding implements ViewBinding {
  /**
   * Typed as CustomConstraintLayout rather than View, so getRoot can hand callers the custom
   * layout type without a cast.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSms;

  @NonNull
  public final AppCompatEditText etSms;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogDoubleCheckPhoneBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ConstraintLayout clSms, @NonNull AppCompatEditText etSms,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clSms = clSms;
    this.etSms = etSms;
    this.ivDelete = ivDelete;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root instance captured by bind, not a fresh lookup, so repeated calls yield
   * one object.
   */
  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true, a non-null parent
    // must be supplied for the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_double_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleCheckPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from clSms through tvTitle. Because id is overwritten before each one, a
    // break carries the exact ID that failed. If clSms through tvPhone resolve but tvTips does
    // not, the error names tvTips.
    missingId: {
      id = R.id.clSms;
      ConstraintLayout clSms = ViewBindings.findChildViewById(rootView, id);
      if (clSms == null) {
        break missingId;
      }

      id = R.id.etSms;
      AppCompatEditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor runs only after all nine checks pass. The cast needs the inflated root to
      // be a CustomConstraintLayout, or it throws a ClassCastException.
      return new DialogDoubleCheckPhoneBinding((CustomConstraintLayout) rootView, clSms, etSms,
          ivDelete, tvCancel, tvConfirm, tvError, tvPhone, tvTips, tvTitle);
    }
    // Resolves the failing int ID to its resource name so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

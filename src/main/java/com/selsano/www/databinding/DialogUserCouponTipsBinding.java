/*
 * Binds the dialog_user_coupon_tips layout to typed fields. Both inflate overloads build the view
 * tree from that layout and pass its root to bind, which looks up twelve child views by id in a
 * fixed order and hands them, with the root, to the private constructor. Because bind is the only
 * caller of that constructor, an instance exists only when every lookup succeeded, so no field is
 * null. The first id with no matching view ends the lookups and raises an error naming that id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

/**
 * All thirteen references are final and set once, so a binding stays tied to the single view tree
 * it was built from.
 */
public final class DialogUserCouponTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBg;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogConfirm;

  @NonNull
  public final ConstraintLayout dialogContentLayout;

  @NonNull
  public final AppCompatTextView dialogDesc;

  @NonNull
  public final Guideline dialogGuideline;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final AppCompatTextView dialogTimeDesc;

  @NonNull
  public final LinearLayoutCompat dialogTimeLayout;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvSecond;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor itself checks nothing.
   */
  private DialogUserCouponTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBg, @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatImageView dialogConfirm,
      @NonNull ConstraintLayout dialogContentLayout, @NonNull AppCompatTextView dialogDesc,
      @NonNull Guideline dialogGuideline, @NonNull AppCompatImageView dialogIcon,
      @NonNull AppCompatTextView dialogTimeDesc,
      @NonNull LinearLayoutCompat dialogTimeLayout, @NonNull AppCompatTextView tvHour,
      @NonNull AppCompatTextView tvMin, @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogDesc = dialogDesc;
    this.dialogGuideline = dialogGuideline;
    this.dialogIcon = dialogIcon;
    this.dialogTimeDesc = dialogTimeDesc;
    this.dialogTimeLayout = dialogTimeLayout;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
  }

  /**
   * Returns the root passed to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout params from any container and is
   * not attached.
   */
  @NonNull
  public static DialogUserCouponTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCouponTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout's own root instead of parent;
    // a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_user_coupon_tips, parent, false);
    // parent must be non-null when attachToParent is true. Adding by hand keeps root, not parent,
    // as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a ConstraintLayout: the cast before construction throws
   * ClassCastException, and only after all twelve lookups succeed.
   */
  @NonNull
  public static DialogUserCouponTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id without a view.
    // Example: if dialogBg through tvHour are found but tvMin is not, the tvMin check breaks out
    // with id equal to R.id.tvMin and tvSecond is never looked up.
    missingId: {
      id = R.id.dialogBg;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null on no match; a match of another class fails the assignment with ClassCastException.
      AppCompatImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      AppCompatImageView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      ConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogDesc;
      AppCompatTextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialogGuideline;
      Guideline dialogGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideline == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialogTimeDesc;
      AppCompatTextView dialogTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeDesc == null) {
        break missingId;
      }

      id = R.id.dialogTimeLayout;
      LinearLayoutCompat dialogTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeLayout == null) {
        break missingId;
      }

      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMin;
      AppCompatTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new DialogUserCouponTipsBinding((ConstraintLayout) rootView, dialogBg, dialogClose,
          dialogConfirm, dialogContentLayout, dialogDesc, dialogGuideline, dialogIcon,
          dialogTimeDesc, dialogTimeLayout, tvHour, tvMin, tvSecond);
    }
    // getResourceName turns the numeric id into its resource name, so the message ends in text
    // such as id/tvMin rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the fourteen child views of the dialog_vip_renew layout in typed, final fields. These
 * include a RecyclerView, a nested ConstraintLayout and LinearLayoutCompat, and three text views
 * named tvMin, tvSecond and tvMillisecond. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and passes the root to bind. bind checks each id in declaration order and
 * throws at the first one it cannot find, so every field of a built instance is non-null. The top
 * view of the layout must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

/**
 * Stores no state beyond these references, which share the lifetime of the hierarchy passed to
 * bind.
 */
public final class DialogVipRenewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCancel;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final ConstraintLayout dialogConfirm;

  @NonNull
  public final AppCompatImageView dialogConfirmIcon;

  @NonNull
  public final AppCompatImageView dialogConfirmLabel;

  @NonNull
  public final AppCompatTextView dialogConfirmText;

  @NonNull
  public final LinearLayoutCompat dialogContentLayout;

  @NonNull
  public final AppCompatImageView dialogDiscountImg;

  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final AppCompatImageView dialogTitleImg;

  @NonNull
  public final AppCompatTextView tvMillisecond;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvSecond;

  /**
   * Private, which makes bind the only entry point and so the place where the non-null rule is
   * enforced.
   */
  private DialogVipRenewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCancel, @NonNull AppCompatImageView dialogClose,
      @NonNull ConstraintLayout dialogConfirm, @NonNull AppCompatImageView dialogConfirmIcon,
      @NonNull AppCompatImageView dialogConfirmLabel, @NonNull AppCompatTextView dialogConfirmText,
      @NonNull LinearLayoutCompat dialogContentLayout, @NonNull AppCompatImageView dialogDiscountImg,
      @NonNull RecyclerView dialogList, @NonNull AppCompatImageView dialogTitleImg,
      @NonNull AppCompatTextView tvMillisecond, @NonNull AppCompatTextView tvMin,
      @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogConfirmIcon = dialogConfirmIcon;
    this.dialogConfirmLabel = dialogConfirmLabel;
    this.dialogConfirmText = dialogConfirmText;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogDiscountImg = dialogDiscountImg;
    this.dialogList = dialogList;
    this.dialogTitleImg = dialogTitleImg;
    this.tvMillisecond = tvMillisecond;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root's layout_ attributes stay unapplied
    // until it is added with explicit params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the root's LayoutParams, and the
    // optional add follows as a separate step.
    View root = inflater.inflate(R.layout.dialog_vip_renew, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this line throws; the root is
      // added after any existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipRenewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The labeled block gives every lookup one shared exit, the throw after the block, and the
    // constructor is reached only if the block finishes without a break.
    missingId: {
      id = R.id.dialogCancel;
      AppCompatTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      // The lookup succeeds only if the view with this id is a ConstraintLayout, and another class
      // throws ClassCastException at this assignment.
      ConstraintLayout dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogConfirmIcon;
      AppCompatImageView dialogConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmIcon == null) {
        break missingId;
      }

      id = R.id.dialogConfirmLabel;
      AppCompatImageView dialogConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmLabel == null) {
        break missingId;
      }

      id = R.id.dialogConfirmText;
      AppCompatTextView dialogConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmText == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      LinearLayoutCompat dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogDiscountImg;
      AppCompatImageView dialogDiscountImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscountImg == null) {
        break missingId;
      }

      id = R.id.dialogList;
      RecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.dialogTitleImg;
      AppCompatImageView dialogTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleImg == null) {
        break missingId;
      }

      // The last three lookups, tvMillisecond, tvMin and tvSecond, are tried in that order, so if
      // tvMin and tvSecond are both absent, only tvMin is reported.
      id = R.id.tvMillisecond;
      AppCompatTextView tvMillisecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMillisecond == null) {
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

      // The root is cast only here, after every child has been found, so a top view that is not a
      // ConstraintLayout surfaces as a ClassCastException rather than a missing-id error.
      return new DialogVipRenewBinding((ConstraintLayout) rootView, dialogCancel, dialogClose,
          dialogConfirm, dialogConfirmIcon, dialogConfirmLabel, dialogConfirmText,
          dialogContentLayout, dialogDiscountImg, dialogList, dialogTitleImg, tvMillisecond, tvMin,
          tvSecond);
    }
    // id holds whichever lookup broke out, and getResourceName gives its package:type/entry name,
    // which is added to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

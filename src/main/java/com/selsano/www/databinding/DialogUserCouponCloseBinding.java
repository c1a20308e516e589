/*
 * Gives typed access to the thirteen child views of the dialog_user_coupon_close layout. These are
 * the cancel, close and confirm views, an icon and a title image, content and description
 * containers, and a time row with tvHour, tvMin and tvSecond texts. Callers inflate the layout or
 * bind an existing root. bind finds every child by ID in a fixed order and passes all of them to
 * the private constructor, so an instance never holds a null field. Nothing here sets text or
 * listeners; callers fill the views through the public fields.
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

public final class DialogUserCouponCloseBinding implements ViewBinding {
  /**
   * Returned by getRoot, while the remaining fields are public so callers reach the children
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCancel;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatTextView dialogConfirm;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final ConstraintLayout dialogContentLayout;

  @NonNull
  public final LinearLayoutCompat dialogDescLayout;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final AppCompatTextView dialogTimeDesc;

  @NonNull
  public final LinearLayoutCompat dialogTimeLayout;

  @NonNull
  public final AppCompatImageView dialogTitleImg;

  /**
   * tvHour, tvMin and tvSecond are separate views, so each part of the time is set on its own
   * view.
   */
  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvSecond;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so a
   * swap would still compile but bind the wrong views.
   */
  private DialogUserCouponCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCancel, @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatTextView dialogConfirm, @NonNull AppCompatTextView dialogContent,
      @NonNull ConstraintLayout dialogContentLayout,
      @NonNull LinearLayoutCompat dialogDescLayout, @NonNull AppCompatImageView dialogIcon,
      @NonNull AppCompatTextView dialogTimeDesc,
      @NonNull LinearLayoutCompat dialogTimeLayout, @NonNull AppCompatImageView dialogTitleImg,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMin,
      @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogDescLayout = dialogDescLayout;
    this.dialogIcon = dialogIcon;
    this.dialogTimeDesc = dialogTimeDesc;
    this.dialogTimeLayout = dialogTimeLayout;
    this.dialogTitleImg = dialogTitleImg;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller is responsible for placing getRoot in a
   * container.
   */
  @NonNull
  public static DialogUserCouponCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCouponCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout parameters from it yet
    // still return the layout root. Attaching is then done explicitly and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_user_coupon_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children one at a time. A layout missing both dialogTimeLayout and tvSecond fails at
   * dialogTimeLayout, the ninth lookup, so supplying one missing view can reveal the next on a
   * later call.
   */
  @NonNull
  public static DialogUserCouponCloseBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the exception below. A normal finish
    // always returns from inside it.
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
      AppCompatTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      ConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogDescLayout;
      LinearLayoutCompat dialogDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescLayout == null) {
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

      id = R.id.dialogTitleImg;
      AppCompatImageView dialogTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleImg == null) {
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

      // Arguments follow the constructor's parameter order exactly. The root cast throws
      // ClassCastException if the bound view is not a ConstraintLayout.
      return new DialogUserCouponCloseBinding((ConstraintLayout) rootView, dialogCancel, dialogClose,
          dialogConfirm, dialogContent, dialogContentLayout, dialogDescLayout, dialogIcon,
          dialogTimeDesc, dialogTimeLayout, dialogTitleImg, tvHour, tvMin, tvSecond);
    }
    // id still holds the ID whose lookup failed, so the message names that view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

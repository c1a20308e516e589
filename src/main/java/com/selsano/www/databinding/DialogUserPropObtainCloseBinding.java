/*
 * Binds the dialog_user_prop_obtain_close layout to ten child views and its root. The inflate
 * overloads create the tree and route its root through bind, which fetches each view by id in a
 * fixed order and only constructs the binding once all ten are present. A failed lookup aborts
 * with an error naming the missing id. Many ids match those in DialogUserPropObtainBinding, but
 * their classes differ in places, so each binding must stay aligned with its own layout.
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

public final class DialogUserPropObtainCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCancel;

  @NonNull
  public final AppCompatImageView dialogCardIcon;

  @NonNull
  public final AppCompatTextView dialogCardSubtitle;

  @NonNull
  public final AppCompatTextView dialogCardTitle;

  /**
   * An AppCompatTextView here, whereas DialogUserPropObtainBinding types the same id as a
   * LinearLayoutCompat.
   */
  @NonNull
  public final AppCompatTextView dialogConfirm;

  /**
   * Same name as in DialogUserPropObtainBinding, but a ConstraintLayout here instead of a
   * LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout dialogContentLayout;

  @NonNull
  public final AppCompatImageView dialogTitleImg;

  @NonNull
  public final AppCompatTextView tvMillisecond;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvSecond;

  private DialogUserPropObtainCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCancel, @NonNull AppCompatImageView dialogCardIcon,
      @NonNull AppCompatTextView dialogCardSubtitle, @NonNull AppCompatTextView dialogCardTitle,
      @NonNull AppCompatTextView dialogConfirm,
      @NonNull ConstraintLayout dialogContentLayout, @NonNull AppCompatImageView dialogTitleImg,
      @NonNull AppCompatTextView tvMillisecond, @NonNull AppCompatTextView tvMin,
      @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogCardIcon = dialogCardIcon;
    this.dialogCardSubtitle = dialogCardSubtitle;
    this.dialogCardTitle = dialogCardTitle;
    this.dialogConfirm = dialogConfirm;
    this.dialogContentLayout = dialogContentLayout;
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
  public static DialogUserPropObtainCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPropObtainCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, the view bind expects, while
    // a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_user_prop_obtain_close, parent, false);
    // Needs a non-null parent when true; the root is added after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold all ten ids, provided the view itself is a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static DialogUserPropObtainCloseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Since id is reset before each search, a break leaves it on the first absent id. Example: if
    // dialogCancel is missing, the very first check breaks with id equal to R.id.dialogCancel and
    // the other nine are never searched.
    missingId: {
      id = R.id.dialogCancel;
      AppCompatTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogCardIcon;
      AppCompatImageView dialogCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardIcon == null) {
        break missingId;
      }

      id = R.id.dialogCardSubtitle;
      AppCompatTextView dialogCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogCardTitle;
      AppCompatTextView dialogCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardTitle == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      AppCompatTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      ConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogTitleImg;
      AppCompatImageView dialogTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleImg == null) {
        break missingId;
      }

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

      // Reached only after all ten views were found, so each constructor argument is non-null.
      return new DialogUserPropObtainCloseBinding((ConstraintLayout) rootView, dialogCancel,
          dialogCardIcon, dialogCardSubtitle, dialogCardTitle, dialogConfirm, dialogContentLayout,
          dialogTitleImg, tvMillisecond, tvMin, tvSecond);
    }
    // getResourceName gives the id's resource name, such as text ending in id/dialogCancel, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

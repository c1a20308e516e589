/*
 * Binds the dialog_recharge_auth layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_recharge_auth and hands it to bind, which looks up six child views by id and
 * passes them with the root to the private constructor. Callers then use those views through the
 * public final fields and the whole tree through getRoot. An instance exists only when every
 * lookup succeeded, so none of the six view fields is null.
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

public final class DialogRechargeAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView authCancel;

  @NonNull
  public final AppCompatTextView authConfirm;

  @NonNull
  public final ConstraintLayout authContentLayout;

  @NonNull
  public final AppCompatTextView authContentTv;

  @NonNull
  public final AppCompatImageView authTitleIv;

  @NonNull
  public final AppCompatTextView authTitleTv;

  /**
   * Only bind calls this, after a null check on each view. The fields are final, so a binding
   * keeps the same views for its whole life.
   */
  private DialogRechargeAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView authCancel, @NonNull AppCompatTextView authConfirm,
      @NonNull ConstraintLayout authContentLayout, @NonNull AppCompatTextView authContentTv,
      @NonNull AppCompatImageView authTitleIv, @NonNull AppCompatTextView authTitleTv) {
    this.rootView = rootView;
    this.authCancel = authCancel;
    this.authConfirm = authConfirm;
    this.authContentLayout = authContentLayout;
    this.authContentTv = authContentTv;
    this.authTitleIv = authTitleIv;
    this.authTitleTv = authTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes from the XML get no layout params
   * until the view is added to a container.
   */
  @NonNull
  public static DialogRechargeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so parent only supplies the root's layout params,
   * and attaching is done afterwards by addView. With attachToParent true, parent must be non-null
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogRechargeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top ConstraintLayout, because the constructor call casts it and
   * any other type throws ClassCastException. Each lookup is also cast to its field's type, so a
   * view whose class changes in the layout fails here too.
   */
  @NonNull
  public static DialogRechargeAuthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.authCancel;
      AppCompatTextView authCancel = ViewBindings.findChildViewById(rootView, id);
      if (authCancel == null) {
        break missingId;
      }

      id = R.id.authConfirm;
      AppCompatTextView authConfirm = ViewBindings.findChildViewById(rootView, id);
      if (authConfirm == null) {
        break missingId;
      }

      id = R.id.authContentLayout;
      ConstraintLayout authContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (authContentLayout == null) {
        break missingId;
      }

      id = R.id.authContentTv;
      AppCompatTextView authContentTv = ViewBindings.findChildViewById(rootView, id);
      if (authContentTv == null) {
        break missingId;
      }

      id = R.id.authTitleIv;
      AppCompatImageView authTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (authTitleIv == null) {
        break missingId;
      }

      id = R.id.authTitleTv;
      AppCompatTextView authTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (authTitleTv == null) {
        break missingId;
      }

      return new DialogRechargeAuthBinding((ConstraintLayout) rootView, authCancel, authConfirm,
          authContentLayout, authContentTv, authTitleIv, authTitleTv);
    }
    // For example, if authContentTv is absent, id still holds R.id.authContentTv, and the message
    // ends with its full resource name in the form package:id/authContentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_recharge_auth layout to typed fields, so callers reach them
 * without doing their own id lookups. inflate builds the tree from the layout and passes its root
 * to bind. bind can also be called directly on a tree that already exists. bind looks up fifteen
 * children by id and wraps the included title view in its own TitleCommBinding. It calls the
 * private constructor only after every lookup succeeds, so a returned instance never holds a null
 * field.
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

import com.ixmeza.custom.widget.CustomLinearLayout;
import com.selsano.www.R;
import com.selsano.www.widget.AppCompatEditTextLogin;
import com.fenlenia.comm.databinding.TitleCommBinding;

public final class ActivityRechargeAuthBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts whatever view it receives to LinearLayoutCompat, so a layout with
   * another top-level type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView authAgreeIcon1;

  @NonNull
  public final AppCompatImageView authAgreeIcon2;

  @NonNull
  public final ConstraintLayout authAgreeLayout2;

  @NonNull
  public final AppCompatTextView authAgreeText1;

  @NonNull
  public final AppCompatTextView authAgreeText2;

  @NonNull
  public final AppCompatEditTextLogin authCardNoEdit;

  @NonNull
  public final AppCompatTextView authCardNoLabel;

  @NonNull
  public final CustomLinearLayout authContentLayout;

  @NonNull
  public final AppCompatTextView authKeFu;

  @NonNull
  public final AppCompatEditTextLogin authNameEdit;

  @NonNull
  public final AppCompatTextView authNameLabel;

  @NonNull
  public final AppCompatEditTextLogin authPhoneEdit;

  @NonNull
  public final AppCompatTextView authPhoneLabel;

  @NonNull
  public final AppCompatTextView authSubmitBtn;

  /**
   * A nested binding for the included title layout, not a plain view. bind finds the view by
   * R.id.titleView and wraps it.
   */
  @NonNull
  public final TitleCommBinding titleView;

  /**
   * Private, so instances come only from bind. The arguments arrive in field order.
   */
  private ActivityRechargeAuthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView authAgreeIcon1, @NonNull AppCompatImageView authAgreeIcon2,
      @NonNull ConstraintLayout authAgreeLayout2, @NonNull AppCompatTextView authAgreeText1,
      @NonNull AppCompatTextView authAgreeText2, @NonNull AppCompatEditTextLogin authCardNoEdit,
      @NonNull AppCompatTextView authCardNoLabel, @NonNull CustomLinearLayout authContentLayout,
      @NonNull AppCompatTextView authKeFu, @NonNull AppCompatEditTextLogin authNameEdit,
      @NonNull AppCompatTextView authNameLabel, @NonNull AppCompatEditTextLogin authPhoneEdit,
      @NonNull AppCompatTextView authPhoneLabel, @NonNull AppCompatTextView authSubmitBtn,
      @NonNull TitleCommBinding titleView) {
    this.rootView = rootView;
    this.authAgreeIcon1 = authAgreeIcon1;
    this.authAgreeIcon2 = authAgreeIcon2;
    this.authAgreeLayout2 = authAgreeLayout2;
    this.authAgreeText1 = authAgreeText1;
    this.authAgreeText2 = authAgreeText2;
    this.authCardNoEdit = authCardNoEdit;
    this.authCardNoLabel = authCardNoLabel;
    this.authContentLayout = authContentLayout;
    this.authKeFu = authKeFu;
    this.authNameEdit = authNameEdit;
    this.authNameLabel = authNameLabel;
    this.authPhoneEdit = authPhoneEdit;
    this.authPhoneLabel = authPhoneLabel;
    this.authSubmitBtn = authSubmitBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. The caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityRechargeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityRechargeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. LayoutInflater still builds layout
    // params suited to parent, but it returns the layout's own root instead of parent, and that
    // root is the view bind needs to cast.
    View root = inflater.inflate(R.layout.activity_recharge_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first miss, so only the earliest missing id
   * in this order is reported.
   */
  @NonNull
  public static ActivityRechargeAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break leaves the block, skips the constructor and lands on the exception below, with
    // id still naming the failed lookup.
    missingId: {
      id = R.id.authAgreeIcon1;
      // The generic result is assigned to the declared type without a check. A view of another
      // class under this id therefore throws ClassCastException here rather than being reported as
      // missing.
      AppCompatImageView authAgreeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (authAgreeIcon1 == null) {
        break missingId;
      }

      id = R.id.authAgreeIcon2;
      AppCompatImageView authAgreeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (authAgreeIcon2 == null) {
        break missingId;
      }

      id = R.id.authAgreeLayout2;
      ConstraintLayout authAgreeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (authAgreeLayout2 == null) {
        break missingId;
      }

      id = R.id.authAgreeText1;
      AppCompatTextView authAgreeText1 = ViewBindings.findChildViewById(rootView, id);
      if (authAgreeText1 == null) {
        break missingId;
      }

      id = R.id.authAgreeText2;
      AppCompatTextView authAgreeText2 = ViewBindings.findChildViewById(rootView, id);
      if (authAgreeText2 == null) {
        break missingId;
      }

      id = R.id.authCardNoEdit;
      AppCompatEditTextLogin authCardNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (authCardNoEdit == null) {
        break missingId;
      }

      id = R.id.authCardNoLabel;
      AppCompatTextView authCardNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (authCardNoLabel == null) {
        break missingId;
      }

      id = R.id.authContentLayout;
      CustomLinearLayout authContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (authContentLayout == null) {
        break missingId;
      }

      id = R.id.authKeFu;
      AppCompatTextView authKeFu = ViewBindings.findChildViewById(rootView, id);
      if (authKeFu == null) {
        break missingId;
      }

      id = R.id.authNameEdit;
      AppCompatEditTextLogin authNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (authNameEdit == null) {
        break missingId;
      }

      id = R.id.authNameLabel;
      AppCompatTextView authNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (authNameLabel == null) {
        break missingId;
      }

      id = R.id.authPhoneEdit;
      AppCompatEditTextLogin authPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (authPhoneEdit == null) {
        break missingId;
      }

      id = R.id.authPhoneLabel;
      AppCompatTextView authPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (authPhoneLabel == null) {
        break missingId;
      }

      id = R.id.authSubmitBtn;
      AppCompatTextView authSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (authSubmitBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Exceptions from TitleCommBinding.bind are not caught here and propagate out of this method
      // unchanged.
      TitleCommBinding binding_titleView = TitleCommBinding.bind(titleView);

      return new ActivityRechargeAuthBinding((LinearLayoutCompat) rootView, authAgreeIcon1,
          authAgreeIcon2, authAgreeLayout2, authAgreeText1, authAgreeText2, authCardNoEdit,
          authCardNoLabel, authContentLayout, authKeFu, authNameEdit, authNameLabel, authPhoneEdit,
          authPhoneLabel, authSubmitBtn, binding_titleView);
    }
    // Example: if authAgreeIcon1 is found but authAgreeIcon2 is not, id is R.id.authAgreeIcon2.
    // getResourceName then yields a name of the form package:id/authAgreeIcon2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_agreement_login layout: a root ConstraintLayout and five text views, held as
 * public final fields. inflate builds the tree and hands it to bind. bind finds each child by id,
 * stops at the first missing one with a NullPointerException naming it, and otherwise returns one
 * instance holding all of them.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogAgreementLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dialogCommCancel, dialogCommConfirm, dialogCommContent and dialogCommTitle use the same R.id
   * constants that DialogAgreementBinding looks up, so the two layouts share these names; this one
   * has dialog_comm_tip where that one has the scroll view and the top and bottom texts.
   */
  @NonNull
  public final AppCompatTextView dialogCommCancel;

  @NonNull
  public final AppCompatTextView dialogCommConfirm;

  @NonNull
  public final AppCompatTextView dialogCommContent;

  @NonNull
  public final AppCompatTextView dialogCommTip;

  @NonNull
  public final AppCompatTextView dialogCommTitle;

  private DialogAgreementLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCommCancel, @NonNull AppCompatTextView dialogCommConfirm,
      @NonNull AppCompatTextView dialogCommContent, @NonNull AppCompatTextView dialogCommTip,
      @NonNull AppCompatTextView dialogCommTitle) {
    this.rootView = rootView;
    this.dialogCommCancel = dialogCommCancel;
    this.dialogCommConfirm = dialogCommConfirm;
    this.dialogCommContent = dialogCommContent;
    this.dialogCommTip = dialogCommTip;
    this.dialogCommTitle = dialogCommTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_agreement_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips the constructor and reaches the exception code; id then
    // holds the id that was not found, for example dialog_comm_tip when the first three views are
    // found and that one is not.
    missingId: {
      id = R.id.dialogCommCancel;
      AppCompatTextView dialogCommCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommCancel == null) {
        break missingId;
      }

      id = R.id.dialogCommConfirm;
      AppCompatTextView dialogCommConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommConfirm == null) {
        break missingId;
      }

      id = R.id.dialogCommContent;
      AppCompatTextView dialogCommContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommContent == null) {
        break missingId;
      }

      id = R.id.dialog_comm_tip;
      AppCompatTextView dialogCommTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTip == null) {
        break missingId;
      }

      id = R.id.dialogCommTitle;
      AppCompatTextView dialogCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTitle == null) {
        break missingId;
      }

      return new DialogAgreementLoginBinding((ConstraintLayout) rootView, dialogCommCancel,
          dialogCommConfirm, dialogCommContent, dialogCommTip, dialogCommTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

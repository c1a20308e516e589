/*
 * Wraps the view tree of the dialog_test_url layout in typed fields. Callers reach its title,
 * three text inputs with their wrapping layouts, and its confirm and cancel views without repeated
 * lookups. A caller either inflates the layout, which hands the new root to bind, or passes an
 * existing root straight to bind. bind resolves all nine children by ID and only then calls the
 * private constructor, so a built instance never holds a null child field.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.www.R;

public final class DialogTestUrlBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, the single member the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCommCancel;

  @NonNull
  public final AppCompatTextView dialogCommConfirm;

  @NonNull
  public final TextInputEditText dialogCommEdit1;

  @NonNull
  public final TextInputEditText dialogCommEdit2;

  @NonNull
  public final TextInputEditText dialogCommEdit3;

  @NonNull
  public final TextInputLayout dialogCommEditLayout1;

  @NonNull
  public final TextInputLayout dialogCommEditLayout2;

  @NonNull
  public final TextInputLayout dialogCommEditLayout3;

  @NonNull
  public final AppCompatTextView dialogCommTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the fields are assigned
   * without further checks.
   */
  private DialogTestUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCommCancel, @NonNull AppCompatTextView dialogCommConfirm,
      @NonNull TextInputEditText dialogCommEdit1, @NonNull TextInputEditText dialogCommEdit2,
      @NonNull TextInputEditText dialogCommEdit3, @NonNull TextInputLayout dialogCommEditLayout1,
      @NonNull TextInputLayout dialogCommEditLayout2, @NonNull TextInputLayout dialogCommEditLayout3,
      @NonNull AppCompatTextView dialogCommTitle) {
    this.rootView = rootView;
    this.dialogCommCancel = dialogCommCancel;
    this.dialogCommConfirm = dialogCommConfirm;
    this.dialogCommEdit1 = dialogCommEdit1;
    this.dialogCommEdit2 = dialogCommEdit2;
    this.dialogCommEdit3 = dialogCommEdit3;
    this.dialogCommEditLayout1 = dialogCommEditLayout1;
    this.dialogCommEditLayout2 = dialogCommEditLayout2;
    this.dialogCommEditLayout3 = dialogCommEditLayout3;
    this.dialogCommTitle = dialogCommTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static DialogTestUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is done separately. Inflating with attach set to true would return the parent instead of the
    // layout root, and bind needs the root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_test_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order, and the first null lookup leaves the labeled block with id
   * still holding that view's ID. For example, a layout lacking both dialog_comm_edit2 and
   * dialog_comm_title reports only dialog_comm_edit2.
   */
  @NonNull
  public static DialogTestUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_comm_cancel;
      AppCompatTextView dialogCommCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommCancel == null) {
        break missingId;
      }

      id = R.id.dialog_comm_confirm;
      AppCompatTextView dialogCommConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit1;
      TextInputEditText dialogCommEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEdit1 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit2;
      TextInputEditText dialogCommEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEdit2 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit3;
      TextInputEditText dialogCommEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEdit3 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit_layout1;
      TextInputLayout dialogCommEditLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEditLayout1 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit_layout2;
      TextInputLayout dialogCommEditLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEditLayout2 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_edit_layout3;
      TextInputLayout dialogCommEditLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEditLayout3 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_title;
      AppCompatTextView dialogCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. A root of another type throws
      // ClassCastException here even when every child was found.
      return new DialogTestUrlBinding((ConstraintLayout) rootView, dialogCommCancel,
          dialogCommConfirm, dialogCommEdit1, dialogCommEdit2, dialogCommEdit3,
          dialogCommEditLayout1, dialogCommEditLayout2, dialogCommEditLayout3, dialogCommTitle);
    }
    // Reached only through a break, so id is the ID that was not found. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates an input dialog layout and holds typed references to its title, edit field, cancel and
 * confirm views. inflate builds the tree and calls bind, which finds each child by ID in a fixed
 * order. bind throws a NullPointerException naming the first missing ID, and it casts the root to
 * ConstraintLayout. The cancel, confirm and title IDs are the same ones DialogCommBinding uses, so
 * both layouts must keep them.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.comm.R;

public final class DialogCommEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCommCancel;

  @NonNull
  public final AppCompatTextView dialogCommConfirm;

  @NonNull
  public final AppCompatEditText dialogCommEdit;

  @NonNull
  public final AppCompatTextView dialogCommTitle;

  private DialogCommEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCommCancel, @NonNull AppCompatTextView dialogCommConfirm,
      @NonNull AppCompatEditText dialogCommEdit, @NonNull AppCompatTextView dialogCommTitle) {
    this.rootView = rootView;
    this.dialogCommCancel = dialogCommCancel;
    this.dialogCommConfirm = dialogCommConfirm;
    this.dialogCommEdit = dialogCommEdit;
    this.dialogCommTitle = dialogCommTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only sets layout params during inflation. The view is added to it only when
   * attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static DialogCommEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommEditBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set to it, skipping the constructor and reaching the
    // error path.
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

      id = R.id.dialog_comm_edit;
      AppCompatEditText dialogCommEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommEdit == null) {
        break missingId;
      }

      id = R.id.dialogCommTitle;
      AppCompatTextView dialogCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new DialogCommEditBinding((ConstraintLayout) rootView, dialogCommCancel,
          dialogCommConfirm, dialogCommEdit, dialogCommTitle);
    }
    // Names the missing view by resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

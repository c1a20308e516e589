/*
 * Binds the seven required views of the dialog_test_edit2 layout: two TextInputLayout and
 * TextInputEditText fields and three text views. inflate creates the tree and hands its root to
 * bind, which either returns a binding with all seven fields set or throws on the first id it
 * cannot resolve.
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

public final class DialogTestEdit2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the same ids as the matching fields of DialogTestEdit1Binding, but this class
   * requires only seven of them.
   */
  @NonNull
  public final AppCompatTextView dialogCommCancel;

  @NonNull
  public final AppCompatTextView dialogCommConfirm;

  @NonNull
  public final TextInputEditText dialogCommEdit1;

  @NonNull
  public final TextInputEditText dialogCommEdit2;

  @NonNull
  public final TextInputLayout dialogCommEditLayout1;

  @NonNull
  public final TextInputLayout dialogCommEditLayout2;

  @NonNull
  public final AppCompatTextView dialogCommTitle;

  private DialogTestEdit2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCommCancel, @NonNull AppCompatTextView dialogCommConfirm,
      @NonNull TextInputEditText dialogCommEdit1, @NonNull TextInputEditText dialogCommEdit2,
      @NonNull TextInputLayout dialogCommEditLayout1,
      @NonNull TextInputLayout dialogCommEditLayout2, @NonNull AppCompatTextView dialogCommTitle) {
    this.rootView = rootView;
    this.dialogCommCancel = dialogCommCancel;
    this.dialogCommConfirm = dialogCommConfirm;
    this.dialogCommEdit1 = dialogCommEdit1;
    this.dialogCommEdit2 = dialogCommEdit2;
    this.dialogCommEditLayout1 = dialogCommEditLayout1;
    this.dialogCommEditLayout2 = dialogCommEditLayout2;
    this.dialogCommTitle = dialogCommTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container builds layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root itself, which is what bind
    // expects; the separate addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_test_edit2, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestEdit2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and lands on the throw with id naming the view
    // that was not found.
    missingId: {
      // Lookup order decides the reported id: with dialog_comm_title and dialog_comm_edit2 both
      // absent, edit2 is tried first and is named in the message.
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

      id = R.id.dialog_comm_title;
      AppCompatTextView dialogCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind was given a root of another
      // class, even though every child lookup passed.
      return new DialogTestEdit2Binding((ConstraintLayout) rootView, dialogCommCancel,
          dialogCommConfirm, dialogCommEdit1, dialogCommEdit2, dialogCommEditLayout1,
          dialogCommEditLayout2, dialogCommTitle);
    }
    // For example, a missing dialog_comm_edit_layout1 gives a message ending in its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

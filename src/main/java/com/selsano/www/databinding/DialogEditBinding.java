/*
 * Exposes the dialog_edit layout through a ConstraintLayout root and five children: four text
 * views and one edit text. The inflate overloads delegate to bind after optional attachment. bind
 * resolves the five IDs one after another and constructs the holder only when every view is
 * present. If any is missing, it throws with the resource name of the first ID it could not find.
 */
package com.selsano.www.databinding;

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

import com.selsano.www.R;

public final class DialogEditBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, so getRoot returns the layout's actual root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogEditCancel;

  @NonNull
  public final AppCompatTextView dialogEditConfirm;

  @NonNull
  public final AppCompatTextView dialogEditCount;

  @NonNull
  public final AppCompatEditText dialogEditEdit;

  @NonNull
  public final AppCompatTextView dialogEditTitle;

  private DialogEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogEditCancel, @NonNull AppCompatTextView dialogEditConfirm,
      @NonNull AppCompatTextView dialogEditCount, @NonNull AppCompatEditText dialogEditEdit,
      @NonNull AppCompatTextView dialogEditTitle) {
    this.rootView = rootView;
    this.dialogEditCancel = dialogEditCancel;
    this.dialogEditConfirm = dialogEditConfirm;
    this.dialogEditCount = dialogEditCount;
    this.dialogEditEdit = dialogEditEdit;
    this.dialogEditTitle = dialogEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root is detached and has no parent-supplied layout params.
   */
  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent set the root's layout params. The
    // explicit addView below then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the error path with id pointing at that lookup. For
    // example, a missing count view leaves id at R.id.dialog_edit_count, and the edit and title
    // lookups never run.
    missingId: {
      id = R.id.dialog_edit_cancel;
      AppCompatTextView dialogEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditCancel == null) {
        break missingId;
      }

      id = R.id.dialog_edit_confirm;
      AppCompatTextView dialogEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_edit_count;
      AppCompatTextView dialogEditCount = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditCount == null) {
        break missingId;
      }

      id = R.id.dialog_edit_edit;
      AppCompatEditText dialogEditEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditEdit == null) {
        break missingId;
      }

      id = R.id.dialog_edit_title;
      AppCompatTextView dialogEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups found views; the root cast expects a ConstraintLayout.
      return new DialogEditBinding((ConstraintLayout) rootView, dialogEditCancel, dialogEditConfirm,
          dialogEditCount, dialogEditEdit, dialogEditTitle);
    }
    // Converts the failing ID to its package:type/entry name so the NullPointerException message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_live_input layout's confirm text view and its AtUserEditText
 * field. Both inflate overloads build the tree and pass its root to bind, which finds the two
 * children by id and fails with a NullPointerException naming the first one absent.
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
import com.fenlenia.comm.widget.AtUserEditText;

public final class DialogLiveInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogConfirm;

  @NonNull
  public final AtUserEditText dialogEdit;

  /**
   * Only bind calls this, once both views are found, so neither field is null.
   */
  private DialogLiveInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogConfirm, @NonNull AtUserEditText dialogEdit) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogEdit = dialogEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent set to true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveInputBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    // dialogConfirm is checked before dialogEdit, so if both are missing the error names
    // dialogConfirm.
    missingId: {
      id = R.id.dialogConfirm;
      AppCompatTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogEdit;
      AtUserEditText dialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, after both lookups
      // pass.
      return new DialogLiveInputBinding((ConstraintLayout) rootView, dialogConfirm, dialogEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

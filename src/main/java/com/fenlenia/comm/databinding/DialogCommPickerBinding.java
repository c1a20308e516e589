/*
 * Holds typed references to the views of the dialog_comm_picker layout: a ConstraintLayout root
 * with cancel and confirm text views and a WheelView. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an existing root to bind directly. bind looks each
 * child up by id in a fixed order and builds the object only when all three are found, so every
 * public field is non-null once an instance exists.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.fenlenia.comm.R;

public final class DialogCommPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogWheelCancel;

  @NonNull
  public final AppCompatTextView dialogWheelConfirm;

  @NonNull
  public final WheelView dialogWheelView;

  private DialogCommPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogWheelCancel, @NonNull AppCompatTextView dialogWheelConfirm,
      @NonNull WheelView dialogWheelView) {
    this.rootView = rootView;
    this.dialogWheelCancel = dialogWheelCancel;
    this.dialogWheelConfirm = dialogWheelConfirm;
    this.dialogWheelView = dialogWheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params and attaching is left to addView below; if attachToParent is true while parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_comm_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dialog_wheel_cancel;
      AppCompatTextView dialogWheelCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogWheelCancel == null) {
        break missingId;
      }

      id = R.id.dialog_wheel_confirm;
      AppCompatTextView dialogWheelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogWheelConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_wheel_view;
      WheelView dialogWheelView = ViewBindings.findChildViewById(rootView, id);
      if (dialogWheelView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogCommPickerBinding((ConstraintLayout) rootView, dialogWheelCancel,
          dialogWheelConfirm, dialogWheelView);
    }
    // id still holds the first id whose lookup returned null, e.g. dialog_wheel_confirm when only
    // the cancel view was found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the picker_option_age layout: three WheelView columns, the optionspicker
 * row that holds them, and cancel and confirm labels. inflate builds the view tree and passes the
 * root to bind. bind finds all six children by ID and creates the binding only when every one is
 * present; otherwise it throws, naming the first missing view. Fields are final, so one binding
 * always refers to one view tree.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.selsano.www.R;

public final class PickerOptionAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * options1 to options3 share the WheelView type, so passing them to the constructor in the wrong
   * order would not be caught at compile time.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final AppCompatTextView pickerCancel;

  @NonNull
  public final AppCompatTextView pickerConfirm;

  private PickerOptionAgeBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull AppCompatTextView pickerCancel,
      @NonNull AppCompatTextView pickerConfirm) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.pickerCancel = pickerCancel;
    this.pickerConfirm = pickerConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerOptionAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerOptionAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.picker_option_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerOptionAgeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the ID that failed. The order is options1,
    // options2, options3, optionspicker, picker_cancel, picker_confirm, so a missing options2 is
    // reported before a missing picker_confirm.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.picker_cancel;
      AppCompatTextView pickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (pickerCancel == null) {
        break missingId;
      }

      id = R.id.picker_confirm;
      AppCompatTextView pickerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pickerConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // the constructor runs.
      return new PickerOptionAgeBinding((ConstraintLayout) rootView, options1, options2, options3,
          optionspicker, pickerCancel, pickerConfirm);
    }
    // Only a break reaches here; the ID is resolved to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

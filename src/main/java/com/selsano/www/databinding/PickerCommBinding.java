/*
 * Gives typed access to the picker_comm layout: six WheelView columns (year, month, day, hour,
 * min, second), a cancel label, a confirm label and the timepicker row. inflate builds the view
 * tree and passes the root to bind. bind looks up all nine children by ID and builds the binding
 * only when all of them exist, so callers can use every column without null checks. The
 * constructor takes the views in alphabetical order, not in date order.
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

public final class PickerCommBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final AppCompatTextView pickerCancel;

  @NonNull
  public final AppCompatTextView pickerConfirm;

  @NonNull
  public final WheelView second;

  /**
   * timepicker is a LinearLayout inside the tree and is separate from rootView.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  private PickerCommBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull AppCompatTextView pickerCancel, @NonNull AppCompatTextView pickerConfirm,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.pickerCancel = pickerCancel;
    this.pickerConfirm = pickerConfirm;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerCommBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the parent only shapes layout parameters;
    // attachToParent true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.picker_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerCommBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order: day, hour, min, month, picker_cancel, picker_confirm,
    // second, timepicker, year. id is set before each one, so a break reports the first missing
    // view in that order. For example, with both hour and year absent, only hour is named.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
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

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Arguments must follow the constructor's alphabetical parameter order; several share the
      // WheelView type, so swapping two of them would still compile but bind the wrong column.
      return new PickerCommBinding((ConstraintLayout) rootView, day, hour, min, month, pickerCancel,
          pickerConfirm, second, timepicker, year);
    }
    // Turns the ID held at the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

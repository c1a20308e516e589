/*
 * Inflates a date-and-time picker dialog layout and holds typed references to its parts. These are
 * six WheelView columns (year, month, day, hour, min, second), a LinearLayout, and cancel and
 * confirm text. inflate creates the view tree and hands it to bind, which looks up each child by
 * ID in a fixed order. bind throws a NullPointerException naming the first ID not found.
 * dialogRoot is the root view itself, so the root must be a ConstraintLayout.
 */
package com.fenlenia.comm.databinding;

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
import com.fenlenia.comm.R;

public final class DialogCommDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView day;

  /**
   * Same object as rootView; bind takes it from the root rather than by ID.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final AppCompatTextView dialogWheelCancel;

  @NonNull
  public final AppCompatTextView dialogWheelConfirm;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  private DialogCommDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView day,
      @NonNull ConstraintLayout dialogRoot, @NonNull AppCompatTextView dialogWheelCancel,
      @NonNull AppCompatTextView dialogWheelConfirm, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.dialogRoot = dialogRoot;
    this.dialogWheelCancel = dialogWheelCancel;
    this.dialogWheelConfirm = dialogWheelConfirm;
    this.hour = hour;
    this.min = min;
    this.month = month;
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
  public static DialogCommDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false and uses parent only for layout params. The view joins
   * parent afterwards when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static DialogCommDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommDatePickerBinding bind(@NonNull View rootView) {
    // When a lookup fails, this still holds its ID so the error after the block can name it.
    int id;
    // Every null lookup breaks to the error path; reaching the return needs all nine ID lookups to
    // succeed.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a wrong root class throws ClassCastException ahead
      // of any missing-ID error for the views after day.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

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

      // Passes rootView cast again and dialogRoot, so both constructor arguments refer to one
      // object.
      return new DialogCommDatePickerBinding((ConstraintLayout) rootView, day, dialogRoot,
          dialogWheelCancel, dialogWheelConfirm, hour, min, month, second, timepicker, year);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_youth_mode_switch layout, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout. It exposes an AppCompatEditText, four numbered input text views, a service
 * text with its own LinearLayoutCompat, a title and a uid text. bind looks up the nine children
 * one after another and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent ID. getRoot returns the
 * LinearLayoutCompat type, so callers need no cast.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityYouthModeSwitchBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the inflated view itself, not one of the
   * looked-up children.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText youthModeSwitchEdit;

  /**
   * The four input text views are separate fields with matching IDs input1 to input4, each checked
   * on its own in bind.
   */
  @NonNull
  public final AppCompatTextView youthModeSwitchInput1;

  @NonNull
  public final AppCompatTextView youthModeSwitchInput2;

  @NonNull
  public final AppCompatTextView youthModeSwitchInput3;

  @NonNull
  public final AppCompatTextView youthModeSwitchInput4;

  @NonNull
  public final AppCompatTextView youthModeSwitchService;

  /**
   * A child LinearLayoutCompat found by ID, not the root.
   */
  @NonNull
  public final LinearLayoutCompat youthModeSwitchServiceLayout;

  @NonNull
  public final AppCompatTextView youthModeSwitchTitle;

  @NonNull
  public final AppCompatTextView youthModeSwitchUid;

  private ActivityYouthModeSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText youthModeSwitchEdit,
      @NonNull AppCompatTextView youthModeSwitchInput1,
      @NonNull AppCompatTextView youthModeSwitchInput2,
      @NonNull AppCompatTextView youthModeSwitchInput3,
      @NonNull AppCompatTextView youthModeSwitchInput4,
      @NonNull AppCompatTextView youthModeSwitchService,
      @NonNull LinearLayoutCompat youthModeSwitchServiceLayout,
      @NonNull AppCompatTextView youthModeSwitchTitle,
      @NonNull AppCompatTextView youthModeSwitchUid) {
    this.rootView = rootView;
    this.youthModeSwitchEdit = youthModeSwitchEdit;
    this.youthModeSwitchInput1 = youthModeSwitchInput1;
    this.youthModeSwitchInput2 = youthModeSwitchInput2;
    this.youthModeSwitchInput3 = youthModeSwitchInput3;
    this.youthModeSwitchInput4 = youthModeSwitchInput4;
    this.youthModeSwitchService = youthModeSwitchService;
    this.youthModeSwitchServiceLayout = youthModeSwitchServiceLayout;
    this.youthModeSwitchTitle = youthModeSwitchTitle;
    this.youthModeSwitchUid = youthModeSwitchUid;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouthModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouthModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false in every case; when attachToParent is true
    // the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_youth_mode_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup before constructing, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityYouthModeSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments; the first null jumps past the
      // return to the throw with id left on that resource.
      id = R.id.youth_mode_switch_edit;
      AppCompatEditText youthModeSwitchEdit = ViewBindings.findChildViewById(rootView, id);
      if (youthModeSwitchEdit == null) {
        break missingId;
      }

      id = R.id.youth_mode_switch_input1;
      AppCompatTextView youthModeSwitchInput1 = ViewBindings.findChildViewById(rootView, id);
      if (youthModeSwitchInput1 == null) {
        break missingId;
      }

      id = R.id.youth_mode_switch_input2;
      AppCompatTextView youthModeSwitchInput2 = ViewBindings.findChildViewById(rootView, id);
      if (youthModeSwitchInput2 == null) {
        break missingId;
      }

      id = R.id.youth_mode_switch_input3;
      AppCompatTextView youthModeSwitchInput3 = ViewBindings.findChildViewById(rootView, id);
      if (youthModeSwitchInput3 == null) {
        break missingId;
      }

      id = R.id.youth_mode_switch_input4;
      AppCompatTextView youthModeSwitchInput4 = ViewBindings.findChildViewById(rootView, id);
      if (youthModeSwitchInput4 == null) {
        break missingId;
      }

      id = R.id.youth_mode_switch_service;
      AppCompatTextView youthModeSwitchService = ViewBindings.findChildViewById(rootView, id);
      if (youthModeSwitchService == null) {
        break missingId;
      }

      id = R.id.youth_mode_switch_service_layout;
      LinearLayoutCompat youthModeSwitchServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (youthModeSwitchServiceLayout == null) {
        break missingId;
      }

      id = R.id.youth_mode_switch_title;
      AppCompatTextView youthModeSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (youthModeSwitchTitle == null) {
        break missingId;
      }

      id = R.id.youth_mode_switch_uid;
      AppCompatTextView youthModeSwitchUid = ViewBindings.findChildViewById(rootView, id);
      if (youthModeSwitchUid == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException before a binding exists.
      return new ActivityYouthModeSwitchBinding((LinearLayoutCompat) rootView, youthModeSwitchEdit,
          youthModeSwitchInput1, youthModeSwitchInput2, youthModeSwitchInput3, youthModeSwitchInput4,
          youthModeSwitchService, youthModeSwitchServiceLayout, youthModeSwitchTitle,
          youthModeSwitchUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with youth_mode_switch_input3 missing, inputs 1 and 2 are found, id is set to
    // input3, and the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

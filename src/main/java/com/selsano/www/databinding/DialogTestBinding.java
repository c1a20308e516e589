/*
 * Gives typed access to the twelve required views of the dialog_test layout: eight check boxes, a
 * close image, a title text and two linear layouts. The static inflate methods build the view tree
 * and delegate to bind, which resolves every id before constructing the binding, so a returned
 * instance never has a null field. If any id is absent the whole bind fails, and no partly filled
 * binding is produced.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selsano.www.R;

public final class DialogTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkBox1 to checkBox8 are separate fields, so code that loops over them has to collect them
   * itself; their numbers follow the ids check_box1 to check_box8.
   */
  @NonNull
  public final MaterialCheckBox checkBox1;

  @NonNull
  public final MaterialCheckBox checkBox2;

  @NonNull
  public final MaterialCheckBox checkBox3;

  @NonNull
  public final MaterialCheckBox checkBox4;

  @NonNull
  public final MaterialCheckBox checkBox5;

  @NonNull
  public final MaterialCheckBox checkBox6;

  @NonNull
  public final MaterialCheckBox checkBox7;

  @NonNull
  public final MaterialCheckBox checkBox8;

  @NonNull
  public final AppCompatImageView dialogCommClose;

  @NonNull
  public final LinearLayoutCompat dialogTestContentLayout;

  @NonNull
  public final AppCompatTextView dialogTestTitle;

  @NonNull
  public final LinearLayoutCompat dialogTestTitleLayout;

  private DialogTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox1, @NonNull MaterialCheckBox checkBox2,
      @NonNull MaterialCheckBox checkBox3, @NonNull MaterialCheckBox checkBox4,
      @NonNull MaterialCheckBox checkBox5, @NonNull MaterialCheckBox checkBox6,
      @NonNull MaterialCheckBox checkBox7, @NonNull MaterialCheckBox checkBox8,
      @NonNull AppCompatImageView dialogCommClose,
      @NonNull LinearLayoutCompat dialogTestContentLayout,
      @NonNull AppCompatTextView dialogTestTitle,
      @NonNull LinearLayoutCompat dialogTestTitleLayout) {
    // Stores views that are already checked; no null checks are needed because bind calls this
    // only after all twelve lookups succeed.
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.checkBox8 = checkBox8;
    this.dialogCommClose = dialogCommClose;
    this.dialogTestContentLayout = dialogTestContentLayout;
    this.dialogTestTitle = dialogTestTitle;
    this.dialogTestTitleLayout = dialogTestTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached, ready to be set as content or added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout's own root, which bind needs;
    // parent, if given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.dialog_test, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and reaches the throw with id set to the last id tried.
    missingId: {
      // Lookups run in field order, which fixes which id is reported: if check_box3 and
      // dialog_test_title are both missing, the message names check_box3 because the search stops
      // there.
      id = R.id.check_box1;
      MaterialCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.check_box2;
      MaterialCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.check_box3;
      MaterialCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.check_box4;
      MaterialCheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.check_box5;
      MaterialCheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.check_box6;
      MaterialCheckBox checkBox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.check_box7;
      MaterialCheckBox checkBox7 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox7 == null) {
        break missingId;
      }

      id = R.id.check_box8;
      MaterialCheckBox checkBox8 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox8 == null) {
        break missingId;
      }

      id = R.id.dialog_comm_close;
      AppCompatImageView dialogCommClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommClose == null) {
        break missingId;
      }

      id = R.id.dialog_test_content_layout;
      LinearLayoutCompat dialogTestContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_test_title;
      AppCompatTextView dialogTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestTitle == null) {
        break missingId;
      }

      id = R.id.dialog_test_title_layout;
      LinearLayoutCompat dialogTestTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestTitleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view of another class, even after
      // all twelve lookups passed.
      return new DialogTestBinding((ConstraintLayout) rootView, checkBox1, checkBox2, checkBox3,
          checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, dialogCommClose,
          dialogTestContentLayout, dialogTestTitle, dialogTestTitleLayout);
    }
    // Turns the numeric id into its resource name for the exception text; the exception type is
    // NullPointerException even though the cause is a missing view, so callers catching it must
    // expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

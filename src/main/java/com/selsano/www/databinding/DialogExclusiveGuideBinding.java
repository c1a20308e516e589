/*
 * Provides typed fields for the dialog_exclusive_guide layout: four text views and one image view
 * under a ConstraintLayout root. Inflation through either overload finishes in bind. bind resolves
 * the five IDs in a fixed order and only then builds the holder. Any missing view aborts the
 * binding with a NullPointerException naming that ID, so callers never receive a binding with a
 * null field.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogExclusiveGuideBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogExclusiveGuideContent;

  @NonNull
  public final AppCompatTextView dialogExclusiveGuideContent2;

  @NonNull
  public final AppCompatImageView dialogExclusiveGuideImg;

  @NonNull
  public final AppCompatTextView dialogExclusiveGuideSubmit;

  @NonNull
  public final AppCompatTextView dialogExclusiveGuideTitle;

  private DialogExclusiveGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogExclusiveGuideContent,
      @NonNull AppCompatTextView dialogExclusiveGuideContent2,
      @NonNull AppCompatImageView dialogExclusiveGuideImg,
      @NonNull AppCompatTextView dialogExclusiveGuideSubmit,
      @NonNull AppCompatTextView dialogExclusiveGuideTitle) {
    this.rootView = rootView;
    this.dialogExclusiveGuideContent = dialogExclusiveGuideContent;
    this.dialogExclusiveGuideContent2 = dialogExclusiveGuideContent2;
    this.dialogExclusiveGuideImg = dialogExclusiveGuideImg;
    this.dialogExclusiveGuideSubmit = dialogExclusiveGuideSubmit;
    this.dialogExclusiveGuideTitle = dialogExclusiveGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExclusiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExclusiveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; the addView below attaches the root,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exclusive_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExclusiveGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves the failing ID in place. If
    // the img view is missing, id stays R.id.dialog_exclusive_guide_img, and the submit and title
    // lookups are skipped.
    missingId: {
      id = R.id.dialog_exclusive_guide_content;
      AppCompatTextView dialogExclusiveGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogExclusiveGuideContent == null) {
        break missingId;
      }

      id = R.id.dialog_exclusive_guide_content2;
      AppCompatTextView dialogExclusiveGuideContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogExclusiveGuideContent2 == null) {
        break missingId;
      }

      id = R.id.dialog_exclusive_guide_img;
      AppCompatImageView dialogExclusiveGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogExclusiveGuideImg == null) {
        break missingId;
      }

      id = R.id.dialog_exclusive_guide_submit;
      AppCompatTextView dialogExclusiveGuideSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogExclusiveGuideSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_exclusive_guide_title;
      AppCompatTextView dialogExclusiveGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogExclusiveGuideTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups returned views; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new DialogExclusiveGuideBinding((ConstraintLayout) rootView, dialogExclusiveGuideContent, dialogExclusiveGuideContent2, dialogExclusiveGuideImg, dialogExclusiveGuideSubmit, dialogExclusiveGuideTitle);
    }
    // Turns the int ID into its package:type/entry resource name for the message, so the failure
    // points at the specific view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

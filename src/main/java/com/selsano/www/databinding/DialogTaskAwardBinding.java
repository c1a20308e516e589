/*
 * Holds the child views of one dialog_task_award layout so callers read fields instead of
 * searching the view tree each time. inflate builds the layout and passes its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up the five required ids in a
 * fixed order and either returns a fully populated binding or throws on the first id it cannot
 * find.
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

public final class DialogTaskAwardBinding implements ViewBinding {
  /**
   * Set only through the private constructor, which bind calls after casting the root, so a root
   * that is not a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogTaskAwardBottomTip;

  @NonNull
  public final AppCompatImageView dialogTaskAwardImg;

  @NonNull
  public final AppCompatTextView dialogTaskAwardName;

  @NonNull
  public final AppCompatTextView dialogTaskAwardSubmit;

  @NonNull
  public final AppCompatImageView dialogTaskAwardTopImg;

  private DialogTaskAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogTaskAwardBottomTip,
      @NonNull AppCompatImageView dialogTaskAwardImg, @NonNull AppCompatTextView dialogTaskAwardName,
      @NonNull AppCompatTextView dialogTaskAwardSubmit,
      @NonNull AppCompatImageView dialogTaskAwardTopImg) {
    this.rootView = rootView;
    this.dialogTaskAwardBottomTip = dialogTaskAwardBottomTip;
    this.dialogTaskAwardImg = dialogTaskAwardImg;
    this.dialogTaskAwardName = dialogTaskAwardName;
    this.dialogTaskAwardSubmit = dialogTaskAwardSubmit;
    this.dialogTaskAwardTopImg = dialogTaskAwardTopImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params and return the inflated
    // root. Attaching happens below, where attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_task_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskAwardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.dialog_task_award_bottom_tip;
      // The result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException instead of returning null.
      AppCompatTextView dialogTaskAwardBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogTaskAwardBottomTip == null) {
        break missingId;
      }

      id = R.id.dialog_task_award_img;
      AppCompatImageView dialogTaskAwardImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTaskAwardImg == null) {
        break missingId;
      }

      id = R.id.dialog_task_award_name;
      AppCompatTextView dialogTaskAwardName = ViewBindings.findChildViewById(rootView, id);
      if (dialogTaskAwardName == null) {
        break missingId;
      }

      id = R.id.dialog_task_award_submit;
      AppCompatTextView dialogTaskAwardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogTaskAwardSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_task_award_top_img;
      AppCompatImageView dialogTaskAwardTopImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTaskAwardTopImg == null) {
        break missingId;
      }

      return new DialogTaskAwardBinding((ConstraintLayout) rootView, dialogTaskAwardBottomTip,
          dialogTaskAwardImg, dialogTaskAwardName, dialogTaskAwardSubmit, dialogTaskAwardTopImg);
    }
    // Example: with dialog_task_award_img absent, the message ends with that id's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

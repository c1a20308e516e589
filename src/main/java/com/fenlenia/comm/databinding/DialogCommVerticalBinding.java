/*
 * Binds the dialog_comm_vertical layout: a ConstraintLayout root with a title, two content text
 * views, an image view and cancel and confirm text views. The inflate overloads create the tree
 * and pass it to bind, which searches the children by id and returns an instance only when all six
 * are present. The instance only stores references and adds no listeners or other state, so
 * callers set text, images and click handling through the public fields.
 */
package com.fenlenia.comm.databinding;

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

import com.fenlenia.comm.R;

public final class DialogCommVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCommCancel;

  @NonNull
  public final AppCompatTextView dialogCommConfirm;

  @NonNull
  public final AppCompatTextView dialogCommContent1;

  @NonNull
  public final AppCompatTextView dialogCommContent2;

  @NonNull
  public final AppCompatImageView dialogCommImg;

  @NonNull
  public final AppCompatTextView dialogCommTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no argument is
   * checked again here.
   */
  private DialogCommVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCommCancel, @NonNull AppCompatTextView dialogCommConfirm,
      @NonNull AppCompatTextView dialogCommContent1, @NonNull AppCompatTextView dialogCommContent2,
      @NonNull AppCompatImageView dialogCommImg, @NonNull AppCompatTextView dialogCommTitle) {
    this.rootView = rootView;
    this.dialogCommCancel = dialogCommCancel;
    this.dialogCommConfirm = dialogCommConfirm;
    this.dialogCommContent1 = dialogCommContent1;
    this.dialogCommContent2 = dialogCommContent2;
    this.dialogCommImg = dialogCommImg;
    this.dialogCommTitle = dialogCommTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root take layout params from the parent
    // without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comm_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dialogCommCancel;
      AppCompatTextView dialogCommCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommCancel == null) {
        break missingId;
      }

      id = R.id.dialogCommConfirm;
      AppCompatTextView dialogCommConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommConfirm == null) {
        break missingId;
      }

      // Content1 is checked before content2, so if both are absent the error names
      // dialogCommContent1.
      id = R.id.dialogCommContent1;
      AppCompatTextView dialogCommContent1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommContent1 == null) {
        break missingId;
      }

      id = R.id.dialogCommContent2;
      AppCompatTextView dialogCommContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommContent2 == null) {
        break missingId;
      }

      // The element with this id must be an AppCompatImageView or a subclass, otherwise the
      // assignment fails with a ClassCastException.
      id = R.id.dialogCommImg;
      AppCompatImageView dialogCommImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommImg == null) {
        break missingId;
      }

      id = R.id.dialogCommTitle;
      AppCompatTextView dialogCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; a root that is not a ConstraintLayout
      // fails at this cast.
      return new DialogCommVerticalBinding((ConstraintLayout) rootView, dialogCommCancel,
          dialogCommConfirm, dialogCommContent1, dialogCommContent2, dialogCommImg, dialogCommTitle);
    }
    // Converts the stored id to its full resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_comm_tip layout, whose ConstraintLayout root holds title,
 * content, cancel and confirm text views, a close image view and a plain View named
 * dialogCommTopSpace. Every instance is created through bind, either directly on an existing view
 * or after one of the inflate overloads builds the tree. bind checks the six children one after
 * another and throws on the first that cannot be found, so a partly matching layout never yields
 * an instance.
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

public final class DialogCommTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCommCancel;

  @NonNull
  public final AppCompatImageView dialogCommClose;

  @NonNull
  public final AppCompatTextView dialogCommConfirm;

  @NonNull
  public final AppCompatTextView dialogCommContent;

  @NonNull
  public final AppCompatTextView dialogCommTitle;

  /**
   * Typed as a plain View, so an element of any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View dialogCommTopSpace;

  private DialogCommTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCommCancel, @NonNull AppCompatImageView dialogCommClose,
      @NonNull AppCompatTextView dialogCommConfirm, @NonNull AppCompatTextView dialogCommContent,
      @NonNull AppCompatTextView dialogCommTitle, @NonNull View dialogCommTopSpace) {
    this.rootView = rootView;
    this.dialogCommCancel = dialogCommCancel;
    this.dialogCommClose = dialogCommClose;
    this.dialogCommConfirm = dialogCommConfirm;
    this.dialogCommContent = dialogCommContent;
    this.dialogCommTitle = dialogCommTitle;
    this.dialogCommTopSpace = dialogCommTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm_tip, parent, false);
    // Needs a non-null parent; with a null parent and attachToParent true this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dialogCommCancel;
      AppCompatTextView dialogCommCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommCancel == null) {
        break missingId;
      }

      // The lookups mix snake_case and camelCase ids; each constant must match the id in the
      // layout, and the order of lookups decides which missing view the error reports.
      id = R.id.dialog_comm_close;
      AppCompatImageView dialogCommClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommClose == null) {
        break missingId;
      }

      id = R.id.dialogCommConfirm;
      AppCompatTextView dialogCommConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommConfirm == null) {
        break missingId;
      }

      id = R.id.dialogCommContent;
      AppCompatTextView dialogCommContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommContent == null) {
        break missingId;
      }

      id = R.id.dialogCommTitle;
      AppCompatTextView dialogCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTitle == null) {
        break missingId;
      }

      id = R.id.dialog_comm_top_space;
      View dialogCommTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTopSpace == null) {
        break missingId;
      }

      return new DialogCommTipBinding((ConstraintLayout) rootView, dialogCommCancel, dialogCommClose,
          dialogCommConfirm, dialogCommContent, dialogCommTitle, dialogCommTopSpace);
    }
    // With dialog_comm_close absent, for example, id still holds that id and the message names it,
    // even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

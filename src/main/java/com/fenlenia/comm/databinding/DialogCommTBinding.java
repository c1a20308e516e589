/*
 * Binds the dialog_comm_t layout: a ConstraintLayout root with four text views for title, content,
 * cancel and confirm. inflate creates the view tree and delegates to bind, which resolves the four
 * children by id in the order cancel, confirm, content, title and stops at the first one missing.
 * Because the constructor is private, bind is the only way to obtain an instance, so each field
 * either refers to a found view or no instance exists.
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

import com.fenlenia.comm.R;

public final class DialogCommTBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCommCancel;

  @NonNull
  public final AppCompatTextView dialogCommConfirm;

  @NonNull
  public final AppCompatTextView dialogCommContent;

  @NonNull
  public final AppCompatTextView dialogCommTitle;

  private DialogCommTBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCommCancel, @NonNull AppCompatTextView dialogCommConfirm,
      @NonNull AppCompatTextView dialogCommContent, @NonNull AppCompatTextView dialogCommTitle) {
    this.rootView = rootView;
    this.dialogCommCancel = dialogCommCancel;
    this.dialogCommConfirm = dialogCommConfirm;
    this.dialogCommContent = dialogCommContent;
    this.dialogCommTitle = dialogCommTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, is used only to resolve the root's layout params; false keeps the
    // inflater from attaching, and the explicit addView below does that when requested.
    View root = inflater.inflate(R.layout.dialog_comm_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommTBinding bind(@NonNull View rootView) {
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

      // All four lookups have succeeded here; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new DialogCommTBinding((ConstraintLayout) rootView, dialogCommCancel,
          dialogCommConfirm, dialogCommContent, dialogCommTitle);
    }
    // Reached only through a break; id names the first missing view, for example dialogCommContent
    // when cancel and confirm were found but content was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

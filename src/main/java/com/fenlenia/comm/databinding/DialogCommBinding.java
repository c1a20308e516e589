/*
 * Inflates a two-button dialog layout and holds typed references to its title, content text,
 * cancel and confirm views. inflate creates the view tree and hands it to bind, which finds each
 * child by ID in a fixed order. bind throws a NullPointerException naming the first missing ID,
 * and it casts the root to ConstraintLayout.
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

public final class DialogCommBinding implements ViewBinding {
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

  private DialogCommBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached, so parent, if given, only shapes its layout params. It is
   * added afterwards only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means a lookup failed; id still holds that lookup's ID for the
    // message after the block.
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

      // Reached only when all four lookups succeeded. The cast throws if the layout root is not a
      // ConstraintLayout.
      return new DialogCommBinding((ConstraintLayout) rootView, dialogCommCancel, dialogCommConfirm,
          dialogCommContent, dialogCommTitle);
    }
    // Turns the numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

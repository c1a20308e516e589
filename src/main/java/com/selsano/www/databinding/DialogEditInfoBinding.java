/*
 * Binds the dialog_edit_info layout, exposing three image views and three text views beneath a
 * ConstraintLayout root. Either inflate overload inflates the layout, optionally attaches it to a
 * parent, and passes it to bind. bind checks the six IDs in declaration order and builds the
 * immutable holder only when none are missing. The first absent view stops the process with a
 * NullPointerException that names its ID.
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

public final class DialogEditInfoBinding implements ViewBinding {
  /**
   * Held privately so getRoot is the single accessor, returning the root as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogEditInfoClose;

  @NonNull
  public final AppCompatTextView dialogEditInfoConfirm;

  @NonNull
  public final AppCompatTextView dialogEditInfoContent;

  @NonNull
  public final AppCompatImageView dialogEditInfoHead;

  @NonNull
  public final AppCompatTextView dialogEditInfoTitle;

  @NonNull
  public final AppCompatImageView ivBg;

  private DialogEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogEditInfoClose,
      @NonNull AppCompatTextView dialogEditInfoConfirm,
      @NonNull AppCompatTextView dialogEditInfoContent,
      @NonNull AppCompatImageView dialogEditInfoHead,
      @NonNull AppCompatTextView dialogEditInfoTitle, @NonNull AppCompatImageView ivBg) {
    this.rootView = rootView;
    this.dialogEditInfoClose = dialogEditInfoClose;
    this.dialogEditInfoConfirm = dialogEditInfoConfirm;
    this.dialogEditInfoContent = dialogEditInfoContent;
    this.dialogEditInfoHead = dialogEditInfoHead;
    this.dialogEditInfoTitle = dialogEditInfoTitle;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the result is not attached and receives no layout params from a parent.
   */
  @NonNull
  public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation and done by addView below, after a non-null parent has
    // supplied layout params. Passing attachToParent true with a null parent fails at that
    // addView.
    View root = inflater.inflate(R.layout.dialog_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path knows which one failed. If every
    // dialog_edit_info view resolves but ivBg does not, id ends as R.id.ivBg.
    missingId: {
      id = R.id.dialog_edit_info_close;
      AppCompatImageView dialogEditInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditInfoClose == null) {
        break missingId;
      }

      id = R.id.dialog_edit_info_confirm;
      AppCompatTextView dialogEditInfoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditInfoConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_edit_info_content;
      AppCompatTextView dialogEditInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditInfoContent == null) {
        break missingId;
      }

      id = R.id.dialog_edit_info_head;
      AppCompatImageView dialogEditInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditInfoHead == null) {
        break missingId;
      }

      id = R.id.dialog_edit_info_title;
      AppCompatTextView dialogEditInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditInfoTitle == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // All six views were found when control gets here; the cast requires the inflated root to be
      // a ConstraintLayout.
      return new DialogEditInfoBinding((ConstraintLayout) rootView, dialogEditInfoClose,
          dialogEditInfoConfirm, dialogEditInfoContent, dialogEditInfoHead, dialogEditInfoTitle,
          ivBg);
    }
    // Looks up the full resource name of the failing ID so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

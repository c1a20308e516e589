/*
 * Exposes the seven views of the dialog_agreement layout as typed, non-null fields on one object,
 * with the root ConstraintLayout reached through getRoot. The two inflate methods create the view
 * tree and pass it to bind, which is also the entry point for a tree inflated elsewhere. bind
 * checks each child in field order and throws on the first one it cannot find, so a returned
 * instance never holds a null view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCommBottom;

  @NonNull
  public final AppCompatTextView dialogCommCancel;

  @NonNull
  public final AppCompatTextView dialogCommConfirm;

  @NonNull
  public final AppCompatTextView dialogCommContent;

  /**
   * The view with id dialog_comm_content_scroll must be a NestedScrollView, since the lookup
   * result is cast to this field's type and any other class fails with ClassCastException inside
   * bind.
   */
  @NonNull
  public final NestedScrollView dialogCommContentScroll;

  @NonNull
  public final AppCompatTextView dialogCommTitle;

  @NonNull
  public final AppCompatTextView dialogCommTop;

  private DialogAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCommBottom, @NonNull AppCompatTextView dialogCommCancel,
      @NonNull AppCompatTextView dialogCommConfirm, @NonNull AppCompatTextView dialogCommContent,
      @NonNull NestedScrollView dialogCommContentScroll, @NonNull AppCompatTextView dialogCommTitle,
      @NonNull AppCompatTextView dialogCommTop) {
    this.rootView = rootView;
    this.dialogCommBottom = dialogCommBottom;
    this.dialogCommCancel = dialogCommCancel;
    this.dialogCommConfirm = dialogCommConfirm;
    this.dialogCommContent = dialogCommContent;
    this.dialogCommContentScroll = dialogCommContentScroll;
    this.dialogCommTitle = dialogCommTitle;
    this.dialogCommTop = dialogCommTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only lends layout parameters;
    // the root is added afterwards when asked, which throws if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The ids mix snake_case names such as dialog_comm_bottom with camelCase ones such as
      // dialogCommCancel; each field binds exactly the id written here, so renaming an id in the
      // layout needs the same change in this method.
      id = R.id.dialog_comm_bottom;
      AppCompatTextView dialogCommBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommBottom == null) {
        break missingId;
      }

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

      id = R.id.dialog_comm_content_scroll;
      NestedScrollView dialogCommContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommContentScroll == null) {
        break missingId;
      }

      id = R.id.dialogCommTitle;
      AppCompatTextView dialogCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTitle == null) {
        break missingId;
      }

      id = R.id.dialog_comm_top;
      AppCompatTextView dialogCommTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommTop == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws even after all seven
      // children were found.
      return new DialogAgreementBinding((ConstraintLayout) rootView, dialogCommBottom,
          dialogCommCancel, dialogCommConfirm, dialogCommContent, dialogCommContentScroll,
          dialogCommTitle, dialogCommTop);
    }
    // id still holds the last id tried, which is the missing one; if only dialog_comm_top is
    // absent, the message is the fixed prefix followed by the full resource name of
    // dialog_comm_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes five child views of the dialog_guide_real_name layout alongside its ConstraintLayout
 * root: three AppCompatTextView, one AppCompatImageView and one ConstraintLayout. The one-argument
 * inflate delegates to the three-argument one, which inflates the tree and optionally attaches it.
 * bind then looks each id up and either returns a fully filled holder or throws
 * NullPointerException naming the first id it could not find.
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

public final class DialogGuideRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogConfirm;

  @NonNull
  public final ConstraintLayout dialogContentLayout;

  @NonNull
  public final AppCompatTextView dialogContentTv;

  @NonNull
  public final AppCompatImageView dialogTitleIv;

  @NonNull
  public final AppCompatTextView dialogTitleTv;

  /**
   * Private, so instances come only from bind, and the non-null annotations on every field hold.
   */
  private DialogGuideRealNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogConfirm,
      @NonNull ConstraintLayout dialogContentLayout, @NonNull AppCompatTextView dialogContentTv,
      @NonNull AppCompatImageView dialogTitleIv, @NonNull AppCompatTextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogContentTv = dialogContentTv;
    this.dialogTitleIv = dialogTitleIv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params of the
    // parent's type without adding it. The optional addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.dialog_guide_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideRealNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Lookups run in the order dialogConfirm, dialogContentLayout, dialogContentTv,
      // dialogTitleIv, dialogTitleTv. The first null ends the search, so later views are not
      // checked.
      id = R.id.dialogConfirm;
      AppCompatTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      ConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogContentTv;
      AppCompatTextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.dialogTitleIv;
      AppCompatImageView dialogTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleIv == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      AppCompatTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // The cast of rootView happens only here. A root that is not a ConstraintLayout but contains
      // all five ids throws ClassCastException instead of the missing-view error.
      return new DialogGuideRealNameBinding((ConstraintLayout) rootView, dialogConfirm,
          dialogContentLayout, dialogContentTv, dialogTitleIv, dialogTitleTv);
    }
    // Example: a layout without dialogTitleIv passes the first three lookups and breaks on the
    // fourth. The message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_live_attention layout: confirm and content text,
 * the user head image with its wear overlay, and the user name. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id and either fails on the
 * first one absent or stores all of them in a single instance. The fields are final and set once,
 * so a binding keeps pointing at the tree it was built from.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class DialogLiveAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogConfirm;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final ShapeableImageView dialogUserHead;

  @NonNull
  public final AppCompatImageView dialogUserHeadWear;

  @NonNull
  public final AppCompatTextView dialogUserName;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed a
   * null check there.
   */
  private DialogLiveAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogConfirm, @NonNull AppCompatTextView dialogContent,
      @NonNull ShapeableImageView dialogUserHead, @NonNull AppCompatImageView dialogUserHeadWear,
      @NonNull AppCompatTextView dialogUserName) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogUserHead = dialogUserHead;
    this.dialogUserHeadWear = dialogUserHeadWear;
    this.dialogUserName = dialogUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply to the root; attaching is done below,
    // and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAttentionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    // Lookups run in field order, so when several views are missing only the first, starting from
    // dialogConfirm, is named.
    missingId: {
      id = R.id.dialogConfirm;
      AppCompatTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogUserHead;
      ShapeableImageView dialogUserHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserHead == null) {
        break missingId;
      }

      id = R.id.dialogUserHeadWear;
      AppCompatImageView dialogUserHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserHeadWear == null) {
        break missingId;
      }

      id = R.id.dialogUserName;
      AppCompatTextView dialogUserName = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view error.
      return new DialogLiveAttentionBinding((ConstraintLayout) rootView, dialogConfirm,
          dialogContent, dialogUserHead, dialogUserHeadWear, dialogUserName);
    }
    // If dialogUserName is absent, the message ends with a name of the form
    // package:id/dialogUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

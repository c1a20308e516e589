/*
 * Holds typed references to the views of the dialog_upper_limit layout: a close image, a title, a
 * content text inside a content layout, and a submit text. inflate builds the tree and passes its
 * root to bind. bind looks up all five children before the private constructor stores them, so no
 * instance exists with a missing child.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogUpperLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatTextView dialogUpperLimitContent;

  @NonNull
  public final LinearLayoutCompat dialogUpperLimitContentLayout;

  @NonNull
  public final AppCompatTextView dialogUpperLimitSubmit;

  @NonNull
  public final AppCompatTextView dialogUpperLimitTitle;

  /**
   * Called only from bind, once all five lookups have succeeded.
   */
  private DialogUpperLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull AppCompatTextView dialogUpperLimitContent,
      @NonNull LinearLayoutCompat dialogUpperLimitContentLayout,
      @NonNull AppCompatTextView dialogUpperLimitSubmit,
      @NonNull AppCompatTextView dialogUpperLimitTitle) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogUpperLimitContent = dialogUpperLimitContent;
    this.dialogUpperLimitContentLayout = dialogUpperLimitContentLayout;
    this.dialogUpperLimitSubmit = dialogUpperLimitSubmit;
    this.dialogUpperLimitTitle = dialogUpperLimitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static DialogUpperLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpperLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind needs. The root is then added by hand when requested, and that step requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_upper_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpperLimitBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name it if the block
    // is left early.
    int id;
    // Any null lookup breaks out here, skipping the return and falling through to the exception.
    // The order of the lookups decides which ID is reported when several are absent.
    missingId: {
      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_upper_limit_content;
      AppCompatTextView dialogUpperLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpperLimitContent == null) {
        break missingId;
      }

      id = R.id.dialog_upper_limit_content_layout;
      LinearLayoutCompat dialogUpperLimitContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpperLimitContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_upper_limit_submit;
      AppCompatTextView dialogUpperLimitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpperLimitSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_upper_limit_title;
      AppCompatTextView dialogUpperLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpperLimitTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated or supplied tree is not a
      // ConstraintLayout.
      return new DialogUpperLimitBinding((ConstraintLayout) rootView, dialogClose,
          dialogUpperLimitContent, dialogUpperLimitContentLayout, dialogUpperLimitSubmit,
          dialogUpperLimitTitle);
    }
    // Converts the failed ID to its resource name, e.g. ending in id/dialog_upper_limit_submit if
    // that view was absent. It is reported as a NullPointerException rather than returning a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

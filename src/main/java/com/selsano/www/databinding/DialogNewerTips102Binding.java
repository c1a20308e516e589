/*
 * Binds the dialog_newer_tips_102 layout to two image-view fields, dialogClose and
 * dialogContentLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds both views by id and returns a binding with both set, or throws for the first one missing.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogNewerTips102Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * This field is typed AppCompatImageView, so the view with id dialog_content_layout must be an
   * image view, or bind fails when casting.
   */
  @NonNull
  public final AppCompatImageView dialogContentLayout;

  private DialogNewerTips102Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull AppCompatImageView dialogContentLayout) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContentLayout = dialogContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewerTips102Binding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewerTips102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done manually below so that bind
    // receives the layout root, and a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_newer_tips_102, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewerTips102Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // dialogClose is checked first, so if both views are absent the exception names dialogClose.
    missingId: {
      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      AppCompatImageView dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new DialogNewerTips102Binding((ConstraintLayout) rootView, dialogClose,
          dialogContentLayout);
    }
    // Only reached by a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

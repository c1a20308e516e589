/*
 * Gives typed, non-null access to the three named views of the dialog_vip_open2 layout: two images
 * and a text view. Inflation through either overload ends in bind. bind resolves the ids in order
 * and throws an exception naming the first one missing.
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

public final class DialogVipOpen2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBg;

  @NonNull
  public final AppCompatTextView dialogCancel;

  /**
   * Bound to R.id.dialogClose, a different id resource from the R.id.dialog_close that the video
   * dialog bindings look up.
   */
  @NonNull
  public final AppCompatImageView dialogClose;

  private DialogVipOpen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBg, @NonNull AppCompatTextView dialogCancel,
      @NonNull AppCompatImageView dialogClose) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.dialogCancel = dialogCancel;
    this.dialogClose = dialogClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOpen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOpen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the parent must be
    // non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.dialog_vip_open2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOpen2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is dialogBg, dialogCancel, dialogClose. A missing dialogCancel, for
    // example, leaves id at R.id.dialogCancel, and the error message names it without dialogClose
    // ever being checked.
    missingId: {
      id = R.id.dialogBg;
      AppCompatImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      AppCompatTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      return new DialogVipOpen2Binding((ConstraintLayout) rootView, dialogBg, dialogCancel,
          dialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the dialog_ad layout as typed fields: the root ConstraintLayout, the ad
 * image and the close icon. Both inflate methods end in bind, which can also take a view inflated
 * elsewhere. bind looks up each child once and throws if one is absent, so any returned instance
 * holds every view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView dialogAdImg;

  @NonNull
  public final AppCompatImageView dialogClose;

  private DialogAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView dialogAdImg, @NonNull AppCompatImageView dialogClose) {
    this.rootView = rootView;
    this.dialogAdImg = dialogAdImg;
    this.dialogClose = dialogClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the parent only supplies layout parameters
    // and the root is added below only if asked; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the first missing view; if
    // dialog_ad_img is found but dialog_close is not, the message ends with the resource name of
    // dialog_close.
    missingId: {
      id = R.id.dialog_ad_img;
      ShapeableImageView dialogAdImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdImg == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      return new DialogAdBinding((ConstraintLayout) rootView, dialogAdImg, dialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_guide_comm layout: a ConstraintLayout root holding an AppCompatImageView and a
 * plain View field named viewLight. inflate creates the tree and defers to bind. bind resolves
 * both ids in order and builds the holder only if both exist.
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

public final class DialogGuideCommBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView viewImg;

  /**
   * Typed as plain View, so a widget of any class under this id passes the lookup with no cast
   * failure.
   */
  @NonNull
  public final View viewLight;

  private DialogGuideCommBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView viewImg, @NonNull View viewLight) {
    this.rootView = rootView;
    this.viewImg = viewImg;
    this.viewLight = viewLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching, when asked, is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.dialog_guide_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideCommBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.viewImg;
      AppCompatImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // Reached only after viewImg was found. If viewLight is absent, id now holds R.id.viewLight,
      // so the message names it and not viewImg.
      id = R.id.viewLight;
      View viewLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }

      return new DialogGuideCommBinding((ConstraintLayout) rootView, viewImg, viewLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

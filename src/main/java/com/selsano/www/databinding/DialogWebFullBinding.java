/*
 * Binds the dialog_web_full layout, exposing its container FrameLayout and its
 * ContentLoadingProgressBar as final fields. inflate creates the tree from
 * R.layout.dialog_web_full and passes the root to bind, which finds both children by id and casts
 * the root to ConstraintLayout before constructing.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogWebFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final ContentLoadingProgressBar webViewLoading;

  private DialogWebFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout webViewContainer,
      @NonNull ContentLoadingProgressBar webViewLoading) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
    this.webViewLoading = webViewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; with attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_web_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebFullBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup with id still set to that view's id;
    // webViewContainer is checked before webViewLoading, so when both are absent the container is
    // the one reported.
    missingId: {
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.webViewLoading;
      ContentLoadingProgressBar webViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoading == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the error below if the root element is not a
      // ConstraintLayout.
      return new DialogWebFullBinding((ConstraintLayout) rootView, webViewContainer, webViewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

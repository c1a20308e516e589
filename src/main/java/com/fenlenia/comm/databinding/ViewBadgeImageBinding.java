/*
 * Binds the view_badge_image layout, whose root is a lone AppCompatImageView. There are no child
 * fields, so bind only null-checks the root and casts it. getRoot returns that image view.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.R;

public final class ViewBadgeImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ViewBadgeImageBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_badge_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeImageBinding bind(@NonNull View rootView) {
    // Rejects a null argument with a "rootView" message before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view other than an AppCompatImageView causes a ClassCastException here.
    return new ViewBadgeImageBinding((AppCompatImageView) rootView);
  }
}

/*
 * Binds the view_badge layout, whose root is itself a single AppCompatTextView with no children.
 * bind performs no id lookups; it casts the root and uses that one object both as the root and as
 * viewBadgeText.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.comm.R;

public final class ViewBadgeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final AppCompatTextView viewBadgeText;

  private ViewBadgeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView viewBadgeText) {
    this.rootView = rootView;
    this.viewBadgeText = viewBadgeText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null argument fails with the message "rootView"
    // instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws a ClassCastException here.
    AppCompatTextView viewBadgeText = (AppCompatTextView) rootView;

    return new ViewBadgeBinding((AppCompatTextView) rootView, viewBadgeText);
  }
}

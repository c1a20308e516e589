/*
 * Binds the include_status_bar layout, which is inflated directly into a caller-supplied parent,
 * so the binding's root is that parent rather than a view from the layout.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.comm.R;

public final class IncludeStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View appStatusBarHeight;

  private IncludeStatusBarBinding(@NonNull View rootView, @NonNull View appStatusBarHeight) {
    this.rootView = rootView;
    this.appStatusBarHeight = appStatusBarHeight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other overloads, this one has no attach flag and requires a parent, which always
   * receives the inflated views.
   */
  @NonNull
  public static IncludeStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and bind then searches
    // parent for app_status_bar_height, so getRoot returns parent.
    inflater.inflate(R.layout.include_status_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeStatusBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_status_bar_height;
      View appStatusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (appStatusBarHeight == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view that contains the child can
      // serve as root.
      return new IncludeStatusBarBinding(rootView, appStatusBarHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

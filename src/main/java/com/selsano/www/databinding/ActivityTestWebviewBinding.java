/*
 * Binds the activity_test_webview layout: a FrameLayout root and one FrameLayout child,
 * webViewContainer, that is looked up by id. inflate inflates without attaching, adds the root to
 * parent when asked, and calls bind. bind throws a NullPointerException naming webViewContainer if
 * no view has that id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityTestWebviewBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Required child; a constructed binding never holds null here.
   */
  public final FrameLayout webViewContainer;

  private ActivityTestWebviewBinding(FrameLayout rootView, FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityTestWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestWebviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root itself must also be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityTestWebviewBinding((FrameLayout) rootView, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

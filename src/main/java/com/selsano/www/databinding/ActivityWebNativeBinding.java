/*
 * Binds the activity_web_native layout, exposing a NativeWebView and a ContentLoadingProgressBar
 * under a ConstraintLayout root. inflate builds the view tree and hands it to bind, which resolves
 * web_view and then web_view_loading. If either is absent, bind throws a NullPointerException
 * naming whichever was missed first. The constructor is private, so bind is the only path to an
 * instance.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.web.NativeWebView;

public final class ActivityWebNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeWebView webView;

  @NonNull
  public final ContentLoadingProgressBar webViewLoading;

  private ActivityWebNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeWebView webView, @NonNull ContentLoadingProgressBar webViewLoading) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewLoading = webViewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root from the
    // parent's layout params without adding it twice, since addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_web_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebNativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      NativeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_loading;
      ContentLoadingProgressBar webViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoading == null) {
        break missingId;
      }

      return new ActivityWebNativeBinding((ConstraintLayout) rootView, webView, webViewLoading);
    }
    // id still holds the lookup that failed, so with both views absent the message names web_view,
    // the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

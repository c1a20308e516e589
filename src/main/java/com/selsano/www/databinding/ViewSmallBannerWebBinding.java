/*
 * Holds the views of the view_small_banner_web layout, a ConstraintLayout root with a generic view
 * and a FrameLayout container. inflate inflates the layout and passes the root to bind. bind looks
 * both children up by ID and throws, naming the first one not found.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

/**
 * 小横幅内嵌webview封装
 */
public final class ViewSmallBannerWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the small_banner_view ID satisfies bind.
   */
  @NonNull
  public final View smallBannerView;

  /**
   * Only exposed here; nothing in this class adds children to the container.
   */
  @NonNull
  public final FrameLayout webViewContainer;

  private ViewSmallBannerWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull View smallBannerView, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.smallBannerView = smallBannerView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallBannerWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallBannerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_small_banner_web, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallBannerWebBinding bind(@NonNull View rootView) {
    int id;
    // small_banner_view is checked first, then webViewContainer; a miss on either breaks out with
    // id left at that ID.
    missingId: {
      id = R.id.small_banner_view;
      View smallBannerView = ViewBindings.findChildViewById(rootView, id);
      if (smallBannerView == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new ViewSmallBannerWebBinding((ConstraintLayout) rootView, smallBannerView,
          webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
